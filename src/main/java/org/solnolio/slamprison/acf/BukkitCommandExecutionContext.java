/*
 * Ties the generic command context to Bukkit issuers; the manager builds one for each command run.
 */
package org.solnolio.slamprison.acf;

import java.util.List;

public class BukkitCommandExecutionContext extends CommandExecutionContext<BukkitCommandExecutionContext, BukkitCommandIssuer> {

    BukkitCommandExecutionContext(BukkitCommandIssuer issuer, List<String> args) {
        super(issuer, args);
    }
}
