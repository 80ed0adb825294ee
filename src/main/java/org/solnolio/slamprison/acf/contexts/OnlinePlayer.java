/*
 * Deprecated subclass whose only constructor forwards the Player to the Bukkit contexts
 * OnlinePlayer.
 */
package org.solnolio.slamprison.acf.contexts;

import org.bukkit.entity.Player;

@Deprecated
public class OnlinePlayer extends org.solnolio.slamprison.acf.bukkit.contexts.OnlinePlayer {

    public OnlinePlayer(Player player) {
        super(player);
    }
}
