// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private YamlConfiguration config = new YamlConfiguration();

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Bukkit getServer() { return Bukkit.getPluginManager(); }

    public File getDataFolder() { return new File("plugins", getClass().getSimpleName()); }

    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

    public YamlConfiguration getConfig() { return config; }

    public void reloadConfig() {
        config = new YamlConfiguration();
        config.load(new File(getDataFolder(), "config.yml"));
    }

    public void saveConfig() { config.save(new File(getDataFolder(), "config.yml")); }

    /**
     * Overwrites any existing config.yml, unlike Bukkit, which leaves an existing file alone.
     */
    public void saveDefaultConfig() {
        getDataFolder().mkdirs();
        saveConfig();
    }
}
