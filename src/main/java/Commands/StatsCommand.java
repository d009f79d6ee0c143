/*
 * Shows kills, deaths, K/D and coins read from Main.playerdatacfg under "spieler.<uuid>.kills",
 * ".tode" and ".coins". With no arguments the sender sees their own stats. With arguments, the
 * stats of the online player named by the first argument are shown, and that player is told who
 * viewed them. Console senders get only a refusal message.
 */
package Commands;

import main.knockffa.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Null for the console, and used only inside the player branch.
		Player p = sender instanceof Player ? (Player) sender : null;

			if(sender instanceof Player) {
				if(args.length == 0) {
					// Keys are built from the UUID, so the record does not depend on the current
					// name. getInt returns 0 for missing keys, so a player with no entries shows
					// 0, 0, K/D 0.0 and 0 coins.
					int kills = Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".kills");
					int tode = Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".tode");
					int coins = Main.playerdatacfg.getInt("spieler." + p.getUniqueId() + ".coins");
					// Cast first so the division is done in double. Example: 7 kills, 3 deaths
					// gives 2.333…, and rounding 233.33 to 233 shows 2.33. With no deaths the K/D is
					// the kills.
					double kd = (double)kills/Math.max(tode, 1);
					kd = Math.round(kd*100)/100.0;
					p.sendMessage("");
					p.sendMessage("");
					p.sendMessage("§8» §2Kills §8«");
					p.sendMessage("§8» §a" + kills);
					p.sendMessage("");
					p.sendMessage("§8» §4Tode §8«");
					p.sendMessage("§8» §c" + tode);
					p.sendMessage("");
					p.sendMessage("§8» §2K§8/§4D §8«");
					p.sendMessage("§8» §c" + kd);
					p.sendMessage("");
					p.sendMessage("§8» §eCoins §8«");
					p.sendMessage("§8» §c" + coins);
				} else if(args.length == 1) {
					// Bukkit.getPlayer looks only at online players and returns null otherwise,
					// which leads to the offline/private message.
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						int kills = Main.playerdatacfg.getInt("spieler." + t.getUniqueId() + ".kills");
						int tode = Main.playerdatacfg.getInt("spieler." + t.getUniqueId() + ".tode");
						int coins = Main.playerdatacfg.getInt("spieler." + t.getUniqueId() + ".coins");
						// Same double division and two-decimal rounding as the own-stats branch,
						// with deaths raised to at least 1.
						double kd = (double)kills/Math.max(tode, 1);
						kd = Math.round(kd*100)/100.0;
						p.sendMessage("");
						p.sendMessage("       §aStats §7von §e" + t.getName());
						p.sendMessage("");
						p.sendMessage("§8» §2Kills §8«");
						p.sendMessage("§8» §a" + kills);
						p.sendMessage("");
						p.sendMessage("§8» §4Tode §8«");
						p.sendMessage("§8» §c" + tode);
						p.sendMessage("");
						p.sendMessage("§8» §2K§8/§4D §8«");
						p.sendMessage("§8» §c" + kd);
						p.sendMessage("");
						p.sendMessage("§8» §eCoins §8«");
						p.sendMessage("§8» §c" + coins);
						// The target is notified even when they named themselves.
						t.sendMessage(Main.prefix + ChatColor.YELLOW + p.getName() + "§7 hat deine §aStats §7abgerufen!");
					} else {
						p.sendMessage(Main.prefix + "Der Spieler ist §coffline §8/ §7Die §aStats §7sind §eprivat§7!");
					}
				} else {
					// With two or more arguments only args[0] is read, and the output is the same
					// as in the one-argument branch.
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						int kills = Main.playerdatacfg.getInt("spieler." + t.getUniqueId() + ".kills");
						int tode = Main.playerdatacfg.getInt("spieler." + t.getUniqueId() + ".tode");
						int coins = Main.playerdatacfg.getInt("spieler." + t.getUniqueId() + ".coins");
						double kd = (double)kills/Math.max(tode, 1);
						kd = Math.round(kd*100)/100.0;
						p.sendMessage("");
						p.sendMessage("       §aStats §7von §e" + t.getName());
						p.sendMessage("");
						p.sendMessage("§8» §2Kills §8«");
						p.sendMessage("§8» §a" + kills);
						p.sendMessage("");
						p.sendMessage("§8» §4Tode §8«");
						p.sendMessage("§8» §c" + tode);
						p.sendMessage("");
						p.sendMessage("§8» §2K§8/§4D §8«");
						p.sendMessage("§8» §c" + kd);
						p.sendMessage("");
						p.sendMessage("§8» §eCoins §8«");
						p.sendMessage("§8» §c" + coins);
						t.sendMessage(Main.prefix + ChatColor.YELLOW + p.getName() + "§7 hat deine §aStats §7abgerufen!");
					} else {
						p.sendMessage(Main.prefix + "Der Spieler ist §coffline §8/ §7Die §aStats §7sind §eprivat§7!");
					}
				}
			} else {
				sender.sendMessage("Dies ist ein spieler befehl!");
			}

		// Always true, so Bukkit never prints the usage text, not even for the console.
		return true;
	}

}
