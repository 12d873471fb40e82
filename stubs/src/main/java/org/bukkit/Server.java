// Stand-in for the Bukkit API's Server, and a stand-in Minecraft server: it loads the plugin, then
// runs the commands typed on standard input as "<player> /<command> [args...]".
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface; it also holds the online players in join
 * order and runs the plugin from main, which has no counterpart in Bukkit.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // args: the plugin jar or classes, then the players online, as Name or Name:permission
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(":");
            server.players.put(parts[0], new Player(parts[0], Arrays.asList(parts).subList(1, parts.length)));
        }
        Bukkit.server = server;
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new PluginDescriptionFile(String.valueOf(yml.get("version"))), new File("plugins", (String) yml.get("name")));
        plugin.onEnable();
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            CommandSender player = words[0].equals("console") ? m -> System.out.println("[console] " + m) : server.players.get(words[0]);
            if (player == null || words.length < 2) {
                System.out.println("?");
                continue;
            }
            String label = words[1].substring(1);
            if (!commands.containsKey(label)) {
                player.sendMessage("Unknown command.");
            } else if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
                player.sendMessage(commands.get(label).get("usage").replace("<command>", label));
            }
        }
        plugin.onDisable();
    }
}
