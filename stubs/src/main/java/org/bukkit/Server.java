// Stand-in for a Minecraft server: loads the plugins in ./plugins and takes a console line for each
// thing a player does, printing what players see and feel.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface, and its setServer accepts only one server; this class sets the
 * static field in its constructor, so each new one replaces the last.
 */
public class Server {
	public final Map<String, Player> players = new HashMap<>();
	public final Set<String> ops = new HashSet<>();
	public final Map<String, World> worlds = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Plugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender("CONSOLE");

	public Server() {
		worlds.put("world", new World("world"));
		Bukkit.server = this;
	}

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			server.enable(loader, loader.findResource("plugin.yml"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.line(line);
		}
		server.stop();
		System.exit(0);
	}

	/** Registers the commands of the plugin.yml, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void enable(ClassLoader loader, URL pluginYml) throws IOException {
		Map<String, Object> yml;
		try (InputStream in = pluginYml.openStream()) {
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
		if (cmds != null) {
			cmds.forEach((name, c) -> commands.put(name, new Command(name, c == null ? null : (String) c.get("permission"))));
		}
		System.out.println("Enabling " + yml.get("name") + " v" + yml.get("version"));
		try {
			Plugin plugin = (Plugin) Class.forName((String) yml.get("main"), true, loader).newInstance();
			plugins.add(plugin);
			plugin.onEnable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Handles one console line, then lets 20 ticks pass. */
	public void line(String line) {
		String[] a = line.replace('&', '§').trim().split(" +");
		Player p = players.get(a.length > 1 ? a[1] : "");
		try {
			switch (a[0]) {
			case "join":
				// Each join builds a new Player at world 0 64 0 with an empty inventory, so
				// nothing from an earlier visit returns, unlike a real server's saved player data.
				p = new Player(a[1], new Location(worlds.get("world"), 0, 64, 0));
				players.put(a[1], p);
				PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + a[1] + " joined the game");
				pluginManager.callEvent(join);
				broadcast(join.joinMessage);
				break;
			case "quit":
				players.remove(a[1]);
				PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + a[1] + " left the game");
				pluginManager.callEvent(quit);
				broadcast(quit.quitMessage);
				break;
			case "op":
				ops.add(a[1]);
				break;
			case "tp":
				p.teleport(new Location(p.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				break;
			case "cmd":
				dispatch(p, a, 2);
				break;
			case "console":
				dispatch(console, a, 1);
				break;
			case "give":
				ItemStack item = new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1);
				if (a.length > 4) {
					item.getItemMeta().setDisplayName(String.join(" ", Arrays.copyOfRange(a, 4, a.length)));
				}
				p.getInventory().addItem(item);
				break;
			case "use":
				p.getInventory().held = Integer.parseInt(a[2]);
				pluginManager.callEvent(new PlayerInteractEvent(p, p.getInventory().getItemInHand()));
				break;
			case "click":
				Inventory inv = p.open == null ? p.getInventory() : p.open;
				int raw = Integer.parseInt(a[2]);
				// Raw slots past the top inventory map straight to player slot raw minus its size
				// here, whereas Bukkit puts the player's main rows first and the hotbar last.
				ItemStack clicked = raw < inv.getSize() ? inv.getItem(raw) : p.getInventory().getItem(raw - inv.getSize());
				pluginManager.callEvent(new InventoryClickEvent(p, inv, raw, clicked));
				break;
			case "hit":
				Player victim = players.get(a[2]);
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(p, victim);
				pluginManager.callEvent(hit);
				if (!hit.isCancelled()) {
					victim.killer = p;
					System.out.println("[" + a[2] + " is hit by " + a[1] + "]");
				}
				break;
			case "die":
				p.getInventory().clear();
				p.effects.clear();
				PlayerDeathEvent death = new PlayerDeathEvent(p, a[1] + (p.killer == null ? " fell out of the world" : " was knocked into the void by " + p.killer.getName()));
				pluginManager.callEvent(death);
				broadcast(death.deathMessage);
				p.killer = null;
				break;
			case "place":
				int slot = Integer.parseInt(a[2]);
				ItemStack held = p.getInventory().getItem(slot);
				if (held == null || !held.getType().isBlock()) {
					System.out.println("[nothing to place]");
					break;
				}
				Block block = p.getWorld().getBlockAt(Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]));
				block.setType(held.getType());
				if (--held.amount == 0) {
					p.getInventory().setItem(slot, null);
				}
				// The event comes after the block is set and the item is used, and a cancellation
				// is ignored, while Bukkit undoes a cancelled placement.
				pluginManager.callEvent(new BlockPlaceEvent(block));
				break;
			case "sign":
				String[] lines = Arrays.copyOf(String.join(" ", Arrays.copyOfRange(a, 2, a.length)).split("\\|"), 4);
				for (int i = 0; i < 4; i++) {
					lines[i] = lines[i] == null ? "" : lines[i];
				}
				pluginManager.callEvent(new SignChangeEvent(lines));
				System.out.println("[sign: " + String.join(" | ", lines) + "]");
				break;
			case "inv":
				p.effects.values().removeIf(end -> end <= scheduler.now);
				System.out.println("[" + p.getInventory() + " held " + p.getInventory().held + "; at " + p.getLocation() + "; effects " + p.effects.keySet() + "]");
				break;
			case "wait":
				scheduler.tick(Long.parseLong(a[1]));
				break;
			default:
				System.out.println("[unknown line]");
			}
		} catch (RuntimeException e) {
			System.out.println("[cannot do that: " + e + "]");
		}
		// Time passes only here and in wait, not on a clock: every line, even one that failed,
		// lets 20 ticks go by.
		scheduler.tick(20);
	}

	private static void broadcast(String message) {
		if (message != null) {
			System.out.println(message);
		}
	}

	/** Runs /COMMAND ARGS… for the sender; without the command's permission the sender gets its permission message. */
	private void dispatch(CommandSender sender, String[] a, int at) {
		Command c = commands.get(a[at].toLowerCase());
		if (c == null) {
			sender.sendMessage("Unknown command.");
		} else if (c.permission != null && !sender.hasPermission(c.permission)) {
			sender.sendMessage(c.permissionMessage != null ? c.permissionMessage : "§cI'm sorry, but you do not have permission to perform this command.");
		} else {
			try {
				c.executor.onCommand(sender, c, a[at], Arrays.copyOfRange(a, at + 1, a.length));
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
