/*
 * Handles /rankup and the admin /rankup force <player>. Both move data.current-rankup up by one
 * unless the current rank is flagged max in the main config. The paid path prices the step from
 * rank, prestige and rankups.base-price, withdraws the price, saves the player's UUID-named
 * config, optionally broadcasts, and fills each line of rankup-messages.rankup with placeholders.
 * The force path does the same without charging. Message text comes from the messages config,
 * except the fixed max-rank notice in force.
 */
package org.solnolio.slamprison.commands;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.solnolio.slamprison.SlamPrison;
import org.solnolio.slamprison.acf.BaseCommand;
import org.solnolio.slamprison.acf.annotation.CommandAlias;
import org.solnolio.slamprison.acf.annotation.CommandPermission;
import org.solnolio.slamprison.acf.annotation.Default;
import org.solnolio.slamprison.acf.annotation.Subcommand;
import org.solnolio.slamprison.acf.annotation.Syntax;
import org.solnolio.slamprison.configs.Config;
import org.solnolio.slamprison.configs.ConfigManager;
import org.solnolio.slamprison.utils.CC;
import org.solnolio.slamprison.utils.ChatUtils;

@CommandAlias("rankup")
public class CommandRankup extends BaseCommand {
	final SlamPrison instance = SlamPrison.getInstance();

	@Default
	@CommandPermission("slamprison.command.rankup")
	public boolean rankupPlayer(CommandSender sender) throws IOException {
		// The sender must be a Player; any other sender is refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		ConfigManager configs = SlamPrison.getInstance().getConfigs();

		Config playerData = configs.get(player.getUniqueId().toString());
		// Both values must exist as whole numbers; a missing key gives null, and the arithmetic
		// below throws NullPointerException.
		Integer currentRankup = (Integer) playerData.getConfig().get("data.current-rankup");
		Integer currentPrestige = (Integer) playerData.getConfig().get("data.current-prestige");

		Config config = configs.get("config");
		Config messages = configs.get("messages");

		DecimalFormat formatter = new DecimalFormat("#,###.00");

		// getBoolean yields false when rankups.<rank>.max is missing, so only an explicit true
		// blocks the rankup.
		if (config.getConfig().getBoolean("rankups." + currentRankup + ".max")) {
			for (String msg : messages.getConfig().getStringList("rankup-messages.already-highest-rank")) {
				player.sendMessage(CC.translate(msg));
			}
			return true;
		}

		Economy economy = instance.getEconomy();

		// The stored value may be any number, whole (loaded as an Integer) or not.
		Double basePrice = ((Number) config.getConfig().get("rankups.base-price")).doubleValue();
		// Example: base 1000, rank 2, prestige 1 gives (3 x 1.75) x 1000 x (2 x 1.3), about 13650.
		Double rankupPrice = (((currentRankup.doubleValue() + 1.0) * 1.75) * basePrice) * ((currentPrestige.doubleValue() + 1.0) * 1.3); // messy, i know.

		// Unlike the prestige commands, the balance is compared untruncated, so 13649.99 is short
		// of about 13650.
		if (economy.getBalance(player) >= rankupPrice) {
			// Money is withdrawn before the save, so an IOException from save leaves the player
			// charged at the old rank.
			economy.withdrawPlayer(player, rankupPrice);
			File f = playerData.getConfigFile();
			playerData.getConfig().set("data.current-rankup", (currentRankup + 1));
			playerData.getConfig().save(f); // Saves the incremented rankup.

			Integer currentRankupN = (Integer) playerData.getConfig().get("data.current-rankup");

			if (messages.getConfig().getBoolean("rankup-messages.broadcast-enabled")) {
				for (String msg : messages.getConfig().getStringList("rankup-messages.broadcast")) {
					msg = msg.replace("%player%", player.getName());
					// %rank% takes the name at the pre-increment index currentRankup; a missing
					// name makes toString throw NullPointerException.
					msg = msg.replace("%rank%", config.getConfig().get("rankups." + currentRankup + ".name").toString());

					instance.getServer().broadcastMessage(CC.translate(msg));
				}
			}


			for (String msg : messages.getConfig().getStringList("rankup-messages.rankup")) {
				// The same formula as rankupPrice, at the rank reached: the next rankup's price.
				Double nextRankupPrice = (((currentRankupN.doubleValue() + 1.0) * 1.75) * basePrice) * ((currentPrestige.doubleValue() + 1.0) * 1.3);

				msg = msg.replace("%player%", player.getName());
				msg = msg.replace("%rank%", config.getConfig().get("rankups." + currentRankup + ".name").toString());
				msg = msg.replace("%rank_prefix%", config.getConfig().get("rankups." + currentRankup + ".prefix").toString());
				// currentRankup + 1 equals currentRankupN, so the next-rank placeholders name the
				// rank just reached.
				msg = msg.replace("%nextrank%", config.getConfig().get("rankups." + (currentRankup + 1) + ".name").toString());
				msg = msg.replace("%nextrank_prefix%", config.getConfig().get("rankups." + (currentRankup + 1) + ".prefix").toString());
				// %nextrank_cost% uses Double.toString, while the formatted variant groups
				// thousands with two decimals, e.g. 4,550.00.
				msg = msg.replace("%nextrank_cost%", Double.toString(nextRankupPrice));
				msg = msg.replace("%nextrank_cost_formatted%", formatter.format(nextRankupPrice));

				player.sendMessage(CC.translate(msg));
			}

		} else {
			double needed = rankupPrice - economy.getBalance(player);
			for (String msg : messages.getConfig().getStringList("rankup-messages.not-enough-money")) {
				// %needed% is written with Double.toString, so it is neither grouped nor fixed to
				// two decimals.
				msg = msg.replace("%needed%", Double.toString(needed));
				player.sendMessage(CC.translate(msg));
			}
		}

		return true;
	}

