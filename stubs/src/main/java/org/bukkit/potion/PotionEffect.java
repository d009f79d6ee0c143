// Stand-in for the Bukkit API.
package org.bukkit.potion;

/**
 * Bukkit offers getters, not public fields.
 */
public class PotionEffect {
	public final PotionEffectType type;
	public final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String toString() { return type + " " + (amplifier + 1) + " for " + duration + " ticks"; }
}
