package org.bukkit;

/** Bukkit API stand-in. */
public record Location(World world, double x, double y, double z) {
    public String toString() { return world.getName() + " " + x + ", " + y + ", " + z; }
}
