package xyz.garlevia.mcplugin.wt;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garlevia.mcplugin.wt.command.CommandReload;
import xyz.garlevia.mcplugin.wt.listener.PlayerJoinListener;
import xyz.garlevia.mcplugin.wt.listener.PlayerQuitListener;
import xyz.garlevia.mcplugin.wt.util.Common;

/**
 * Plugin entry point: loads config.yml and text.yml, registers the join and quit listeners and the
 * welcometitle command.
 */
public class WelcomeTitle extends JavaPlugin {
    public static final String NAME = Common.translateAlternateColorCodesAndHexes('&', "&7[&6WelcomeTitle&7]");

    private FileConfiguration text;
    private File textFile;

    @Override
    public void onEnable() {
        // Load config
        saveDefaultConfig();
        // Passing false leaves an existing text.yml on disk untouched, so edits survive restarts.
        saveResource("text.yml", false);
        textFile = new File(getDataFolder(), "text.yml");
        // Parsed here and by reload(). The join listener draws %random% lines from its "text" list.
        text = YamlConfiguration.loadConfiguration(textFile);

        // Create event instances, then register them
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerQuitListener(this), this);

        // Create command instance, then register them
        CommandReload commandReload = new CommandReload(this);
        getCommand("welcometitle").setExecutor(commandReload);
        getCommand("welcometitle").setTabCompleter(commandReload);
        
        String version = getDescription().getVersion();

        // Send plugin enabled message to console
        Bukkit.getConsoleSender().sendMessage(Common.translateAlternateColorCodesAndHexes('&', "&8&m                                                "));
        Bukkit.getConsoleSender().sendMessage(Common.translateAlternateColorCodesAndHexes('&', "  &6&lWelcomeTitle &aEnabled &7v" + version));
        Bukkit.getConsoleSender().sendMessage(Common.translateAlternateColorCodesAndHexes('&', "&8&m                                                "));
    }

    @Override
    public void onDisable() {
        String version = getDescription().getVersion();

        // Send plugin disabled message to console
        Bukkit.getConsoleSender().sendMessage(Common.translateAlternateColorCodesAndHexes('&', "&8&m                                                "));
        Bukkit.getConsoleSender().sendMessage(Common.translateAlternateColorCodesAndHexes('&', "  &6&lWelcomeTitle &cDisabled &7v" + version));
        Bukkit.getConsoleSender().sendMessage(Common.translateAlternateColorCodesAndHexes('&', "&8&m                                                "));
    }

    /**
     * Rereads config.yml and text.yml. Listeners read both on every event, so reloaded values
     * take effect at the next join or quit.
     */
    public void reload() {
        reloadConfig();
        text = YamlConfiguration.loadConfiguration(textFile);
    }
    
    public FileConfiguration getTextConfig() {
        return text;
    }
}
