package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Bukkit API stand-in. */
public interface Player extends CommandSender {
    String getDisplayName();

    World getWorld();

    Location getLocation();

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
}
