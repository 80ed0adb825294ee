/*
 * Drives the plug-in end to end through typed lines. Each test gets a fresh temporary root, so
 * configs, player files and balances start empty. start() can be called again to enable a new
 * plug-in on the same folder after config.yml is edited. run returns what one batch of lines
 * printed, data reads a player's saved YAML file, and balance asks the plug-in's own economy.
 * Assertions compare exact chat text, section signs included, so any change to message wording or
 * colours breaks them.
 */
package org.solnolio.slamprison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInServer;

/*
 * Runs the plug-in in the stand-in server, from typed lines, as a player would.
 */
class SlamPrisonTest {
	/**
	 * JUnit gives each test its own folder, so plugins/SlamPrison starts empty and the configs are
	 * written from the bundled resources.
	 */
	@TempDir
	File root;

	/**
	 * Shared by all players and by balance lines, so one batch's chat comes back in order, each
	 * player's line prefixed with [name].
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		// Builds a new server, economy and plug-in on the same root, and the static SlamPrison
		// instance then points at the newest plug-in.
		server = new StandInServer(root, new PrintStream(out, true, "UTF-8"));
	}

	String run(String... lines) {
		// Clears earlier output so that the result covers only these lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	Object data(String name, String key) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		// Reads from disk, so it shows only what the plug-in has saved; a missing file or key
		// gives null.
		return YamlConfiguration.loadConfiguration(new File(root, "plugins/SlamPrison/" + uuid + ".yml")).get("data." + key);
	}

	void edit(String from, String to) throws Exception {
		File config = new File(root, "plugins/SlamPrison/config.yml");
		// Plain text replacement: if from is not in config.yml, nothing changes, but the server
		// still restarts.
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
		// Restarting also replaces the in-memory economy, so balances from before the edit are
		// gone while saved player files stay.
		start();
	}

	double balance(String name) {
		// getPlayerExact finds only names typed in an earlier line, so the player must already
		// have joined.
		return SlamPrison.getInstance().getEconomy().getBalance(server.getPlayerExact(name));
	}

	@Test
	void enableWritesTheConfigsOnceAndTakesTheServersEconomy() throws Exception {
		File config = new File(root, "plugins/SlamPrison/config.yml");
		assertTrue(config.isFile() && new File(root, "plugins/SlamPrison/messages.yml").isFile());
		// assertSame shows the plug-in keeps the very provider object registered for Economy.
		assertSame(server.getServicesManager().getRegistration(Economy.class).getProvider(), SlamPrison.getInstance().getEconomy());

		// Overwrites config.yml and then re-enables; the edit must survive, because Config writes
		// only a file that is missing.
		Files.write(config.toPath(), "# edited\n".getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals("# edited\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void rankupChargesTheRankPriceSavesAndTellsEveryone() throws Exception {
		// Rank 0 at prestige 1: 1 x 1.75 x 100 x 2 x 1.3 = 455.
		String shown = run("balance Alex", "give Steve 5000000500", "Steve prestige", "Steve rankup");
		assertEquals(1, data("Steve", "current-rankup"));
		// 5,000,000,500 less 5,000,000,000 for prestige 0 and 455 for the rankup leaves 45.
		assertEquals(45, balance("Steve"), 1e-6);
		// Alex joined through the balance line only so that a second player is online to receive
		// the broadcast.
		assertTrue(shown.contains("[Alex] §6§l(!) §eSteve §7ranked up from rank §eA§7!"), shown);
		assertTrue(shown.contains("[Steve] §a§l(!) §aYou ranked up from §7[A] §ato §e[B] §a(rank B)."), shown);
		// Rank 1 at prestige 1: 2 x 1.75 x 100 x 2 x 1.3 = 910.
		assertTrue(shown.contains("[Steve] §7Your next rankup costs §a$910.00§7."), shown);

		// A whole-number base price, for both forms: rank 0 costs 227.5 and rank 2 3 x 1.75 x 100 x 1.3.
		edit("base-price: 100.0", "base-price: 100");
		run("op Admin", "give Bob 227.5", "Bob rankup");
		// endsWith: the last line of a forced rankup is the target's next price, here rank 2 at
		// 682.50, three times the 227.5 rank 0 price.
		assertTrue(run("Admin rankup force Bob").endsWith("[Bob] §7Your next rankup costs §a$682.50§7.\n"));
		assertEquals(2, data("Bob", "current-rankup"));
		assertEquals(0, balance("Bob"));
	}

	@Test
	void rankupWithoutTheMoneyStartsANewPlayerAndChangesNothing() {
		// Bob's balance is 0, so the shortfall is his whole rank 0 price, and the failed rankup
		// still saves a file with rank and prestige 0.
		assertEquals("[Bob] §c§l(!) §cYou do not have enough money; you still need $227.5 to rank up.\n", run("Bob rankup"));
		assertEquals(0, data("Bob", "current-rankup"));
		assertEquals(0, data("Bob", "current-prestige"));
	}

	@Test
	void forceRanksUpTheNamedPlayerForFreeForAdminsOnly() {
		// The balance line makes Steve join with no money, so the forced rankup must cost nothing.
		String shown = run("op Admin", "balance Steve", "Admin rankup force Steve");
		assertEquals(1, data("Steve", "current-rankup"));
		assertEquals(0, balance("Steve"));
		assertTrue(shown.contains("[Admin] §6§l(!) §eSteve §7ranked up from rank §eA§7!"), shown);
		assertTrue(shown.contains("[Steve] §a§l(!) §aYou ranked up from §7[A] §ato §e[B] §a(rank B)."), shown);

		assertEquals("[Admin] Usage: /rankup force <player>\n", run("Admin rankup force"));
		// Bob never joined, so the Player resolver finds no one and its error is shown.
		assertEquals("[Admin] Error: No player matching Bob is online.\n", run("Admin rankup force Bob"));
		// Steve is not op, so the permission check stops him and his rank stays 1.
		assertEquals("[Steve] I'm sorry, but you do not have permission to perform this command.\n", run("Steve rankup force Steve"));
		assertEquals(1, data("Steve", "current-rankup"));
	}

	@Test
	void theMaxRankStopsBothRankups() {
		// Two forced rankups reach rank 2, which the asserts below treat as the highest rank.
		run("op Admin", "give Steve 10000", "Admin rankup force Steve", "Admin rankup force Steve");
		assertEquals("[Steve] §c§l(!) §cYou are already at the highest rank.\n"
				+ "[Steve] §7(TIP: Use /prestige to prestige and work to Rebirth!)\n", run("Steve rankup"));
		// startsWith: only the first line sent to Steve is fixed; rank and money are checked to be
		// unchanged.
		assertTrue(run("Admin rankup force Steve").startsWith("[Steve] §c§l(!) §cYou are already max rank\n"));
		assertEquals(2, data("Steve", "current-rankup"));
		assertEquals(10000, balance("Steve"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"prestige", "maxprestige", "rebirth"})
	void prestigeChargesTheTruncatedBalance(String command) throws Exception {
		// Prestige 0: 2,500,000,000 x 1 x 2; prestige 1 costs twice that.
		assertTrue(run("give Steve 5000000000", "Steve " + command).contains("§eYou are now prestige level §a1"));
		assertEquals(1, data("Steve", "current-prestige"));
		assertEquals(0, balance("Steve"));

		// 9,999,999,999.5 is half a dollar short of the 10,000,000,000 prestige 1 price.
		String shown = run("give Steve 9999999999.5", "Steve " + command);
		// maxprestige prints nothing when the next prestige can't be paid, while the others report
		// the $.50 shortfall without a leading zero.
		assertEquals(command.equals("maxprestige") ? "" : "[Steve] §c§l(!) §cYou do not have enough money you still need $.50 to prestige!\n", shown);
		assertEquals(1, data("Steve", "current-prestige"));

		// A whole-number base price: 1,000 x 2 x 2.
		edit("base-price: 2500000000", "base-price: 1000");
		// The restart cleared the money but kept the saved prestige 1, so the 4000 given pays for
		// prestige 2 exactly.
		run("give Steve 4000", "Steve " + command);
		assertEquals(2, data("Steve", "current-prestige"));
	}
}