	@Subcommand("force")
	@Syntax("<player>")
	@CommandPermission("slamprison.admin")
	/*
	 * Ranks up player without taking money.
	 */
	public boolean rankupPlayerForce(Player player) throws IOException {
		ConfigManager configs = SlamPrison.getInstance().getConfigs();

		Config playerData = configs.get(player.getUniqueId().toString());
		Integer currentRankup = (Integer) playerData.getConfig().get("data.current-rankup");
		Integer currentPrestige = (Integer) playerData.getConfig().get("data.current-prestige");

		Config config = configs.get("config");
		Config messages = configs.get("messages");

		DecimalFormat formatter = new DecimalFormat("#,###.00");

		// The same max check as the paid path, but the refusal text is fixed rather than read from
		// messages.
		if (config.getConfig().getBoolean("rankups." + currentRankup + ".max")) {
			ChatUtils.sendMessage(player, "&c&l(!) &cYou are already max rank", "&7(TIP: Use /prestige to prestige and work to Rebirth!)");
			return true;
		}

		File f = playerData.getConfigFile();
		playerData.getConfig().set("data.current-rankup", (currentRankup + 1));
		// No balance check or withdrawal here: only the rank is incremented and saved.
		playerData.getConfig().save(f); // Saves the incremented rankup.

		Integer currentRankupN = (Integer) playerData.getConfig().get("data.current-rankup");

		if (messages.getConfig().getBoolean("rankup-messages.broadcast-enabled")) {
			for (String msg : messages.getConfig().getStringList("rankup-messages.broadcast")) {
				msg = msg.replace("%player%", player.getName());
				msg = msg.replace("%rank%", config.getConfig().get("rankups." + currentRankup + ".name").toString());

				instance.getServer().broadcastMessage(CC.translate(msg));
			}
		}

		for (String msg : messages.getConfig().getStringList("rankup-messages.rankup")) {
			// The base price is read once per message line.
			Double basePrice = ((Number) config.getConfig().get("rankups.base-price")).doubleValue();
			// Computed identically on every iteration, so each line shows the same next price.
			Double nextRankupPrice = (((currentRankupN.doubleValue() + 1.0) * 1.75) * basePrice) * ((currentPrestige.doubleValue() + 1.0) * 1.3);

			msg = msg.replace("%player%", player.getName());
			msg = msg.replace("%rank%", config.getConfig().get("rankups." + currentRankup + ".name").toString());
			msg = msg.replace("%rank_prefix%", config.getConfig().get("rankups." + currentRankup + ".prefix").toString());
			// %nextrank% and %nextrank_prefix% read the rank reached, at index currentRankup + 1.
			msg = msg.replace("%nextrank%", config.getConfig().get("rankups." + (currentRankup + 1) + ".name").toString());
			msg = msg.replace("%nextrank_prefix%", config.getConfig().get("rankups." + (currentRankup + 1) + ".prefix").toString());
			msg = msg.replace("%nextrank_cost%", Double.toString(nextRankupPrice));
			msg = msg.replace("%nextrank_cost_formatted%", formatter.format(nextRankupPrice));

			player.sendMessage(CC.translate(msg));
		}

		return true;
	}
}
