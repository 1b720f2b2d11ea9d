/* Stand-in for the Bukkit server API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            // A top level that is not a map throws ClassCastException here, where Bukkit throws
            // InvalidConfigurationException.
            Map<String, Object> data = new Yaml().load(reader);
            map = data == null ? new LinkedHashMap<>() : data;
        } catch (YAMLException exception) {
            throw new InvalidConfigurationException(exception);
        }
    }

    @Override
    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml().dump(map, writer);
        }
    }
}
