/* Stand-in for the Bukkit server API. */
package org.bukkit.event.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

@Getter
@RequiredArgsConstructor
public class InventoryClickEvent {

    private final Player whoClicked;

    private final InventoryView view;

    private final Inventory clickedInventory;

    private final int slot;

    @Setter
    private boolean cancelled;

    public ItemStack getCurrentItem() {
        return clickedInventory == null ? null : clickedInventory.getItem(slot);
    }
}
