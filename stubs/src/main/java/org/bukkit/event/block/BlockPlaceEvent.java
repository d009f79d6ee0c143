// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * Carries no player or item, unlike Bukkit's.
 */
public class BlockPlaceEvent extends Event {
	private final Block block;

	public BlockPlaceEvent(Block block) { this.block = block; }

	public Block getBlock() { return block; }
}
