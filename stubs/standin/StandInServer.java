package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Minecraft server, driven by console lines. */
public class StandInServer implements Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final World world = new StandInWorld("world");
    private final JavaPlugin plugin;

    public StandInServer(File folder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
            try {
                server.console(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.stop();
    }

    /** Runs a console line: join NAME, quit NAME, tab COMMAND ARGS or a command. */
    public void console(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (words[0].equals("join")) {
            broadcast(fire(new PlayerJoinEvent(new StandInPlayer(args[0], world), "§e" + args[0] + " joined the game")).getJoinMessage());
        } else if (words[0].equals("quit")) {
            broadcast(fire(new PlayerQuitEvent(new StandInPlayer(args[0], world), "§e" + args[0] + " left the game")).getQuitMessage());
        } else if (words[0].equals("tab")) {
            System.out.println(plugin.getCommand(args[0]).tabComplete(Bukkit.getConsoleSender(), args[0], Arrays.copyOfRange(args, 1, args.length)));
        } else {
            plugin.getCommand(words[0]).execute(Bukkit.getConsoleSender(), words[0], args);
        }
    }

    public void stop() { plugin.onDisable(); }

    /**
     * Handlers run in registration order, and a throwing one aborts the line; Bukkit orders by
     * EventPriority and logs handler errors.
     */
    private <T> T fire(T event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    private void broadcast(String message) {
        if (message != null) {
            System.out.println(message);
        }
    }

    /**
     * Ignores the plugin argument; Bukkit's registerEvents also refuses a plugin that is not
     * enabled.
     */
    public PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }

    private record StandInWorld(String getName) implements World {
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            System.out.println("[sound] " + sound.getKey() + " at " + location + " volume " + volume + " pitch " + pitch);
        }
    }

    private record StandInPlayer(String getDisplayName, World getWorld) implements Player {
        public Location getLocation() { return new Location(getWorld); }

        public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
            System.out.println("[title to " + getDisplayName + "] " + title + " | " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
        }

        public void sendMessage(String message) { System.out.println(message); }
    }
}
