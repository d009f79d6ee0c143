// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	/**
	 * The world starts empty: unset positions read as AIR, with no generated terrain.
	 */
	public final Map<String, Material> blocks = new HashMap<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
}
