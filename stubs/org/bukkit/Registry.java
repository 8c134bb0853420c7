package org.bukkit;

import java.util.Arrays;

/** Bukkit API stand-in. */
public interface Registry<T extends Keyed> {
    Registry<Sound> SOUNDS = key -> Arrays.stream(Sound.values()).filter(sound -> sound.getKey().equals(key)).findFirst().orElse(null);

    T get(NamespacedKey key);
}
