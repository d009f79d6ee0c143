package Listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class BlockEvent implements Listener {
	
	//VARIABLEN + KONSTRUKTOR
	Plugin plugin;
	
	public BlockEvent(Plugin plugin) {
		this.plugin = plugin;
	}
	
	//EVENTS
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Block b = e.getBlock();
		
		// The blocks from the shop are gone 100 ticks (5 seconds) after they are placed.
		if(b.getType() == Material.SANDSTONE || b.getType() == Material.GOLD_BLOCK) {
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					b.setType(Material.AIR);
				}
			}, 100L);
		}
	}
	
}
