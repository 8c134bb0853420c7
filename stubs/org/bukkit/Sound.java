package org.bukkit;

import java.util.Locale;

/** Bukkit API stand-in: a few of the game's sounds. */
public enum Sound implements Keyed {
    /**
     * Only two sounds exist here; Bukkit defines the game's full set.
     */
    BLOCK_ANVIL_LAND,
    ENTITY_PLAYER_LEVELUP;

    public NamespacedKey getKey() { return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT).replace('_', '.')); }
}
