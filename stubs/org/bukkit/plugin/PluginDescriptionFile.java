package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Bukkit API stand-in. */
public final class PluginDescriptionFile {
    private final Map<String, ?> map;

    /**
     * Unchecked here; Bukkit rejects a missing name, main or version.
     */
    public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(stream); }
    public String getName() { return (String) map.get("name"); }
    public String getMain() { return (String) map.get("main"); }
    public String getVersion() { return (String) map.get("version"); }
    public Map<?, ?> getCommands() { return (Map<?, ?>) map.get("commands"); }
}
