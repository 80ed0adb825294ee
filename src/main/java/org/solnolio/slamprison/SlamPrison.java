package org.solnolio.slamprison;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;
import org.solnolio.slamprison.acf.BukkitCommandManager;
import org.solnolio.slamprison.commands.CommandMaxPrestige;
import org.solnolio.slamprison.commands.CommandPrestige;
import org.solnolio.slamprison.commands.CommandRankup;
import org.solnolio.slamprison.commands.CommandRebirth;
import org.solnolio.slamprison.configs.ConfigManager;

public class SlamPrison extends JavaPlugin {
	private static SlamPrison instance;

	private ConfigManager configs;
	private Economy economy;

	@Override
	public void onEnable() {
		instance = this;

		// Writes config.yml and messages.yml to the data folder unless they are there already.
		configs = new ConfigManager(this);
		configs.get("config");
		configs.get("messages");

		economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();

		// The commands read getInstance() when created, so they come after the instance is set.
		BukkitCommandManager manager = new BukkitCommandManager(this);
		manager.registerCommand(new CommandRankup());
		manager.registerCommand(new CommandPrestige());
		manager.registerCommand(new CommandMaxPrestige());
		manager.registerCommand(new CommandRebirth());
	}

	public static SlamPrison getInstance() {
		return instance;
	}

	public ConfigManager getConfigs() {
		return configs;
	}

	public Economy getEconomy() {
		return economy;
	}
}
