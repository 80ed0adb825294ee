/*
 * Implements /rebirth by checking the sender is a player, reading data.current-prestige and
 * prestige.base-price, and pricing the next level as base x (level + 1) x 2. A short balance gets
 * a message with the amount still needed, and nothing changes. Otherwise the incremented level is
 * written and saved to the player's UUID-named config before chat lines are sent and the price
 * withdrawn. The chat text calls the step a prestige and points to /maxprestige.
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
import org.solnolio.slamprison.configs.Config;
import org.solnolio.slamprison.configs.ConfigManager;
import org.solnolio.slamprison.utils.ChatUtils;

/**
 * /rebirth works as /prestige: the same permission, price formula and increment of data.current-prestige.
 */
@CommandAlias("rebirth")
public class CommandRebirth extends BaseCommand {

    /**
     * Captured when the command object is built; only the economy is taken from it, while configs
     * come from getInstance() again.
     */
    final SlamPrison instance = SlamPrison.getInstance();

    @Default
    @CommandPermission("slamprison.command.prestige")
    /*
     * Prestiges player based on prestige level and economy maths.
     */
    public boolean rebirthPlayer(CommandSender sender) throws IOException {
        // The sender must be a Player; any other sender is refused.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;
        ConfigManager configs = SlamPrison.getInstance().getConfigs();

        Config playerData = configs.get(player.getUniqueId().toString());
        // Must be stored as an Integer; another numeric type fails the cast with
        // ClassCastException.
        Integer currentPrestige = (Integer) playerData.getConfig().get("data.current-prestige");

        Config config = configs.get("config");

        DecimalFormat formatter = new DecimalFormat("#,###.00");

        Economy economy = instance.getEconomy();

        Long basePrice = ((Number) config.getConfig().get("prestige.base-price")).longValue();
        Long prestigePrice = (basePrice * (currentPrestige.longValue() + 1L) * 2L); // Base cost x (prestige + 1) x 2.


        // Truncation: a balance of 2000.9 counts as 2000, enough for a 2000 price at base 1000 and
        // level 0.
        if ((long) economy.getBalance(player) < prestigePrice) {
            double needed = prestigePrice - economy.getBalance(player);
            ChatUtils.sendMessage(player, "&c&l(!) &cYou do not have enough money you still need $" + formatter.format(needed) + " to prestige!");
            return true;
        }

        // So, if player has enough money...
        File f = playerData.getConfigFile();
        // Only the in-memory value changes until save writes it to the file.
        playerData.getConfig().set("data.current-prestige", (currentPrestige + 1));
        playerData.getConfig().save(f); // Saves the incremented prestige.

        Integer currentPrestigeN = (Integer) playerData.getConfig().get("data.current-prestige");

        ChatUtils.sendMessage(player, "&c- &c&l$" + formatter.format(prestigePrice));
        ChatUtils.sendMessage(player, "",
                "&6&lPRESTIGE &f&l(&7" + currentPrestige + " -> " + currentPrestigeN + "&f&l)",
                "&eYou are now prestige level &a" + currentPrestigeN,
                "&7(TIP: Use /maxprestige to prestige to the highest level you can afford!)",
                "",
                "&a&l+ &a1x &9&lPrestige Crate Key &7(/warp crates)",
                "&a&l+ &a1x &a+" + (currentPrestigeN * 10) + "% Money Multiplier &7(10 minutes)",
                "&a&l+ &a1x &d+" + (currentPrestigeN * 10) + "% Token Multiplier &7(10 minutes)",
                ""
        );

        // Withdrawn last, after the save and the messages.
        economy.withdrawPlayer(player, prestigePrice);
        return true;
    }
}
