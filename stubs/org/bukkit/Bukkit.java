// Stand-in for the Bukkit server: main starts the plug-in and runs its command.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
    private static final List<Player> players = new ArrayList<>();

    /**
     * Returns the live, modifiable list that callers fill, unlike Bukkit, whose online-player
     * collection cannot be changed by callers.
     */
    public static List<Player> getOnlinePlayers()
    {
        return players;
    }

    public static void broadcastMessage(String message)
    {
        players.forEach(player -> player.sendMessage(message));
    }

    public static void main(String[] args) throws Exception
    {
        Map description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        plugin.onEnable();
        for (String arg : args) {
            players.add(new Player(arg.replace("op:", ""), arg.startsWith("op:"), new LinkedHashMap<>()));
        }
        plugin.onCommand(players.get(0), new Command(), (String) ((Map) description.get("commands")).keySet().iterator().next(), new String[0]);
        players.forEach(player -> System.out.println(player.name() + ": " + player.effects().values()));
    }
}
