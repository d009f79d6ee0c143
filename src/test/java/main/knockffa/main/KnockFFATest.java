/*
 * Runs the plugin end to end on the scripted Server. Before each test the config and player-data
 * files are deleted, System.out is captured and plugin.yml is loaded from the class path. Console
 * lines are then fed in, and the printed text or the saved YAML is checked. Main.playerdatacfg is
 * edited and read directly to set up coins, kills and deaths without playing them out.
 */
package main.knockffa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each test loads the plugin as the stand-in server does and types console lines at it. */
public class KnockFFATest {
	private static final File CONFIG = new File("plugins/KnockFFA/config.yml");
	private static final File PLAYERDATA = new File("plugins/KnockFFA/playerdata.yml");
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws IOException {
		// Deleting both files gives every test the defaults; a spawn or balance left from another
		// test would change its teleports and coin checks.
		CONFIG.delete();
		PLAYERDATA.delete();
		// From here on printing fills the buffer, so restore must put the console back, and JUnit
		// runs it even when a test fails.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		boot();
	}

	private void boot() throws IOException {
		server = new Server();
		server.enable(getClass().getClassLoader(), getClass().getResource("/plugin.yml"));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/** Handles the lines and returns what they printed. */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private String key(String name, String field) {
		// The UUID is taken from the live Player, so the name must have joined this server, or get
		// returns null and this throws.
		return "spieler." + server.players.get(name).getUniqueId() + "." + field;
	}

	private int saved(String name, String field) {
		return YamlConfiguration.loadConfiguration(PLAYERDATA).getInt(key(name, field));
	}

	/** Spawn and safe height at 90, both players below it. */
	private void arena() {
		// Alice is made op before the set commands, since the knock test shows that a non-op gets
		// only the YouTube line.
		run("op Alice", "join Alice", "join Bob", "tp Alice 0 90 0", "cmd Alice knock set spawn", "cmd Alice knock set safezone", "tp Alice 0 50 0", "tp Bob 0 50 0");
	}

	@Test
	public void startAndStop() {
		assertNotNull(server.commands.get("knock").executor);
		assertNotNull(server.commands.get("stats").executor);
		assertTrue(run("join Alice").contains("§bKnockFFA §8| §7§f§l+ §aAlice"));
		server.stop();
	}

	@Test
	public void knock() {
		run("op Alice", "join Alice", "join Bob");
		assertTrue(run("cmd Alice knock").contains("[Alice] §bKnockFFA §8| §7YouTube: §5SAMPLECHANNEL"));
		for (String args : new String[] {"help", "hilfe", "set foo", "a b c"}) {
			assertTrue(args, run("cmd Alice knock " + args).contains("[Alice] §7/Knock set spawn §8- §7Spawn setzen"));
		}
		assertEquals("[Bob] §bKnockFFA §8| §7YouTube: §5SAMPLECHANNEL\n", run("cmd Bob knock help"));
		assertEquals("Dies ist ein Spielerbefehl\n", run("console knock"));
	}

	@Test
	public void spawn() throws IOException {
		run("op Alice", "join Alice", "tp Alice 10 80 10", "cmd Alice knock set spawn");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals("world", config.getString("spawn.world"));
		assertEquals(80, config.getVector("spawn.coors").y, 0);
		String spawn = "teleported to world 10.0 80.0 10.0";
		assertTrue(run("join Bob").contains("[Bob is " + spawn));
		// Moving Bob to y 0 before he dies shows that the respawn uses the saved spawn, not where
		// he fell, and that it also grants SPEED 1.
		String respawn = run("tp Bob 0 0 0", "die Bob");
		assertTrue(respawn.contains("[Bob gets SPEED 1 for 365000 ticks]"));
		assertTrue(respawn.contains("[Bob is " + spawn));
		// A new Server enables the plugin again, and Carol must still land on the spawn that was
		// set before.
		boot();
		assertTrue(run("join Carol").contains("[Carol is " + spawn));
	}

	@Test
	public void safezone() {
		arena();
		run("tp Bob 0 90 0");
		String safe = run("hit Alice Bob");
		assertTrue(safe.contains("[Alice] §bKnockFFA §8| §7hier ist §4PvP §7aus!"));
		assertFalse(safe.contains("is hit"));
		// So y 90 is still inside the safezone and y 89 is not.
		assertTrue(run("tp Bob 0 89 0", "hit Alice Bob").contains("[Bob is hit by Alice]"));
	}

	@Test
	public void joinAndQuit() {
		assertTrue(run("join Alice").contains("§bKnockFFA §8| §7§f§l+ §aAlice\n"));
		String coins = key("Alice", "coins");
		assertEquals("0", YamlConfiguration.loadConfiguration(PLAYERDATA).getString(coins));
		assertTrue(run("inv Alice").contains("0=CHEST x1 §eShop; 1=SKULL_ITEM x1 §aStats; 2=SUGAR x1 §dSpeed;"));
		assertTrue(run("quit Alice").contains("§bKnockFFA §8| §7§f§l- §cAlice\n"));
		// Editing the balance and joining again checks that a join keeps an existing balance
		// rather than writing 0 over it.
		Main.playerdatacfg.set(coins, 70);
		run("join Alice");
		assertEquals(70, Main.playerdatacfg.getInt(coins));
	}

	@Test
	public void kill() {
		arena();
		// The hit records Alice as Bob's killer, so his death is her kill: 50 coins and one kill
		// for her, one tode for him.
		String kill = run("hit Alice Bob", "die Bob");
		assertTrue(kill.contains("[Bob] §bKnockFFA §8| §7§cDu wurdest von Alice §cgetötet!"));
		assertTrue(kill.contains("[Alice] §bKnockFFA §8| §7§aDu hast Bob §agetötet!"));
		assertTrue(kill.contains("[Alice hears LEVEL_UP]"));
		assertTrue(kill.contains("[Bob is teleported to world 0.0 90.0 0.0"));
		assertEquals(50, saved("Alice", "coins"));
		assertEquals(1, saved("Alice", "kills"));
		assertEquals(1, saved("Bob", "tode"));
		// The killer is cleared after a death, so a second fall without a hit only adds a tode:
		// coins stay 50, kills 1, tode 2.
		assertFalse(run("die Bob").contains("getötet"));
		assertEquals(50, saved("Alice", "coins"));
		assertEquals(1, saved("Alice", "kills"));
		assertEquals(2, saved("Bob", "tode"));
	}

	/** 7 kills, 3 deaths and 120 coins for Alice. */
	private void alicesStats() {
		run("join Alice", "join Bob");
		Main.playerdatacfg.set(key("Alice", "kills"), 7);
		Main.playerdatacfg.set(key("Alice", "tode"), 3);
		Main.playerdatacfg.set(key("Alice", "coins"), 120);
	}

	private void assertStats(String name, String stats) {
		// For 7 kills and 3 deaths the ratio 7 / 3 = 2.333… is expected as 2.33.
		for (String figure : new String[] {"§a7", "§c3", "§c2.33", "§c120"}) {
			// Matching through the newline keeps a figure from passing as the start of a longer
			// one.
			assertTrue(figure, stats.contains("[" + name + "] §8» " + figure + "\n"));
		}
	}

	@Test
	public void stats() {
		alicesStats();
		assertStats("Alice", run("cmd Alice stats"));
		String other = run("cmd Bob stats Alice");
		assertStats("Bob", other);
		assertTrue(other.contains("[Alice] §bKnockFFA §8| §7§eBob§7 hat deine §aStats §7abgerufen!"));
		assertTrue(run("cmd Bob stats Zed").contains("[Bob] §bKnockFFA §8| §7Der Spieler ist §coffline"));
		assertEquals("[CONSOLE] Dies ist ein spieler befehl!\n", run("console stats"));
		// With 0 deaths the ratio is the kill count itself, 7.0; Bob, with nothing recorded, shows
		// 0.0.
		Main.playerdatacfg.set(key("Alice", "tode"), 0);
		assertTrue(run("cmd Alice stats").contains("[Alice] §8» §c7.0\n"));
		assertTrue(run("cmd Bob stats Alice").contains("[Bob] §8» §c7.0\n"));
		assertTrue(run("cmd Bob stats Bob").contains("[Bob] §8» §c0.0\n"));
	}

	@Test
	public void statsSkull() {
		alicesStats();
		assertStats("Alice", run("use Alice 1"));
		assertFalse(run("use Alice 2").contains("Kills"));
		Main.playerdatacfg.set(key("Alice", "tode"), 0);
		assertTrue(run("use Alice 1").contains("[Alice] §8» §c7.0\n"));
	}

	@Test
	public void shop() {
		run("join Alice");
		assertTrue(run("use Alice 0").contains("[Alice opens §eShop: 1=FEATHER x1 §dSpeed §f- §7200 §eCoins; 3=GOLD_BLOCK x16 §6Goldblöcke §f- §7200 §eCoins; "
				+ "5=SNOW_BALL x16 §bSchneebälle §f- §7200 §eCoins; 7=SANDSTONE x8 §7Blöcke §f- §715 §eCoins;]"));
		// 615 is the sum of all four prices, 200 + 200 + 200 + 15, so buying each in turn leaves
		// 415, 215, 15 and then 0.
		Main.playerdatacfg.set(key("Alice", "coins"), 615);
		assertTrue(run("click Alice 1").contains("[Alice gets SPEED 3 for 365000 ticks]"));
		assertEquals(415, saved("Alice", "coins"));
		run("click Alice 3");
		assertEquals(215, saved("Alice", "coins"));
		run("click Alice 5");
		assertEquals(15, saved("Alice", "coins"));
		run("click Alice 7");
		assertEquals(0, saved("Alice", "coins"));
		assertTrue(run("inv Alice").contains("3=GOLD_BLOCK x16 §6Goldblöcke; 4=SNOW_BALL x16 §bSchneebälle; 5=SANDSTONE x8 §7Blöcke;"));
		Main.playerdatacfg.set(key("Alice", "coins"), 14);
		assertTrue(run("click Alice 5").contains("Du hast zu wenig §eCoins§7! §e14§8/§e200"));
		assertTrue(run("click Alice 7").contains("Du hast zu wenig §eCoins§7! §e14§8/§e15"));
		assertEquals(14, Main.playerdatacfg.getInt(key("Alice", "coins")));
		// Raw slot -999, Bukkit's slot for a click outside the window, must print nothing, and the
		// empty slot 12 must print nothing and leave the 300 coins alone.
		assertEquals("", run("click Alice -999"));
		Main.playerdatacfg.set(key("Alice", "coins"), 300);
		assertEquals("", run("click Alice 12"));
		assertEquals(300, Main.playerdatacfg.getInt(key("Alice", "coins")));
	}

	@Test
	public void speedItem() {
		run("join Alice");
		// The sugar is used up: one sugar leaves none, while a stack of three leaves two.
		assertTrue(run("use Alice 2").contains("[Alice gets SPEED 5 for 60 ticks]"));
		assertFalse(run("inv Alice").contains("SUGAR"));
		run("give Alice SUGAR 3 &dSpeed", "use Alice 2");
		assertTrue(run("inv Alice").contains("2=SUGAR x2 §dSpeed;"));
	}

	@Test
	public void builderSign() {
		run("join Alice");
		// The tag matches in any letter case and puts the second line in as the builder's name;
		// another tag leaves all four lines as typed.
		assertTrue(run("sign Alice [BuIlDeR]|Alice").contains("[sign: §cGebaut von | §e» §7Alice §e« |  | ]"));
		assertTrue(run("sign Alice [shop]|Alice").contains("[sign: [shop] | Alice |  | ]"));
	}

	@Test
	public void shopBlocks() {
		run("join Alice", "give Alice SANDSTONE", "give Alice GOLD_BLOCK", "give Alice STONE", "place Alice 3 1 1 1", "place Alice 4 2 2 2", "place Alice 5 3 3 3");
		// Each line after a placement already let 20 ticks pass, and wait adds 100 more, so both
		// 100-tick removals have run; the stone at 3 3 3 is never removed.
		String later = run("wait 100");
		assertTrue(later.contains("[block world 1 1 1 is now AIR]"));
		assertTrue(later.contains("[block world 2 2 2 is now AIR]"));
		assertFalse(later.contains("3 3 3"));
	}
}
