package org.solnolio.slamprison.acf.bukkit.contexts;

import org.bukkit.entity.Player;

/**
 * A player who is online.
 */
public class OnlinePlayer {
    public final Player player;

    public OnlinePlayer(Player player) {
        this.player = player;
    }
}
