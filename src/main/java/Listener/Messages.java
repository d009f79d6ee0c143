/*
 * Replaces the server's default join, quit and death broadcasts with prefixed messages. A death
 * caused by a player is announced only to the two players involved, with a level-up sound for the
 * killer; every other death passes silently.
 */
package Listener;

import main.knockffa.main.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Messages implements Listener{
	
	//VARIABLEN + KONSTRUKTOR
	Plugin plugin;
	
	public Messages(Plugin plugin) {
		this.plugin = plugin;
	}
	
	//EVENTS
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// Clearing the message suppresses the broadcast for every death, including those with no
		// killing player.
		e.setDeathMessage(null);
		
		if(e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity();
			Player k = e.getEntity().getKiller();
			
			p.sendMessage(Main.prefix + "§cDu wurdest von " + k.getDisplayName() + " §cgetötet!");
			k.sendMessage(Main.prefix + "§aDu hast " + p.getDisplayName() + " §agetötet!");
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 1F, 1F);
		}
	}
		
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.setJoinMessage(Main.prefix + "§f§l+ §a" + e.getPlayer().getName());
		
		// Ninety-nine empty lines scroll earlier chat out of the joining player's view.
		for (int i = 0; i < 99; i++) {
			e.getPlayer().sendMessage("");
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage(Main.prefix + "§f§l- §c" + e.getPlayer().getName());
	}
}
