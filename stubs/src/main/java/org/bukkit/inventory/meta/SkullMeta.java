/* Stand-in for the Bukkit server API. */
package org.bukkit.inventory.meta;

import lombok.Setter;

import org.bukkit.entity.Player;

@Setter
public class SkullMeta extends ItemMeta {

    private Player owningPlayer;
}
