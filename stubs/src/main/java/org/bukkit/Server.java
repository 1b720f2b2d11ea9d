/* Stand-in for the Bukkit server API. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import lombok.Getter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in on the classpath from its plugin.yml and plays its players from typed lines:
 * join NAME, NAME /COMMAND ARGS, /COMMAND ARGS (the console), perm NAME NODE, click NAME SLOT,
 * close NAME, quit NAME.
 */
public class Server {

    final Map<String, Player> online = new LinkedHashMap<>();

    private final Map<String, Command> commands = new HashMap<>();

    @Getter
    private final PluginManager pluginManager = new PluginManager();

    @Getter
    private final List<String> out = new ArrayList<>();

    @Getter
    private final JavaPlugin plugin;

    final CommandSender console = new CommandSender() {
        public String getName() {
            return "console";
        }

        public boolean hasPermission(String node) {
            return true;
        }

        public void sendMessage(String message) {
            print("[console] " + message);
        }
    };

    @SuppressWarnings("unchecked")
    public Server(File folder) throws Exception {
        // Each instance replaces the static server, so a restart in one JVM works; Bukkit refuses
        // to set its server twice.
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands);
        try {
            plugin.onEnable();
        } catch (RuntimeException exception) {
            // A server reports a plug-in that fails to enable and runs on, refusing its commands.
            print("[server] Error occurred while enabling " + description.get("name") + ": " + exception.getMessage());
            commands.values().forEach(command -> command.setExecutor((sender, cmd, label, args) -> {
                sender.sendMessage("The plug-in " + description.get("name") + " is disabled.");
                return true;
            }));
        }
    }

    public void print(String line) {
        out.add(line);
        System.out.println(line);
    }

    /** Runs a plug-in command's executor; any other line is only recorded, as there are no game commands. */
    boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            print("[" + sender.getName() + "] ran " + line);
            // Returns true, whereas Bukkit's dispatchCommand answers an unknown command with
            // false.
            return true;
        }
        // An unset executor throws NullPointerException here, while Bukkit falls back to the
        // plug-in's own onCommand. Bukkit also sends the usage message on a false result, which
        // this stub ignores.
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void line(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> online.put(words[1], new Player(words[1]));
            case "perm" -> online.get(words[1]).addPermission(words[2]);
            case "click" -> online.get(words[1]).click(Integer.parseInt(words[2]));
            case "close" -> online.get(words[1]).closeInventory();
            case "quit" -> online.remove(words[1]).closeInventory();
            default -> {
                if (line.startsWith("/")) {
                    dispatchCommand(console, line.substring(1));
                } else {
                    dispatchCommand(online.get(words[0]), line.substring(words[0].length() + 2));
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (!line.isEmpty()) {
                server.line(line);
            }
        }
    }
}
