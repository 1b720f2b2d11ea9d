/* Stand-in for the Bukkit server API. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    @Getter
    private final String name;

    @Getter
    private final UUID uniqueId;

    private final Set<String> permissions = new HashSet<>();

    private InventoryView view;

    public Player(String name) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public boolean hasPermission(String node) {
        // Only nodes added through addPermission count; Bukkit also grants nodes by operator
        // status and permission defaults.
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    /**
     * No InventoryOpenEvent is fired, unlike Bukkit.
     */
    public void openInventory(Inventory inventory) {
        closeInventory();
        view = new InventoryView(inventory);
        sendMessage("menu " + inventory.getTitle() + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().print(slot + "=" + item.getItemMeta().getDisplayName());
            }
        }
    }

    public void closeInventory() {
        if (view != null) {
            view = null;
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
        }
    }

    /**
     * Clicks a slot of the open menu; a slot past the menu's size is a click outside it. A click that no
     * listener cancels picks the item up. Returns the event, or null when no menu is open.
     */
    public InventoryClickEvent click(int slot) {
        if (view == null) {
            return null;
        }
        Inventory top = view.getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(this, view, slot < top.getSize() ? top : null, slot);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled() && event.getClickedInventory() != null) {
            top.setItem(slot, null);
        }
        return event;
    }
}
