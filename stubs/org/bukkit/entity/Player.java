// Stand-in for the Bukkit API's player: an operator holds every permission, others none.
package org.bukkit.entity;

import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public record Player(String name, boolean op, Map<PotionEffectType, PotionEffect> effects) implements CommandSender
{
    public Player getPlayer()
    {
        return this;
    }

    public void addPotionEffect(PotionEffect effect)
    {
        effects.put(effect.type(), effect);
    }

    public boolean hasPermission(String permission)
    {
        return op;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
    }
}
