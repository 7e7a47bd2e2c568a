// Stand-in for the Bukkit API's plug-in class; the server sets its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
    /**
     * The caller sets this field directly here, while Bukkit sets the data folder itself and
     * exposes it through getDataFolder.
     */
    public File dataFolder;
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    public FileConfiguration getConfig()
    {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
        }
        return config;
    }

    public void saveConfig()
    {
        getConfig().save();
    }
}
