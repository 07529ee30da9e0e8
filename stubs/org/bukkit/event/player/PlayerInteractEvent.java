// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record PlayerInteractEvent(Player getPlayer) {
    /**
     * Gives the last added stack, not the held item.
     */
    public ItemStack getItem() { return getPlayer.isEmpty() ? null : getPlayer.get(getPlayer.size() - 1); }
}
