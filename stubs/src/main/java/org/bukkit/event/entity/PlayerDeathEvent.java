// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
	private final Player player;
	/**
	 * Public field here; Bukkit exposes it only through getDeathMessage.
	 */
	public String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		this.player = player;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() { return player; }
	public void setDeathMessage(String message) { deathMessage = message; }
}
