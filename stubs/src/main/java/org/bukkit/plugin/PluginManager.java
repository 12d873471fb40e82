// Stand-in for the Bukkit API: only what msg.pl calls. msg.pl's listener has no handlers to call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public class PluginManager {
    /**
     * Unlike Bukkit, registers nothing.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
    }
}
