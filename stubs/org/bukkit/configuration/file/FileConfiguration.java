// Stand-in for the Bukkit API's YAML configuration, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final File file;
    private final Map values, defaults;

    public FileConfiguration(File file, InputStream defaults)
    {
        this.file = file;
        this.defaults = new Yaml().load(defaults);
        try {
            values = Objects.requireNonNullElse(new Yaml().load(file.exists() ? Files.readString(file.toPath()) : ""), new LinkedHashMap<>());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options()
    {
        return this;
    }

    public void copyDefaults(boolean value)
    {
        if (value) {
            copy(defaults, values);
        }
    }

    private static void copy(Map from, Map to)
    {
        from.forEach((key, value) -> {
            if (to.get(key) instanceof Map kept && value instanceof Map given) {
                copy(given, kept);
            } else {
                to.putIfAbsent(key, value);
            }
        });
    }

    /**
     * Reads only the loaded values, so a key missing before copyDefaults(true) gives false or 0
     * here, unlike Bukkit, which falls back to the defaults.
     */
    private Object get(String path)
    {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map map ? map.get(key) : null;
        }
        return value;
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path)
    {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public void save()
    {
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
