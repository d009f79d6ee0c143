// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Only players are entities here. */
public class EntityDamageByEntityEvent extends Event {
	private final Player damager, entity;

	public EntityDamageByEntityEvent(Player damager, Player entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Player getDamager() { return damager; }
	public Player getEntity() { return entity; }
}
