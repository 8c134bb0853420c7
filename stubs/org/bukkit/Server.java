package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Bukkit API stand-in. */
public interface Server {
    PluginManager getPluginManager();
}
