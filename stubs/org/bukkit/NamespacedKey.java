package org.bukkit;

/** Bukkit API stand-in. */
public record NamespacedKey(String namespace, String key) {
    public NamespacedKey {
        if (!(namespace + ":" + key).matches("[a-z0-9._-]+:[a-z0-9/._-]+")) {
            throw new IllegalArgumentException(namespace + ":" + key);
        }
    }

    public static NamespacedKey minecraft(String key) { return new NamespacedKey("minecraft", key); }

    public static NamespacedKey fromString(String string) {
        // ":x" gives null here; Bukkit's fromString reads an empty namespace as minecraft.
        String[] parts = string.split(":", 2);
        try {
            return parts.length == 1 ? minecraft(string) : new NamespacedKey(parts[0], parts[1]);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String toString() { return namespace + ":" + key; }
}
