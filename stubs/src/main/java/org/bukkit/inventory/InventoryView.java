/* Stand-in for the Bukkit server API. */
package org.bukkit.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class InventoryView {

    private final Inventory topInventory;
}
