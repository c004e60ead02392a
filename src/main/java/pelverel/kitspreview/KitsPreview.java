/*
 * Plugin entry point: on enable it creates one KitPreview listener and registers it along with
 * itself, and on disable it unregisters that listener. The /previewkit command checks for a kit
 * name and a player sender, then hands both to KitPreview.previewKit. It also intercepts chat
 * commands starting with /kitspreview and answers with an info block instead of letting them run.
 */
package pelverel.kitspreview;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings({"deprecation"})
public class KitsPreview extends JavaPlugin implements Listener {

    // Created in onEnable; onCommand relies on it being set before any command arrives.
    KitPreview kitPreview;

    @Override
    public void onEnable() {
        kitPreview = new KitPreview();
        Bukkit.getPluginManager().registerEvents(kitPreview, this);
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        // Removes the sign and inventory handlers of the instance built in onEnable.
        HandlerList.unregisterAll(kitPreview);
    }

    public static final String TAG = "" + ChatColor.DARK_BLUE;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // One onCommand serves every command of the plugin, so the name picks the branch.
        if(command.getName().equalsIgnoreCase("previewkit")) {
            // check arguments
            if(args.length < 1) {
                sender.sendMessage(ChatColor.RED + " Usage: /previewkit <kit name>");
                // Returning true stops Bukkit from also printing the command's usage text.
                return true;
            }

            // get kit
            String kit = args[0];

            // check player
            if(!(sender instanceof Player)) {
                // Only a player has an inventory to capture and a view to open.
                sender.sendMessage(ChatColor.DARK_RED + " Only players can use this command!");
                return true;
            }

            Player p = (Player) sender;

            // preview kit
            kitPreview.previewKit(kit, p);
        }
        return true;
    }

    @EventHandler
    public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
        // Lowercasing lets /KitsPreview match too; startsWith also catches arguments after the
        // command.
        if(e.getMessage().toLowerCase().startsWith("/kitspreview")) {
            e.getPlayer().sendMessage(" §6§m---§8§m---------------------------------------------§6§m---");
            e.getPlayer().sendMessage(ChatColor.GRAY + " Made by: §c§lAuthorOne §8§l-§7 Edited by §c§lEditorTwo");
            e.getPlayer().sendMessage(ChatColor.GRAY + " Version: §c1.0 ");
            e.getPlayer().sendMessage(ChatColor.GRAY + " §7Contact: §chttps://contact.example/members/author/");
            e.getPlayer().sendMessage(" §6§m---§8§m---------------------------------------------§6§m---");
            // Cancelling keeps the server from handling the command after the info block is sent.
            e.setCancelled(true);
        }
    }
}
