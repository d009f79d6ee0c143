// Stand-in for the Bukkit API.
package org.bukkit.command;

/** The console; Player extends it. Each message is printed as [NAME] text. */
public class CommandSender {
	private final String name;

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public boolean hasPermission(String permission) { return true; }
}
