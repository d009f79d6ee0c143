// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	public long now;
	private final List<Object[]> tasks = new ArrayList<>();

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] {now + Math.max(1, delay), task});
	}

	/** Lets ticks pass and runs each task that falls due; what a task throws is printed. */
	public void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (Object[] t : new ArrayList<>(tasks)) {
				if ((long) t[0] <= now) {
					tasks.remove(t);
					try {
						((Runnable) t[1]).run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
