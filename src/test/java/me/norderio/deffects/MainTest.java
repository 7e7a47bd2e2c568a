/*
 * Runs Main end to end against the Bukkit stubs. enable writes a config.yml into a temporary
 * folder, enables the plug-in on it, makes Alex (an operator) and Steve (not one) the online
 * players, and captures standard output. Each test then checks either the saved file or the
 * printed messages and the effects each player received.
 */
package me.norderio.deffects;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MainTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Main plugin = new Main();
    private final Player alex = new Player("Alex", true, new HashMap<>());
    private final Player steve = new Player("Steve", false, new HashMap<>());

    private Path enable(String config) throws IOException
    {
        Path file = Files.writeString(folder.getRoot().toPath().resolve("config.yml"), config);
        plugin.dataFolder = folder.getRoot();
        plugin.onEnable();
        // The online-player list is static and shared across tests, so it is cleared first to drop
        // players left by an earlier test.
        Bukkit.getOnlinePlayers().clear();
        Collections.addAll(Bukkit.getOnlinePlayers(), alex, steve);
        // Output is redirected only after onEnable, so the captured text holds just what the
        // command prints through sendMessage.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        return file;
    }

    @Test
    public void enablingKeepsTheFileAndWritesEveryDefault() throws IOException
    {
        Path file = enable("Enchants: {Speed: {Seconds: 7}}");
        Map<String, Map<String, Map<String, Object>>> expected = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        // The saved file must equal the bundled defaults, except that the user's Seconds value of
        // 7 is kept in place of the default.
        expected.get("Enchants").get("Speed").put("Seconds", 7);
        assertEquals(expected, new Yaml().load(Files.readString(file)));
    }

    @Test
    public void commandGivesEveryoneEachEnabledEffect() throws IOException
    {
        enable("");
        assertTrue(plugin.onCommand(alex, new Command(), "donation", new String[0]));
        String received = "§aYou have recived various effects because someone has donated\n";
        // Alex's confirmation comes first, then the broadcast reaches the players in list order,
        // Alex before Steve.
        assertEquals("[Alex] §aYou have given everone effects.\n[Alex] " + received + "[Steve] " + received, out.toString("UTF-8"));
        for (Player player : Bukkit.getOnlinePlayers()) {
            assertEquals(EnumSet.complementOf(EnumSet.of(SLOW, SLOW_DIGGING)), player.effects().keySet());
            player.effects().forEach((type, effect) -> assertEquals(new PotionEffect(type, 600, 0), effect));
        }
    }

    @Test
    public void commandWithoutPermissionIsRefused() throws IOException
    {
        enable("");
        assertTrue(plugin.onCommand(steve, new Command(), "donation", new String[0]));
        // Steve is not an operator, so the Player stub denies every permission; the command still
        // returns true but gives no effects.
        assertEquals("[Steve] §4You don't have permission to do this command!\n", out.toString("UTF-8"));
        assertTrue(alex.effects().isEmpty() && steve.effects().isEmpty());
    }
}
