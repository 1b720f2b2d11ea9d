/* Stand-in for the Bukkit server API. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    @Getter
    private Server server;

    @Getter
    private File dataFolder;

    private Map<String, Command> commands;

    private FileConfiguration config;

    public void init(Server server, File dataFolder, Map<String, Command> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public abstract void onEnable();

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Copies config.yml from the plug-in's resources into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                // A missing resource gives NullPointerException, not Bukkit's
                // IllegalArgumentException.
                Files.copy(in, file.toPath());
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit's reloadConfig, the bundled config.yml is not attached as defaults, so
            // keys missing from the file have no fallback.
            config = new YamlConfiguration();
            try {
                config.load(new File(dataFolder, "config.yml"));
            } catch (IOException | InvalidConfigurationException exception) {
                exception.printStackTrace();
            }
        }
        return config;
    }
}
