/* Stand-in for the Bukkit server API. */
package org.bukkit.inventory;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * getItemMeta returns the live meta, whereas Bukkit returns a copy.
 */
@Getter
public class ItemStack {

    private final Material type;

    @Setter
    private ItemMeta itemMeta;

    public ItemStack(Material type) {
        this.type = type;
        this.itemMeta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }
}
