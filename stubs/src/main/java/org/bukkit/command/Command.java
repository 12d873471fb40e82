// Stand-in for the Bukkit API: only what msg.pl calls.
package org.bukkit.command;

public record Command(String name) {
    public String getName() {
        return name;
    }
}
