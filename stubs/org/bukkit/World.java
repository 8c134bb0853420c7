package org.bukkit;

/** Bukkit API stand-in. */
public interface World {
    String getName();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
