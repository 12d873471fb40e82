// Stand-in for the Bukkit API: only what msg.pl calls, read once from the data folder's config.yml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public FileConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            Map<String, Object> map = new Yaml().load(in);
            if (map != null) {
                values.putAll(map);
            }
        } catch (FileNotFoundException e) {
            // no config.yml: only the defaults answer
        } catch (IOException e) {
            throw new UncheckedIOException(e);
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
