/*
 * On each player death, raises the dead player's tode count in the shared player data and, if a
 * killer is recorded, that killer's kills, both under spieler.<uuid>. It then writes that data to
 * its file.
 */
package Listener;

import java.io.IOException;

import main.knockffa.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DamageEvents implements Listener {
	
	//VARIABLEN + KONSTRUKTOR
	
	public DamageEvents() {
		
	}
	
	
	//EVENTS
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// Every death counts for the dead player, a kill only for a player killer.
		Player p = e.getEntity();
		Player k = p.getKiller();
		
		Main.playerdatacfg.set("spieler." + p.getUniqueId() + ".tode", Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".tode") + 1);
		
		if (k instanceof Player) {
			Main.playerdatacfg.set("spieler." + k.getUniqueId() + ".kills", Main.playerdatacfg.getInt("spieler." + k.getUniqueId() + ".kills") + 1);
		}
		
		try {
			Main.playerdatacfg.save(Main.playerdata);
		} catch (IOException e1) {
			// A failed write is only printed, and the raised counts stay in memory.
			e1.printStackTrace();
		}
	}
	
}
