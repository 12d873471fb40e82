// Stand-in for the Bukkit API: only what msg.pl calls, read once from the data folder's config.yml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults = new HashMap<>();

    public FileConfiguration(File file) {
        try {
            // Unlike Bukkit, a missing or unreadable file throws instead of giving an empty
            // configuration.
            values = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }
}
