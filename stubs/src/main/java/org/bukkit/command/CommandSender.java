// Stand-in for the Bukkit API: only what msg.pl calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
