// Stand-in for the Bukkit API.
package org.bukkit.command;

/** A command from plugin.yml; the real API has it as PluginCommand. */
public class Command {
	private final String name;
	public final String permission;
	public String permissionMessage;
	public CommandExecutor executor;

	public Command(String name, String permission) {
		this.name = name;
		this.permission = permission;
	}

	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public void setPermissionMessage(String message) { permissionMessage = message; }
}
