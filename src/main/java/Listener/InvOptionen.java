/*
 * Resets a player's inventory to the same three named items each time they join and each time they
 * respawn: a chest, a skull and sugar. These land in slots 0, 1 and 2 because the inventory was
 * just cleared.
 */
package Listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvOptionen implements Listener {
	
	//VARIABLEN + KONSTRUKTOR
	
	public InvOptionen() {
		
	}
	
	
	//EVENTS
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		giveItems(e.getPlayer());
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		giveItems(e.getPlayer());
	}
	
	// Shop, stats skull and the speed item; the shop tells its own speed offer by FEATHER, so this
	// one is SUGAR.
	public void giveItems(Player p) {
		// Clearing first keeps repeated joins and respawns from stacking more copies, and it also
		// removes anything bought in the shop.
		p.getInventory().clear();
		
		ItemStack shop = new ItemStack(Material.CHEST);
		ItemMeta shopmet = shop.getItemMeta();
		shopmet.setDisplayName("§eShop");
		shop.setItemMeta(shopmet);
		
		ItemStack stats = new ItemStack(Material.SKULL_ITEM);
		ItemMeta statsmet = stats.getItemMeta();
		statsmet.setDisplayName("§aStats");
		stats.setItemMeta(statsmet);
		
		ItemStack speed = new ItemStack(Material.SUGAR);
		ItemMeta speedmet = speed.getItemMeta();
		speedmet.setDisplayName("§dSpeed");
		speed.setItemMeta(speedmet);
		
		p.getInventory().addItem(shop, stats, speed);
	}
	
}
