/*
 * Replaces or hides the quit chat message when chat-messages.enable-custom-messages is on;
 * otherwise it returns at once and the server's own quit message stands. The template is read from
 * config on each quit, filled by a local placeholder pass and colour-translated last.
 */
package xyz.garlevia.mcplugin.wt.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import xyz.garlevia.mcplugin.wt.WelcomeTitle;
import xyz.garlevia.mcplugin.wt.util.Common;

public class PlayerQuitListener implements Listener {
    private WelcomeTitle plugin;

    public PlayerQuitListener(WelcomeTitle plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (!plugin.getConfig().getBoolean("chat-messages.enable-custom-messages", false)) {
            return;
        }

        Player player = event.getPlayer();
        String playerName = player.getDisplayName();
        String worldName = player.getWorld().getName(); // Can use player's current world

        String quitMsg = plugin.getConfig().getString("chat-messages.quit-message", "");
        // An empty or missing quit-message hides the quit line entirely.
        if (quitMsg == null || quitMsg.isEmpty()) {
            event.setQuitMessage(null); // Disable quit message if empty
        } else {
            String parsedMsg = processPlaceholders(quitMsg, player, playerName, worldName);
            event.setQuitMessage(Common.translateAlternateColorCodesAndHexes('&', parsedMsg));
        }
    }

    /**
     * Covers the join listener's placeholders except %random%, which stays as literal text here;
     * versions are queried on each call rather than cached.
     */
    private String processPlaceholders(String s, Player player, String playerName, String worldName) {
        // Simplified version, using common placeholders that make sense on quit
        if (s.contains("%bukkitVersion%")) {
             s = s.replace("%bukkitVersion%", Bukkit.getBukkitVersion());
        }
        if (s.contains("%player%")) {
             s = s.replace("%player%", playerName);
        }
        if (s.contains("%servername%")) {
             s = s.replace("%servername%", worldName);
        }
         if (s.contains("%version%")) {
             s = s.replace("%version%", Bukkit.getVersion());
        }
         if (s.contains("%serverModName%")) {
             s = s.replace("%serverModName%", Bukkit.getName());
        }
        return s;
    }
}
