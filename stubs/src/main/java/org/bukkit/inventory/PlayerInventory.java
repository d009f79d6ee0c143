// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public int held;

	public PlayerInventory() { super(36, "inventory"); }

	public ItemStack getItemInHand() { return getItem(held); }
}
