// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player typed at the server's console; what they see and feel is printed. */
public class Player extends CommandSender {
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	public Inventory open;
	public Player killer;
	/** Each effect with the scheduler tick it ends at. */
	public final Map<PotionEffect, Long> effects = new LinkedHashMap<>();

	public Player(String name, Location location) {
		super(name);
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
	}

	public UUID getUniqueId() { return uuid; }
	public String getDisplayName() { return getName(); }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public PlayerInventory getInventory() { return inventory; }
	public Player getKiller() { return killer; }
	/**
	 * Ignores which node is asked for: only ops hold any here, while Bukkit checks the node and
	 * its default.
	 */
	public boolean hasPermission(String permission) { return Bukkit.getServer().ops.contains(getName()); }

	public void teleport(Location to) {
		location = to;
		System.out.println("[" + getName() + " is teleported to " + to + "]");
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.keySet().removeIf(e -> e.type == effect.type);
		effects.put(effect, Bukkit.getScheduler().now + effect.duration);
		System.out.println("[" + getName() + " gets " + effect + "]");
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		System.out.println("[" + getName() + " hears " + sound + "]");
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println("[" + getName() + " opens " + inv + "]");
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void respawn() {
			// Uses a fixed world 0 64 0, not a bed or the world spawn, and runs even for a living
			// player.
			PlayerRespawnEvent e = new PlayerRespawnEvent(Player.this, new Location(Bukkit.getWorld("world"), 0, 64, 0));
			Bukkit.getPluginManager().callEvent(e);
			teleport(e.respawnLocation);
		}
	}
}
