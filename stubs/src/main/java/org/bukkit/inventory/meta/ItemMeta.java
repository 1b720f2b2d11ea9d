/* Stand-in for the Bukkit server API. */
package org.bukkit.inventory.meta;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemMeta {

    private String displayName;
}
