/*
 * Bukkit plugin that, when a sender with the right permission runs its command, announces a
 * donation and gives every online player the potion effects switched on in the configuration. On
 * enable it loads the configuration and writes any default keys into the saved file. The command
 * handler then reads Enchants.<Name>.Enable, Seconds and Amplifier for each effect. The config
 * field is set during enable, so the handler depends on that having run first.
 */
package me.norderio.deffects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin
{
    /**
     * Assigned only in loadConfiguration and used by onCommand for the Enable flags.
     */
    public FileConfiguration config;
    
    public void onEnable()
    {
        this.loadConfiguration();
    }
    
    
    public void loadConfiguration() 
    {
        config = getConfig();
        // Copying defaults before saving fills in any Enchants keys missing from the file on disk,
        // so later reads find values.
        config.options().copyDefaults(true);
        saveConfig();        
    }
    
    
    /**
     * The command name, label and arguments are never checked, so any command routed to this
     * plugin does the same thing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        if (!sender.hasPermission("donation.use")) 
        {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You don't have permission to do this command!"));
            // Returning true after the denial stops Bukkit from also showing the command's usage
            // text.
            return true;
        }
        
            // Both messages go out before any effect is applied, and the broadcast reaches every
            // online player.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aYou have given everone effects."));  
	    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&aYou have recived various effects because someone has donated"));
           // Every player online at the moment of the command is affected, including the sender if
           // they are in game.
           for (final Player p : Bukkit.getOnlinePlayers()) {
           
           // A missing Enable key reads as false, so that effect is skipped.
           if(config.getBoolean("Enchants.Speed.Enable")){
            // Seconds are multiplied by 20 to give game ticks, and the amplifier is lowered by one
            // because the API counts from zero. For example, Seconds 30 with Amplifier 2 gives 600
            // ticks at amplifier 1, which is level II.
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20 * getConfig().getInt("Enchants.Speed.Seconds"), getConfig().getInt("Enchants.Speed.Amplifier") - 1));
           }
           
           
           if(config.getBoolean("Enchants.Strength.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20 * getConfig().getInt("Enchants.Strength.Seconds"), getConfig().getInt("Enchants.Strength.Amplifier") - 1));
           }
           
           
           if (config.getBoolean("Enchants.Jumpboost.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20 * getConfig().getInt("Enchants.Jumpboost.Seconds"), getConfig().getInt("Enchants.Jumpboost.Amplifier") - 1));
           }

            if (config.getBoolean("Enchants.Haste.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20 * getConfig().getInt("Enchants.Haste.Seconds"), getConfig().getInt("Enchants.Haste.Amplifier") - 1));
           } 
           if (config.getBoolean("Enchants.Fireresistance.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * getConfig().getInt("Enchants.Fireresistance.Seconds"), getConfig().getInt("Enchants.Fireresistance.Amplifier") -1));
           }           
           if (config.getBoolean("Enchants.Invisible.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20 * getConfig().getInt("Enchants.Invisible.Seconds"), getConfig().getInt("Enchants.Invisible.Amplifier") -1));
            }      
           if (config.getBoolean("Enchants.Regeneration.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20 * getConfig().getInt("Enchants.Regeneration.Seconds"), getConfig().getInt("Enchants.Regeneration.Amplifier") -1));
            }     
           if (config.getBoolean("Enchants.Slowness.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20 * getConfig().getInt("Enchants.Slowness.Seconds"), getConfig().getInt("Enchants.Slowness.Amplifier") -1));
            }    
           if (config.getBoolean("Enchants.Miningfatigue.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 20 * getConfig().getInt("Enchants.Miningfatigue.Seconds"), getConfig().getInt("Enchants.Miningfatigue.Amplifier") -1));
            } 
           if (config.getBoolean("Enchants.Saturation.Enable")){
            p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 20 * getConfig().getInt("Enchants.Saturation.Seconds"), getConfig().getInt("Enchants.Saturation.Amplifier") -1));
            }    
           if (config.getBoolean("Enchants.Absorption.Enable")){
           // Absorption is the last of the eleven effects, and each one is checked independently,
           // so any combination can be enabled.
           p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 20 * getConfig().getInt("Enchants.Absorption.Seconds"), getConfig().getInt("Enchants.Absorption.Amplifier") -1));
           }
           
              
        }
        
       return true;
    }
    
}
