/*
 * Relays private messages between online players through the "message" command, building every
 * chat line from color-coded templates in config.yml. onEnable makes sure a config file exists.
 * onCommand rereads the templates on each call, converts '&' codes, finds the recipient by exact
 * name, then sends a confirmation to the sender, the text to the recipient, and a copy to each
 * online player holding message.spy. %sender and %reciever in templates become player names.
 */
package msg;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class pl extends JavaPlugin implements Listener
{

	@SuppressWarnings("static-access")
	@Override
	public void onEnable()
	{
            System.out.println("[SimpleMsg]Ver:" + this.getDescription().getVersion() + " Active");
            this.getServer().getPluginManager().registerEvents(this, this);
            File config = new File(getDataFolder(), "config.yml");

        if (!(config.exists())) 
        {
            this.saveDefaultConfig();
        }
            // The default lives only in memory, so getString("prefix") falls back to it when the
            // file lacks the key.
            this.getConfig().addDefault("prefix", "&4[Message] &b");

        this.saveDefaultConfig();
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onDisable()
	{
            System.out.println("[SimpleMsg]Ver:" + this.getDescription().getVersion() + " Inactive");
            // saveDefaultConfig writes config.yml only when it is missing, so in-memory config
            // values are not saved here.
            this.saveDefaultConfig();
	}
        
        
        
   // Main Commands
   public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
       
        //ChatColor converters
        @SuppressWarnings("static-access")
		String NotPrefix = this.getConfig().getString("prefix");
        // Turns '&' codes into color codes; for example "&4[Message] &b" becomes a dark red
        // "[Message] " followed by aqua text.
        String prefix = ChatColor.translateAlternateColorCodes('&', NotPrefix);
        
        @SuppressWarnings("static-access")
		String NotSpyPrefix = this.getConfig().getString("spy-prefix");
        String spyPrefix = ChatColor.translateAlternateColorCodes('&', NotSpyPrefix);
        
        @SuppressWarnings("static-access")
		String NotMessageFormat = this.getConfig().getString("message-format");
        String MessageFormatc = ChatColor.translateAlternateColorCodes('&', NotMessageFormat);
        
        // Only players can run it.
        if (!(sender instanceof Player)) {
            // The templates are read before this check, so console senders also get the colored
            // prefix.
            sender.sendMessage(prefix + "Only players can send messages");
            return true;
        }
        Player senderPlayer = (Player) sender;
        
        // command
        if (cmd.getName().equalsIgnoreCase("message")) {
            
            // if sender has done incorrect syntax
            if((args.length == 0) || (args.length == 1)) {
                // With no arguments, or only a name, there is no text to send; returning false
                // also makes Bukkit show the command usage.
                @SuppressWarnings("static-access")
				String NotUsageFormat = this.getConfig().getString("usage-format");
                String UsageFormatc = ChatColor.translateAlternateColorCodes('&', NotUsageFormat);
                senderPlayer.sendMessage(prefix + UsageFormatc);
                
                
                return false;
                }
                
                // if sender has done correct syntax
                // The reciever
                for (Player reciever:Bukkit.getOnlinePlayers()) {
                    // The name match is case-sensitive, so "alex" will not find "Alex" and the
                    // loop ends at the not-found message.
                    if (reciever.getName().equals(args[0])) {
                    
                    
                    // Messaging yourself stops here with the yourself-format text.
                    if(reciever.equals(senderPlayer)) {
                @SuppressWarnings("static-access")
				String NotMessageToYourself = this.getConfig().getString("yourself-format");
                String MessageSelf = ChatColor.translateAlternateColorCodes('&', NotMessageToYourself);
                
                        senderPlayer.sendMessage(prefix + MessageSelf);
                        return false;
                    }
                    
                    else {
                @SuppressWarnings("static-access")
				String NotSentFormat = this.getConfig().getString("message-sent-format");
                String SentFormatc = ChatColor.translateAlternateColorCodes('&', NotSentFormat);
                        // For example, "Sent to %reciever" with recipient Alex gives "Sent to
                        // Alex".
                        String MSentFormat = SentFormatc.replace("%reciever", reciever.getName());
                        senderPlayer.sendMessage(prefix + MSentFormat);                         
                        
                        
                        // The building of the message
                        StringBuilder sb = new StringBuilder();
                        
                        // Starts at 1 because args[0] is the recipient; args ["Alex","hi","there"]
                        // gives "hi there ", and trim drops the trailing space.
                        for (int i =1; i < args.length; i++) {
                        sb.append(args[i]).append(" ");                        
                    }
                        
                        reciever.sendMessage(prefix + MessageFormatc.replace("%reciever", reciever.getName())
                            .replace("%sender", senderPlayer.getName()) + sb.toString().trim());
                            
                        // Sender and recipient are included if they hold message.spy, so they then
                        // see a second copy.
                        for(Player s:Bukkit.getOnlinePlayers()) {
                            if (s.hasPermission("message.spy")) {
                            // The spy format is read and converted again for each spy.
                            s.sendMessage(spyPrefix + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spy-format")).replace("%sender", senderPlayer.getName()).replace("%reciever", reciever.getName()) + sb.toString().trim());
                        }
                        }
                        
                        return true;
                                                                                }

                                }
                }
                // if all else fails
                
                senderPlayer.sendMessage(prefix + "Seems like the Player could not be found");
                // Reached only when no online name equals args[0]; true suppresses the usage text.
                return true;
            }
                // Any other command name sent to this plugin ends here without output.
                return true;

            
            }
		
 
}
