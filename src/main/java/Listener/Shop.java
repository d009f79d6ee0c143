/*
 * Runs a coin shop: interacting while holding an item named §eShop opens a nine-slot menu titled
 * §eShop, and clicks in that menu buy goods. Clicks are recognised by the inventory title, then
 * matched by the clicked item's material: feather, gold block, snowball or sandstone. Each
 * purchase checks the balance in the shared player-data configuration, subtracts the price, grants
 * the goods and saves the file. Prices in the menu labels are only text; the amounts actually
 * charged are the literals in each branch, so both must change together.
 */
package Listener;

import java.io.IOException;

import main.knockffa.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Shop implements Listener {
	
	
	//VARIABLEN + KONSTRUKTOR
	
	public Shop() {
		
	}
	
	
	//EVENTS
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// An item that was never renamed has a null display name, so that case is checked before
		// the comparison.
		if(e.getItem() != null && e.getItem().getItemMeta().getDisplayName() != null) {
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eShop")) {
				
				// A new inventory with no holder is built on every use; its title is what onShop
				// later recognises.
				Inventory inv = Bukkit.createInventory(null, 9, "§eShop");
				
					ItemStack Speed = new ItemStack(Material.FEATHER);
					ItemMeta Speedmet = Speed.getItemMeta();
					Speedmet.setDisplayName("§dSpeed §f- §7200 §eCoins");
					Speed.setItemMeta(Speedmet);
					
					ItemStack extrablock = new ItemStack(Material.GOLD_BLOCK, 16);
					ItemMeta extrablockmet = extrablock.getItemMeta();
					extrablockmet.setDisplayName("§6Goldblöcke §f- §7200 §eCoins");
					extrablock.setItemMeta(extrablockmet);
					
					ItemStack schneeball = new ItemStack(Material.SNOW_BALL, 16);
					ItemMeta schneeballmet = schneeball.getItemMeta();
					schneeballmet.setDisplayName("§bSchneebälle §f- §7200 §eCoins");
					schneeball.setItemMeta(schneeballmet);
					
					ItemStack sandstein = new ItemStack(Material.SANDSTONE, 8);
					ItemMeta sandsteinmet = sandstein.getItemMeta();
					sandsteinmet.setDisplayName("§7Blöcke §f- §715 §eCoins");
					sandstein.setItemMeta(sandsteinmet);			
				
				// Slots 1, 3, 5 and 7 leave empty gaps between the four offers in the nine-slot
				// row.
				inv.setItem(1, Speed);
				inv.setItem(3, extrablock);
				inv.setItem(5, schneeball);
				inv.setItem(7, sandstein);
				
				p.openInventory(inv);
			} 
		} 
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onShop(InventoryClickEvent e) {	
		// The title is the only marker of the shop menu, so any other inventory with the title
		// §eShop is treated the same way.
		if(e.getInventory().getName().equalsIgnoreCase("§eShop")) {
			
			// Cancelling every click in the menu keeps the displayed goods from being taken,
			// including clicks that end in the early return below.
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			
			// Clicks outside any slot have no item, and clicks below the shop's nine slots are in the
			// player's own inventory
			if(e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
				return;
			}
			
			// Only the material decides the offer, so the four branches below must keep the same
			// materials as the slots filled in onInteract.
			if(e.getCurrentItem().getType().equals(Material.FEATHER)) {
				YamlConfiguration.loadConfiguration(Main.playerdata);
				
				// getInt yields 0 for a missing balance, so a player without an entry is refused.
				// Example: with 230 coins the check passes, the balance drops to 30, and a second
				// click is refused with 30/200.
				if(Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") >= 200) {
					
					Main.playerdatacfg.set("spieler." + p.getUniqueId() + ".coins", (Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") - 200));
					
					// Duration is in ticks: 365000 at 20 ticks per second is about five hours;
					// amplifier 2 means Speed level III.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 365000, 2));
					
					p.sendMessage(Main.prefix + "§dSpeed §aerfolgreich §7gekauft!");
					
					//Save Player Data
					try {
						Main.playerdatacfg.save(Main.playerdata);
					} catch (IOException ex) {
						ex.printStackTrace();
						}
					
				} else {
					p.sendMessage(Main.prefix + "Du hast zu wenig §eCoins§7! §e" + Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") + "§8/§e200");
				}
			}
			
			if(e.getCurrentItem().getType().equals(Material.GOLD_BLOCK)) {
				YamlConfiguration.loadConfiguration(Main.playerdata);
				
				if(Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") >= 200) {
					
					Main.playerdatacfg.set("spieler." + p.getUniqueId() + ".coins", (Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") - 200));
					
					// A new stack is built with a plain name, without the price shown on the menu
					// item, instead of handing out the clicked item.
					ItemStack extrablock = new ItemStack(Material.GOLD_BLOCK, 16);
					ItemMeta extrablockmet = extrablock.getItemMeta();
					extrablockmet.setDisplayName("§6Goldblöcke");
					extrablock.setItemMeta(extrablockmet);
					
					p.getInventory().addItem(extrablock);
					
					p.sendMessage(Main.prefix + "§6Blöcke §aerfolgreich §7gekauft!");
					
					//Save Player Data
					try {
						Main.playerdatacfg.save(Main.playerdata);
					} catch (IOException ex) {
						ex.printStackTrace();
						}
					
				} else {
					p.sendMessage(Main.prefix + "Du hast zu wenig §eCoins§7! §e" + Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") + "§8/§e200");
				}
			}
			
			if(e.getCurrentItem().getType().equals(Material.SNOW_BALL)) {
				YamlConfiguration.loadConfiguration(Main.playerdata);
				
				if(Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") >= 200) {
					
					Main.playerdatacfg.set("spieler." + p.getUniqueId() + ".coins", (Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") - 200));
					
					ItemStack schneeball = new ItemStack(Material.SNOW_BALL, 16);
					ItemMeta schneeballmet = schneeball.getItemMeta();
					schneeballmet.setDisplayName("§bSchneebälle");
					schneeball.setItemMeta(schneeballmet);
					
					p.getInventory().addItem(schneeball);
					
					p.sendMessage(Main.prefix + "§bSchneebälle §aerfolgreich §7gekauft!");
					
					//Save Player Data
					try {
						Main.playerdatacfg.save(Main.playerdata);
					} catch (IOException ex) {
						ex.printStackTrace();
						}
					
				} else {
					p.sendMessage(Main.prefix + "Du hast zu wenig §eCoins§7! §e" + Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") + "§8/§e200");
				}
			}
			
			if(e.getCurrentItem().getType().equals(Material.SANDSTONE)) {
				YamlConfiguration.loadConfiguration(Main.playerdata);
				
				// Sandstone is the cheap offer: 15 coins for 8 blocks, so 40 coins cover two
				// purchases and leave 10.
				if(Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") >= 15) {
					
					Main.playerdatacfg.set("spieler." + p.getUniqueId() + ".coins", (Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") - 15));
					
					ItemStack sandstein = new ItemStack(Material.SANDSTONE, 8);
					ItemMeta sandsteinmet = sandstein.getItemMeta();
					sandsteinmet.setDisplayName("§7Blöcke");
					sandstein.setItemMeta(sandsteinmet);
					
					p.getInventory().addItem(sandstein);
					
					p.sendMessage(Main.prefix + "§7Blöcke §aerfolgreich §7gekauft!");
					
					//Save Player Data
					try {
						Main.playerdatacfg.save(Main.playerdata);
					} catch (IOException ex) {
						ex.printStackTrace();
						}
					
				} else {
					// The shortfall message repeats the price, so the 15 here must match the check
					// above.
					p.sendMessage(Main.prefix + "Du hast zu wenig §eCoins§7! §e" + Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins") + "§8/§e15");
				}
			}
			
			}
	}
}
