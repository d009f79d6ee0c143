/*
 * Keeps each player's coin balance in the shared player-data configuration under
 * spieler.<uuid>.coins and saves the file after every change. Joining creates a zero balance when
 * none exists, and each kill by a player adds 50 to the killer's balance.
 */
package Listener;

import java.io.IOException;

import main.knockffa.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Coins implements Listener {
	
	//VARIABLEN + KONSTRUKTOR
	
	public Coins() {
		
	}
	
	
	//EVENTS
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(Main.playerdatacfg.getString("spieler." + p.getUniqueId() + ".coins") == null) {
			Main.playerdatacfg.set("spieler." + p.getUniqueId() + ".coins", 0);
			
			try {
				Main.playerdatacfg.save(Main.playerdata);
				
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player k = e.getEntity().getKiller();
		
		// getKiller returns null when no player caused the death, and instanceof is false for
		// null, so such deaths pay nothing.
		if (k instanceof Player ){
			Main.playerdatacfg.set("spieler." + k.getUniqueId() + ".coins", Main.playerdatacfg.getInt("spieler." + k.getUniqueId() + ".coins") + 50);
			
			try {
				Main.playerdatacfg.save(Main.playerdata);
			} catch (IOException e1) {
				e1.printStackTrace();
			}			
		}
	}
	
	
}
