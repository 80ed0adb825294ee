package org.solnolio.slamprison.utils;

import org.bukkit.entity.Player;

public class ChatUtils {

	/*
	 * Sends each line to the player, colour codes translated.
	 */
	public static void sendMessage(Player player, String... lines) {
		for (String line : lines) {
			player.sendMessage(CC.translate(line));
		}
	}
}
