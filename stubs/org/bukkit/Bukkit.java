// Stand-in for Bukkit's server, plugin manager and scheduler, and the start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Bukkit server = new Bukkit();
    private final List<Object> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    public static Bukkit getPluginManager() { return server; }

    public Bukkit getScheduler() { return this; }

    public void registerEvents(Object listener, Object plugin) { listeners.add(listener); }

    public void disablePlugin(JavaPlugin plugin) {
        listeners.clear();
        plugin.onDisable();
    }

    /**
     * Tasks are only queued here, and main runs them on a bare argument such as wait, unlike
     * Bukkit, which runs them after the given ticks.
     */
    public void runTaskLater(Object plugin, Runnable task, long ticks) { tasks.add(task); }

    public void cancelTasks(Object plugin) { tasks.clear(); }

    public CommandSender getConsoleSender() { return System.out::println; }

    /**
     * Only prints the command, unlike Bukkit, which runs it.
     */
    public void dispatchCommand(CommandSender sender, String command) { sender.sendMessage("/" + command); }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getConstructor().newInstance();
        plugin.onEnable();
        Player steve = new Player("Steve");
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("/")) {
                plugin.onCommand(steve, null, args[i].substring(1), new String[0]);
            } else if (args[i].equals("use")) {
                for (Object listener : server.listeners) {
                    for (Method m : listener.getClass().getMethods()) {
                        if (m.isAnnotationPresent(EventHandler.class)) {
                            m.invoke(listener, new PlayerInteractEvent(steve));
                        }
                    }
                }
            } else {
                server.tasks.forEach(Runnable::run);
                server.tasks.clear();
            }
        }
        server.disablePlugin(plugin);
    }
}
