// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends ArrayList<ItemStack> implements CommandSender {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    /**
     * Always true, unlike Bukkit, which checks granted permissions.
     */
    public boolean hasPermission(String permission) { return true; }

    public Player getInventory() { return this; }

    public void addItem(ItemStack item) { add(item); }

    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
