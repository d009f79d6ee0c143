/*
 * Handles the /knock admin command and the arena's player events, and all of them share the same
 * Main.configcfg keys. The command writes a spawn point (world name, coordinate vector, yaw and
 * pitch) and a safe-zone height, then saves them to Main.config. The listeners read those keys
 * back. Joining players are teleported to the stored spawn two ticks after the join, and
 * respawning players get it as their respawn location plus a long speed effect. Damage between
 * entities is cancelled at or above the stored height, and an item named "§dSpeed" is used up one
 * at a time for a short, strong boost.
 */
package Commands;

import java.io.IOException;

import main.knockffa.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class KnockConfig implements CommandExecutor, Listener {
	
	/**
	 * Used only as the owner of the delayed join-teleport task in spawnTeleport.
	 */
	private Plugin plugin;

	public KnockConfig(Plugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// p is null for the console, but every use of p sits inside the instanceof Player branch.
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if(cmd.getName().equalsIgnoreCase("knock")) {
			if(sender instanceof Player) {
				// A player without knock.admin gets no reply at all, and the method still returns
				// true.
				if(p.hasPermission("knock.admin")) {
					// Dispatch by argument count: 0 shows the prefix line, 1 shows help only for
					// "help"/"hilfe" (any other single word does nothing), 2 handles "set", and 3
					// or more show help.
					if(args.length == 0) {
						p.sendMessage("");
						p.sendMessage(Main.prefix + "YouTube: §5SAMPLECHANNEL");
						p.sendMessage("");
					} else if (args.length == 1) {
						if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("hilfe")) {
							p.sendMessage("");
							p.sendMessage("§7§l******** §bKnockFFA-Hilfe§7§l********");
							p.sendMessage("§7/Knock set spawn §8- §7Spawn setzen");
							p.sendMessage("§7/Knock set safezone §8- §7Kein-Kit / Kein Schaden Höhe setzen(Spawn Teleport)");
							p.sendMessage("§7/Knock set EffectShop §8- §7Effekte-shop");
							p.sendMessage("§7§l******** §bKnockFFA-Hilfe§7§l********");
							p.sendMessage("");
						}
					} else if(args.length == 2) {
						// With two arguments, "set" plus an unknown second word shows help, while
						// any first word other than "set" does nothing.
						if(args[0].equalsIgnoreCase("set")) {
							if(args[1].equalsIgnoreCase("spawn")) {
								Location ploc = p.getLocation();
								Vector v = ploc.toVector();
								// The spawn is stored as separate keys so onRespawn and
								// spawnTeleport can rebuild a Location from world, vector, yaw and
								// pitch.
								Main.configcfg.set("spawn.world", p.getWorld().getName());
								Main.configcfg.set("spawn.coors", v);
								Main.configcfg.set("spawn.yaw", ploc.getYaw());
								Main.configcfg.set("spawn.pitch", ploc.getPitch());
								try {
									Main.configcfg.save(Main.config);
									p.sendMessage(Main.prefix + "§aSpawnpunkt gesetzt");
								} catch (IOException e) {
									e.printStackTrace();
									p.sendMessage(Main.prefix + "§cSpawnpunkt konnte nicht gesetzt werden!");
								}
							} else if(args[1].equalsIgnoreCase("safezone")) {
								// Only the feet height is kept. Standing at Y 80.0 makes onDmg
								// cancel damage to any entity at Y 80.0 or higher.
								Main.configcfg.set("safezone", p.getLocation().getY());
								try {
									Main.configcfg.save(Main.config);
									p.sendMessage(Main.prefix + "§aSafe-höhe gesetzt");
								} catch (IOException e) {
									e.printStackTrace();
									p.sendMessage(Main.prefix + "§cSafe-höhe konnte nicht gesetzt werden!");
								}
							} else {
								p.sendMessage("");
								p.sendMessage("§7§l******** §bKnockFFA-Hilfe§7§l********");
								p.sendMessage("§7/Knock set spawn §8- §7Spawn setzen");
								p.sendMessage("§7/Knock set safezone §8- §7Kein-Kit / Kein Schaden Höhe setzen(Spawn Teleport)");
								p.sendMessage("§7/Knock set EffectShop §8- §7Effekte-shop");
								p.sendMessage("§7§l******** §bKnockFFA-Hilfe§7§l********");
								p.sendMessage("");
							}
						}
					} else {
						p.sendMessage("");
						p.sendMessage("§7§l******** §bKnockFFA-Hilfe§7§l********");
						p.sendMessage("§7/Knock set spawn §8- §7Spawn setzen");
						p.sendMessage("§7/Knock set safezone §8- §7Kein-Kit / Kein Schaden Höhe setzen(Spawn Teleport)");
						p.sendMessage("§7/Knock set EffectShop §8- §7Effekte-shop");
						p.sendMessage("§7§l******** §bKnockFFA-Hilfe§7§l********");
						p.sendMessage("");
					}
				}
			} else {
				System.out.println("Dies ist ein Spielerbefehl");
			}
		}

		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		spawnTeleport(p);
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		YamlConfiguration.loadConfiguration(Main.config);
		// The spawn.* keys exist once /knock set spawn has been run; until then the respawn
		// location stays the server's.
		if(Main.configcfg.getString("spawn.world") != null) {
			World w = Bukkit.getWorld(Main.configcfg.getString("spawn.world"));
			Vector v = Main.configcfg.getVector("spawn.coors");
			Location spawn = v.toLocation(w);
			spawn.setYaw((float) Main.configcfg.getDouble("spawn.yaw"));
			spawn.setPitch((float) Main.configcfg.getDouble("spawn.pitch"));
			e.setRespawnLocation(spawn);
		}
		// 365000 ticks at 20 per second is about 18250 s (roughly 5 hours). Amplifier 0 is Speed
		// I, and it is given on every respawn whether or not a spawn is set.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 365000, 0));
	}
	
	public void spawnTeleport(Player p) {
		YamlConfiguration.loadConfiguration(Main.config);
		
		// Teleport a few ticks later so the join has completed
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			@Override
			public void run() {
				YamlConfiguration.loadConfiguration(Main.config);
				// The config is read when the task runs, so the spawn in effect 2 ticks (0.1 s)
				// after the join is used. No spawn is set until /knock set spawn has been run.
				if(Main.configcfg.getString("spawn.world") == null) {
					return;
				}
				World w = Bukkit.getWorld(Main.configcfg.getString("spawn.world"));
				Vector v = Main.configcfg.getVector("spawn.coors");
				Location spawn = v.toLocation(w);
				spawn.setYaw((float) Main.configcfg.getDouble("spawn.yaw"));
				spawn.setPitch((float) Main.configcfg.getDouble("spawn.pitch"));
				p.teleport(spawn);
			}
		}, 2L);
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Both the item and its display name are checked before the name is compared. The
		// comparison ignores case, so "§dspeed" also matches.
		if(e.getItem() != null && e.getItem().getItemMeta().getDisplayName() != null) {
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dSpeed")) {
					// 60 ticks is 3 s, and amplifier 4 is Speed V.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 4));
					// Removes one of the held stack.
					ItemStack one = p.getInventory().getItemInHand().clone();
					one.setAmount(1);
					p.getInventory().removeItem(one);
			}
		}
	}
	
	// No PvP at or above the configured safe-zone height
	@EventHandler
	public void onDmg(EntityDamageByEntityEvent e) {
		// The victim's height is tested, not the damager's. Before /knock set safezone has run,
		// getDouble returns 0, so damage is cancelled for any entity at Y 0 or above.
		if(e.getEntity().getLocation().getY() >= Main.configcfg.getDouble("safezone")) {
			e.setCancelled(true);
			// The message goes to whatever entity dealt the damage.
			e.getDamager().sendMessage(Main.prefix + "hier ist §4PvP §7aus!");
		}
	}

}
