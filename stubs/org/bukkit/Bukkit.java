package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

/** Bukkit API stand-in; the console is System.out. */
public final class Bukkit {
    public static ConsoleCommandSender getConsoleSender() { return System.out::println; }
    /**
     * These return fixed strings here; Bukkit's come from the running server.
     */
    public static String getName() { return "StandIn"; }
    public static String getVersion() { return "1.21.4"; }
    public static String getBukkitVersion() { return "1.21.4-R0.1"; }
}
