/*
 * Rewrites a sign whose first line reads [BUILDER], case ignored, into a coloured builder credit
 * that frames the name typed on line two.
 */
package Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class BuildBySign implements Listener {
	
	//VARIABLEN + KONSTRUKTOR
	
	public BuildBySign() {
		
	}
	
	
	//EVENT
	
	@EventHandler
	public void onSignPlace(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("[BUILDER]")) {
			e.setLine(0, "§cGebaut von");
			e.setLine(1, "§e» §7" + e.getLine(1) + " §e«");
		}
	}
	
}
