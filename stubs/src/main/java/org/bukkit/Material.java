// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, STONE, SANDSTONE, GOLD_BLOCK, CHEST, FEATHER, SNOW_BALL, SKULL_ITEM, SUGAR;

	public boolean isBlock() { return ordinal() <= CHEST.ordinal(); }
}
