// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	public final ItemStack[] items;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() { return name; }
	public int getSize() { return items.length; }
	/**
	 * An out-of-range slot gives null here; Bukkit throws.
	 */
	public ItemStack getItem(int slot) { return slot < 0 || slot >= items.length ? null : items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { java.util.Arrays.fill(items, null); }

	/** Adds to the first similar stack, else to the first empty slot. */
	public void addItem(ItemStack... add) {
		// Stacks merge past the maximum stack size, and leftovers are dropped rather than returned
		// as in Bukkit.
		for (ItemStack a : add) {
			int free = -1;
			for (int i = 0; i < items.length && a != null; i++) {
				if (items[i] == null) {
					free = free < 0 ? i : free;
				} else if (items[i].isSimilar(a)) {
					items[i].amount += a.amount;
					a = null;
				}
			}
			if (a != null && free >= 0) {
				items[free] = a;
			}
		}
	}

	/** Takes as many similar items as each stack holds. */
	public void removeItem(ItemStack... remove) {
		for (ItemStack r : remove) {
			int left = r.amount;
			for (int i = 0; i < items.length && left > 0; i++) {
				if (items[i] != null && items[i].isSimilar(r)) {
					int take = Math.min(left, items[i].amount);
					left -= take;
					items[i].amount -= take;
					if (items[i].amount == 0) {
						items[i] = null;
					}
				}
			}
		}
	}

	public String toString() {
		StringBuilder s = new StringBuilder(name + ":");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				s.append(" ").append(i).append("=").append(items[i]).append(";");
			}
		}
		return s.toString();
	}
}
