/*
 * Handles the plugin command: reload (any case) as the first argument reloads the plugin and
 * confirms, and any other input gets a usage line naming the label that was typed.
 */
package xyz.garlevia.mcplugin.wt.command;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import xyz.garlevia.mcplugin.wt.WelcomeTitle;
import xyz.garlevia.mcplugin.wt.util.Common;

/**
 * Runs /welcometitle reload and completes its argument.
 */
public class CommandReload implements CommandExecutor, TabCompleter {
    private WelcomeTitle plugin;

    public CommandReload(WelcomeTitle plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            plugin.reload();
            sender.sendMessage(WelcomeTitle.NAME + Common.translateAlternateColorCodesAndHexes('&', " &aFiles reloaded."));
        } else {
            sender.sendMessage(WelcomeTitle.NAME + Common.translateAlternateColorCodesAndHexes('&', " &7Usage: &e/" + label + " reload"));
        }
        // A false result would make Bukkit add the usage text from plugin.yml to the message
        // already sent here.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // This is a case-insensitive prefix test: "RE" gives [reload], while "x" or a second
        // argument gives an empty list.
        return args.length == 1 && "reload".regionMatches(true, 0, args[0], 0, args[0].length()) ? List.of("reload") : List.of();
    }
}
