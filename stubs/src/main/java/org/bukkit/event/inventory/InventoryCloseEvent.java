/* Stand-in for the Bukkit server API. */
package org.bukkit.event.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@Getter
@RequiredArgsConstructor
public class InventoryCloseEvent {

    private final Player player;
}
