// Stand-in for the Bukkit API: only what the plugin calls.
package org.bukkit;

public enum Sound { LEVEL_UP }
