// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends LinkedHashMap<String, Object> {
    public YamlConfiguration options() { return this; }

    public void copyDefaults(boolean value) { }

    public void addDefault(String path, Object value) { putIfAbsent(path, value); }

    /**
     * A missing key throws here, unlike Bukkit, which returns 0.
     */
    public int getInt(String path) { return (Integer) get(path); }

    public String getString(String path) { return (String) get(path); }

    public List<String> getStringList(String path) { return (List<String>) get(path); }

    public List<Integer> getIntegerList(String path) { return (List<Integer>) get(path); }

    public void load(File file) {
        try (FileReader reader = new FileReader(file)) {
            putAll(new Yaml().load(reader));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save(File file) {
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml().dump(this, writer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
