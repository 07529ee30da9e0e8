/*
 * Gives players emeralds and, when a player uses a large enough stack, takes the price and
 * schedules a draw that weights a roll by the configured percents, then messages the prize and
 * runs its console command. Only one draw runs at a time, because sorteando stays set from
 * scheduling until the task runs.
 */
package com.valvavia.sorteodub.listeners;

import com.valvavia.sorteodub.SorteoDub;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Clase Sorteo
 * <p>
 * This class gives the emeralds and runs a draw when a player uses them.
 */
public class Sorteo implements Listener {
    private final SorteoDub plugin;
    private boolean sorteando;

    public Sorteo(SorteoDub plugin) {
        this.plugin = plugin;
    }

    public static void giveItemSorteo(Player p, SorteoDub plugin) {
        p.getInventory().addItem(new ItemStack(Material.EMERALD, plugin.getNumberEmeralds()));
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItem();
        if (item == null || item.getType() != Material.EMERALD) {
            return;
        }
        if (sorteando) {
            p.sendMessage(plugin.getWaitMessage());
        } else if (item.getAmount() < plugin.getNumberEmeralds()) {
            p.sendMessage(plugin.getNeedMessage().replace("%numberemeralds%", "" + plugin.getNumberEmeralds()));
        } else {
            item.setAmount(item.getAmount() - plugin.getNumberEmeralds());
            sorteando = true;
            plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
                // Example with percents [0, 100, 0] and roll 42: total 0 is at most 42, so the
                // loop moves on; total 100 is above 42, so it stops at index 1. Percents must add
                // up to more than 99 or i runs past the end of the list.
                int roll = new Random().nextInt(100), total = 0, i = 0;
                while ((total += plugin.getPercents().get(i)) <= roll) {
                    i++;
                }
                sorteando = false;
                // Prize messages and commands are indexed like percents, and & becomes the §
                // colour marker.
                p.sendMessage(plugin.getPrizesMessage().get(i).replace("&", "§"));
                plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), plugin.getCommandsPrizes().get(i).replace("%player%", p.getName()));
            }, 60L);
        }
    }
}
