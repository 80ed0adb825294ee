// Stand-in for the Bukkit API (the host server is not served here): only what the plug-in calls.
package org.bukkit.command;

public abstract class Command {
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
