// Stand-in for the Bukkit API: only what the plugin calls.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();
	void onDisable();
}
