/*
 * Bukkit plugin entry point. On enable it loads config.yml and playerdata.yml from
 * plugins/KnockFFA into static fields, creates the MySQL helper, registers the listeners and the
 * knock and stats command executors, and closes the helper on disable. It also respawns dead
 * players automatically. When a player interacts while holding a skull item, it prints their
 * kills, deaths, K/D and coins from playerdata.yml.
 */
package main.knockffa.main;

import Commands.KnockConfig;
import Commands.StatsCommand;

import Listener.BlockEvent;
import Listener.BuildBySign;
import Listener.Coins;
import Listener.DamageEvents;
import Listener.InvOptionen;
import Listener.Messages;
import Listener.Shop;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
		
	public static String prefix = "§bKnockFFA §8| §7";
	public static File config;
	/**
	 * These fields are static, so other classes read the loaded YAML through Main without holding
	 * a plugin reference. They stay null until onEnable has run.
	 */
	public static YamlConfiguration configcfg;
	public static File playerdata;
	/**
	 * Player stats live under spieler.<uuid>.kills, .tode and .coins.
	 */
	public static YamlConfiguration playerdatacfg;
	public static MySQL mysql;
	
	public void onEnable() {
		
		config = new File("plugins/KnockFFA", "config.yml");
		configcfg = YamlConfiguration.loadConfiguration(config);
		mysql = new MySQL();
		playerdata = new File("plugins/KnockFFA", "playerdata.yml");
		playerdatacfg = YamlConfiguration.loadConfiguration(playerdata);
		
		PluginManager pm = Bukkit.getPluginManager();
		
		// Registering this instance is what activates onDeath and getStats below.
		pm.registerEvents(this, this);
		pm.registerEvents(new BlockEvent(this), this);
		pm.registerEvents(new Messages(this), this);
		pm.registerEvents(new DamageEvents(), this);
		pm.registerEvents(new Coins(), this);
		pm.registerEvents(new KnockConfig(this), this);
		pm.registerEvents(new InvOptionen(), this);
		pm.registerEvents(new BuildBySign(), this);
		pm.registerEvents(new Shop(), this);
		
		Bukkit.getPluginCommand("knock").setExecutor(new KnockConfig(this));
		Bukkit.getPluginCommand("stats").setExecutor(new StatsCommand());
		Bukkit.getPluginCommand("knock").setPermissionMessage(prefix + "YouTube: §5SAMPLECHANNEL");
	}
	
	public void onDisable() {
		mysql.close(); 
	}
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = e.getEntity();
			// Respawn the player automatically shortly after death
			Bukkit.getScheduler().runTaskLater(this, new Runnable() {
				public void run() {
					// The task runs two server ticks after the death event, once that event has
					// been handled.
					p.spigot().respawn();
				}
			}, 2);
		}
	}
	@EventHandler
	public void getStats(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		// getInt returns 0 for a missing path, so a player with no entry sees all zeros.
		int kills = Main.playerdatacfg.getInt("spieler."+p.getUniqueId()+".kills");
		int tode = Main.playerdatacfg.getInt("spieler."+p.getUniqueId()+".tode");
		int coins = Main.playerdatacfg.getInt("spieler."+p.getUniqueId()+".coins");
		// With no recorded deaths the K/D is the kills.
		double kd = (double) kills / Math.max(tode, 1);
		// Rounds to two decimals. For example, 7 kills and 3 deaths give 2.333..., which times 100
		// is 233.33, rounds to 233 and divides back to 2.33.
		kd = Math.round(kd * 100.0) / 100.0;
		// Stats are read on every interaction, but they are only sent when the held item is a
		// skull.
		if(e.getItem() != null && e.getItem().getType() == Material.SKULL_ITEM) {
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("§8» §2Kills §8«");
			p.sendMessage("§8» §a" + kills);
			p.sendMessage("");
			p.sendMessage("§8» §4Tode §8«");
			p.sendMessage("§8» §c" + tode);
			p.sendMessage("");
			p.sendMessage("§8» §2K§8/§4D §8«");
			p.sendMessage("§8» §c" + kd);
			p.sendMessage("");
			p.sendMessage("§8» §eCoins §8«");
			p.sendMessage("§8» §c" + coins);
			p.sendMessage("");
			
		}
	}

}
