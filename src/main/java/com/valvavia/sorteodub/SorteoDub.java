/*
 * Bukkit plugin entry point that parses config.yml, fills in missing default keys, caches the
 * values in fields and registers a Sorteo listener that reads them through the getters. Enabling
 * and the lotreload command both take the same path: loadConfig first, then inicializaVariables.
 * The fields stay null until inicializaVariables runs, so that order matters. The lotget command
 * passes the player and this plugin to Sorteo. The message getters turn '&' color codes into the
 * '§' form that Minecraft displays.
 */
package com.valvavia.sorteodub;

import com.valvavia.sorteodub.listeners.Sorteo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Clase SorteoDub
 * <p>
 * This class loads the settings file and performs the actions needed
 * when the plugin is enabled or disabled.
 */
public class SorteoDub extends JavaPlugin {
    private Integer numberEmeralds;
    private String needMessage, waitMessage;

    private List<String> prizesMessage;
    private List<String> commandsPrizes;
    private List<Integer> percents;


    /**
     * Metodo usado por bukkit para activar el plugin
     */
    @Override
    public void onEnable() {
        // A parse failure has already disabled the plugin inside loadConfig, so returning here
        // skips registering the listener and filling the fields.
        if (!loadConfig()) {
            return;
        }
        getServer().getPluginManager().registerEvents(new Sorteo(this), this);
        getLogger().info(" Author sampledev- activado");
        inicializaVariables();
    }

    @Override
    public void onDisable() {
        // Stops any scheduler tasks still owned by this plugin so none of them run after disable.
        getServer().getScheduler().cancelTasks(this);

        getLogger().info(" Author sampledev - desactivado");
    }

    /**
     *  Metodo usado por bukkit para activar las ordenes del plugin
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Both commands are told apart here by their label, and console senders only get a
        // refusal.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (label.equalsIgnoreCase("lotreload")) {
                if (p.hasPermission("lot.reload")) {
                    // On a failed reload the plugin is already disabled, so the player gets no
                    // confirmation message.
                    if (!loadConfig()) {
                        return true;
                    }
                    // Re-reads the fields so the cached values match the file that was just
                    // reloaded.
                    inicializaVariables();
                    p.sendMessage("§2[LotDub] Reloaded plugin");
                } else {
                    p.sendMessage("§cYou dont have permission to do this command!");

                }
            }
            if (label.equalsIgnoreCase("lotget")) {
                if (p.hasPermission("lot.get")) {
                    Sorteo.giveItemSorteo(p,this);
                    p.sendMessage("§2Emeralds given");
                } else {
                    p.sendMessage("§cYou dont have permission to do this command!");

                }
            }
        } else {
            sender.sendMessage("You cannot perform this command!");
        }
        // Returning true in every case means Bukkit never prints the command's usage text.
        return true;
    }

    public void loadConfiguration() {
        // With copyDefaults on, saveConfig writes every registered default whose key is missing
        // from the file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void defaultConfiguration() {
        // The three default lists each hold three entries in the same order, and the default
        // percents add up to 20 + 20 + 60 = 100.
        List<String> msgs = new ArrayList<>(), cmds = new ArrayList<>();
        List<Integer> percents = new ArrayList<>();
        // addDefault only registers a fallback, so a value the user already set in the file is
        // kept.
        getConfig().addDefault("numberemeralds",64);
        getConfig().addDefault("needemeraldsmsg", "&cNecesitas %numberemeralds% esmeraldas para hacer un sorteo");
        getConfig().addDefault("waitmsg", "&cEspera a que acabe este sorteo");
        msgs.add("&2Has ganado &91 stack de mena de oro");
        msgs.add("&2Has ganado &930000$");
        msgs.add("&2Has ganado &91 Hilo");
        getConfig().addDefault("messages",msgs);
        cmds.add("give %player% iron_ore 64");
        cmds.add("eco give %player% 30000");
        cmds.add("give %player% string 1");
        getConfig().addDefault("commands",cmds);
        percents.add(20);
        percents.add(20);
        percents.add(60);
        getConfig().addDefault("percents",percents);
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void inicializaVariables() {
        numberEmeralds = getConfig().getInt("numberemeralds");
        needMessage = getConfig().getString("needemeraldsmsg");
        waitMessage = getConfig().getString("waitmsg");
        prizesMessage = getConfig().getStringList("messages");
        commandsPrizes = getConfig().getStringList("commands");
        percents = getConfig().getIntegerList("percents");
    }

    public boolean loadConfig() {
        // saveDefaultConfig copies the config.yml bundled in the jar, but only when no file exists
        // yet.
        if (!(new File(getDataFolder() + File.separator + "config.yml")).exists()) {
            saveDefaultConfig();
        }

        // Parse the file once so that syntax errors disable the plugin before reloading
        YamlConfiguration f = new YamlConfiguration();
        try {
            f.load(new File(getDataFolder() + File.separator + "config.yml"));
        } catch (Exception e) {
            System.out.println("--- ---SorteoDub --- ---");
            System.out.println("There was an error loading your configuration.");
            System.out.println("A detailed description of your error is shown below.");
            System.out.println("--- --- --- ---");
            e.printStackTrace();
            // Disabling here triggers onDisable, and the false return tells both callers to stop
            // before using the config.
            Bukkit.getPluginManager().disablePlugin(this);
            return false;
        }

        // Reloads the parsed file into getConfig so the defaults added next merge into the file's
        // current contents.
        reloadConfig();
        defaultConfiguration();
        loadConfiguration();
        return true;
    }

    public Integer getNumberEmeralds() {
        return numberEmeralds;
    }

    public void setNumberEmeralds(Integer numberEmeralds) {
        this.numberEmeralds = numberEmeralds;
    }

    public String getNeedMessage() {
        // The "&" pattern has no regex meaning, so every ampersand is replaced, for example
        // "&cEspera" becomes "§cEspera", which shows as red text.
        return needMessage.replaceAll("&","§");
    }

    public void setNeedMessage(String needMessage) {
        this.needMessage = needMessage;
    }

    public String getWaitMessage() {
        return waitMessage.replaceAll("&","§");
    }

    public void setWaitMessage(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    public List<String> getPrizesMessage() {
        // Unlike the need and wait messages, prize messages are returned without any '&'
        // conversion.
        return prizesMessage;
    }

    public void setPrizesMessage(List<String> prizesMessage) {
        this.prizesMessage = prizesMessage;
    }

    public List<String> getCommandsPrizes() {
        return commandsPrizes;
    }

    public void setCommandsPrizes(List<String> commandsPrizes) {
        this.commandsPrizes = commandsPrizes;
    }

    public List<Integer> getPercents() {
        return percents;
    }

    public void setPercents(List<Integer> percents) {
        this.percents = percents;
    }
}
