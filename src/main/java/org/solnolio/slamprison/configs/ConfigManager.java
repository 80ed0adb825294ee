package org.solnolio.slamprison.configs;

import java.util.HashMap;
import java.util.Map;

import org.solnolio.slamprison.SlamPrison;

public class ConfigManager {
	private final SlamPrison plugin;
	private final Map<String, Config> configs = new HashMap<>();

	public ConfigManager(SlamPrison plugin) {
		this.plugin = plugin;
	}

	/*
	 * Gets the Config of <data folder>/<name>.yml, loaded once per name.
	 */
	public Config get(String name) {
		return configs.computeIfAbsent(name, key -> new Config(plugin, key));
	}
}
