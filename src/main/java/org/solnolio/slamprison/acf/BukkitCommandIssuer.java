/*
 * Wraps the Bukkit sender who typed a command; getIssuer hands it back as whatever type the caller
 * assigns it to.
 */
package org.solnolio.slamprison.acf;

import org.bukkit.command.CommandSender;

public class BukkitCommandIssuer implements CommandIssuer {
    private final CommandSender sender;

    BukkitCommandIssuer(CommandSender sender) {
        this.sender = sender;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CommandSender getIssuer() {
        return sender;
    }
}
