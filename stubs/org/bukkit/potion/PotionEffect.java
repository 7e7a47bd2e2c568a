// Stand-in for the Bukkit API's potion effect; the duration is in ticks.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier)
{
}
