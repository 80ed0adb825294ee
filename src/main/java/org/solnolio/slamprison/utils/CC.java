package org.solnolio.slamprison.utils;

import org.bukkit.ChatColor;

public class CC {

	/*
	 * Turns '&' colour codes into chat colours.
	 */
	public static String translate(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
