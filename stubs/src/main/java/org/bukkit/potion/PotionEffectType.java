// Stand-in for the Bukkit API: only what the plugin calls.
package org.bukkit.potion;

public enum PotionEffectType { SPEED }
