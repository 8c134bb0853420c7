/*
 * Reacts to each player join with up to three independent steps, each gated by its own config
 * flag: a title and subtitle, a sound at the player's location, and a replacement join chat
 * message. Config is read from the plugin on every event, so a reload applies at the next join.
 * Title, subtitle and join message are filled by processPlaceholders before colour translation, so
 * inserted values may carry '&' codes that get translated too.
 */
package xyz.garlevia.mcplugin.wt.listener;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.garlevia.mcplugin.wt.WelcomeTitle;
import xyz.garlevia.mcplugin.wt.util.Common;

public class PlayerJoinListener implements Listener {
    private WelcomeTitle plugin;

    /**
     * Read once when the class loads and shared by every instance; the quit listener queries these
     * on each call instead.
     */
    private static String version = Bukkit.getVersion();
    private static String bukkitVersion = Bukkit.getBukkitVersion();

    public PlayerJoinListener(WelcomeTitle plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        String playerName = player.getDisplayName();
        String worldName = world.getName();

        // A missing display.enable counts as on, but the title is sent only when both
        // display.title and display.subtitle are set; one without the other sends nothing.
        if (plugin.getConfig().getBoolean("display.enable", true)) { // Default to true if not set
            String title = plugin.getConfig().getString("display.title");
            String subtitle = plugin.getConfig().getString("display.subtitle");

            if (title != null && subtitle != null) {
                String finalTitle = processPlaceholders(title, player, playerName, worldName);
                String finalSubtitle = processPlaceholders(subtitle, player, playerName, worldName);

                player.sendTitle(
                    Common.translateAlternateColorCodesAndHexes('&', finalTitle), 
                    Common.translateAlternateColorCodesAndHexes('&', finalSubtitle), 
                    plugin.getConfig().getInt("display.timings.fade-in"), 
                    plugin.getConfig().getInt("display.timings.stay"), 
                    plugin.getConfig().getInt("display.timings.fade-out")
                );
            }
        }

        // Play Sound On Join
        if (plugin.getConfig().getBoolean("settings.play-sound-on-join")) {
            // Any exception here is logged and swallowed, so a broken sound setting never stops
            // the join-message step below.
            try {
                String soundName = plugin.getConfig().getString("settings.sound-type", "entity.player.levelup");
                float volume = (float) plugin.getConfig().getDouble("settings.sound-volume", 1.0);
                float pitch = (float) plugin.getConfig().getDouble("settings.sound-pitch", 0.5);

                // Use modern NamespacedKey for sound lookup
                NamespacedKey key = NamespacedKey.fromString(soundName.toLowerCase());
                // A name without a colon, such as entity.player.levelup, is looked up as
                // minecraft:entity.player.levelup; a name that does not parse as a key also falls
                // back to the minecraft namespace.
                if (key == null || !soundName.contains(":")) {
                     // Default to minecraft namespace if not specified
                    key = NamespacedKey.minecraft(soundName.toLowerCase());
                }

                Sound joinSound = Registry.SOUNDS.get(key);

                if (joinSound != null) {
                    world.playSound(player.getLocation(), joinSound, volume, pitch);
                } else {
                    plugin.getLogger().warning("Invalid sound-type '" + soundName + "' in config.yml! Cannot play join sound.");
                }
            } catch (Exception e) {
                plugin.getLogger().warning("Error playing join sound: " + e.getMessage());
            }
        }

        // Set Custom Join Message
        if (plugin.getConfig().getBoolean("chat-messages.enable-custom-messages", false)) {
            String joinMsg = plugin.getConfig().getString("chat-messages.join-message", "");
            // An empty or missing join-message hides the join line entirely rather than keeping
            // the server default.
            if (joinMsg == null || joinMsg.isEmpty()) {
                event.setJoinMessage(null); // Set to null to disable join message if path is empty
            } else {
                String parsedMsg = processPlaceholders(joinMsg, player, playerName, worldName);
                event.setJoinMessage(Common.translateAlternateColorCodesAndHexes('&', parsedMsg));
            }
        }
    }

    /**
     * %servername% takes the player's world name. Replacements run in this order, so text inserted
     * by an earlier one is still scanned by later ones.
     */
    private String processPlaceholders(String s, Player player, String playerName, String worldName) {
        if (s.contains("%bukkitVersion%")) {
             s = s.replace("%bukkitVersion%", bukkitVersion);
        }
        if (s.contains("%player%")) {
             s = s.replace("%player%", playerName);
        }
        if (s.contains("%servername%")) {
             s = s.replace("%servername%", worldName);
        }
        if (s.contains("%version%")) {
             s = s.replace("%version%", version);
        }
         if (s.contains("%serverModName%")) {
             s = s.replace("%serverModName%", Bukkit.getName()); 
        }
        // Math.random() is in [0,1), so with 3 entries a draw of 0.7 gives 2.1, cast down to index
        // 2. Every %random% in the string gets the same entry, and with an empty list the token
        // stays as literal text.
        if (s.contains("%random%")) {
            List<String> text = plugin.getTextConfig().getStringList("text");
            if (text != null && !text.isEmpty()) {
                s = s.replace("%random%", text.get((int) (Math.random() * text.size())));
            }
        }
        return s;
    }
}
