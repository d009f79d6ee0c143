// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.worlds.get(name); }
	/**
	 * Only an exact name matches here; Bukkit's getPlayer also matches a name prefix.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }
	public static Command getPluginCommand(String name) { return server.commands.get(name); }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
}
