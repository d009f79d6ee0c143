// Stand-in for the Bukkit API: only what the plugin calls.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public int held;

	public PlayerInventory() { super(36, "inventory"); }

	public ItemStack getItemInHand() { return getItem(held); }
}
