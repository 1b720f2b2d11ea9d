/* Stand-in for the Bukkit server API. */
package org.bukkit.inventory;

import lombok.Getter;

public class Inventory {

    @Getter
    private final int size;

    @Getter
    private final String title;

    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.size = size;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
