// Stand-in for the Bukkit API: only what msg.pl calls.
package org.bukkit.plugin;

public record PluginDescriptionFile(String version) {
    public String getVersion() {
        return version;
    }
}
