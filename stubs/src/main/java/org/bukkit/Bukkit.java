/* Stand-in for the Bukkit server API. */
package org.bukkit;

import java.util.Collection;

import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    @Getter
    static Server server;

    public static Collection<Player> getOnlinePlayers() {
        return server.online.values();
    }

    public static Player getPlayerExact(String name) {
        return server.online.get(name);
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        return server.dispatchCommand(sender, line);
    }

    /**
     * Ignores the holder, which Bukkit keeps and returns from the inventory's getHolder.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
