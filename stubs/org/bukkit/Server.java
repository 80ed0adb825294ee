// Stand-in for the Bukkit API (the host server is not served here): only what the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    Player getPlayerExact(String name);

    int broadcastMessage(String message);

    ServicesManager getServicesManager();
}
