// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	public int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public void setAmount(int amount) { this.amount = amount; }
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	/**
	 * Compares only type and display name; Bukkit compares all meta.
	 */
	boolean isSimilar(ItemStack o) { return o.type == type && Objects.equals(o.meta.getDisplayName(), meta.getDisplayName()); }

	public ItemStack clone() {
		ItemStack c = new ItemStack(type, amount);
		// Shares the meta object, unlike Bukkit's copy.
		c.meta = meta;
		return c;
	}

	public String toString() { return type + " x" + amount + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()); }
}
