package org.bukkit;

/** Bukkit API stand-in: a place in a world. */
public record Location(World world) {
    /**
     * Only the world's name here; Bukkit's Location also prints coordinates.
     */
    public String toString() { return world.getName(); }
}
