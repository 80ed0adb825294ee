package org.solnolio.slamprison.configs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.solnolio.slamprison.SlamPrison;

public class Config {
	private final File configFile;
	private final FileConfiguration config;

	/*
	 * A missing file is first written from the bundled resource of the same name, or from the
	 * player default (player.yml) where there is none, as for a player's UUID.
	 */
	public Config(SlamPrison plugin, String name) {
		configFile = new File(plugin.getDataFolder(), name + ".yml");
		if (!configFile.exists()) {
			InputStream bundled = plugin.getResource(name + ".yml");
			try (InputStream in = bundled != null ? bundled : plugin.getResource("player.yml")) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public File getConfigFile() {
		return configFile;
	}
}
