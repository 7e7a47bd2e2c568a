// Stand-in for the Bukkit API's potion effect types.
package org.bukkit.potion;

public enum PotionEffectType
{
    SPEED, INCREASE_DAMAGE, JUMP, FAST_DIGGING, FIRE_RESISTANCE, INVISIBILITY, REGENERATION, SLOW, SLOW_DIGGING, SATURATION, ABSORPTION
}
