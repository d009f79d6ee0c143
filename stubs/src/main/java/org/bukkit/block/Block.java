// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final String at;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		at = x + " " + y + " " + z;
	}

	public Material getType() { return world.blocks.getOrDefault(at, Material.AIR); }

	/**
	 * Prints each change and applies no physics, unlike Bukkit's setType.
	 */
	public void setType(Material type) {
		world.blocks.put(at, type);
		System.out.println("[block " + world.getName() + " " + at + " is now " + type + "]");
	}
}
