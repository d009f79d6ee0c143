// Stand-in for the Bukkit API.
package org.bukkit.event;

/** Every event can be cancelled here; the real API has Cancellable for that. */
public class Event {
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
