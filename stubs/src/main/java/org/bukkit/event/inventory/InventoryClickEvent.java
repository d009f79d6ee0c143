// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack current;

	public InventoryClickEvent(Player who, Inventory inventory, int rawSlot, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.current = current;
	}

	public int getRawSlot() { return rawSlot; }

	/**
	 * Returns a Player here, while Bukkit returns a HumanEntity.
	 */
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getCurrentItem() { return current; }
}
