/*
 * Turns signs whose first line is [KP] into kit-preview signs, and shows a kit's items in a
 * read-only 36-slot chest view. A preview first saves the player's inventory contents and clears
 * it. It then runs the kit command from the console for that player and captures whatever lands in
 * the inventory, clears again and puts the saved items back slot by slot. Finally it copies the
 * captured items into the view. Later handlers find signs only by the struck-through top line
 * written at creation, and views only by their title prefix, so those strings must stay in step.
 */
package pelverel.kitspreview;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings({"deprecation"})
public class KitPreview implements Listener {

    // MONITOR priority sees the final cancellation state; a cancelled change still goes on for
    // ops, so the op can re-enable it below.
    @EventHandler(priority = EventPriority.MONITOR)
    public void onCreateSign(SignChangeEvent e) {
        if(e.isCancelled() && !e.getPlayer().isOp()) return;

        String[] lines = e.getLines();
        // Guards the equalsIgnoreCase call against a missing first line.
        if(lines[0] == null) return;
        if(!lines[0].equalsIgnoreCase("[KP]")) return;

        // check permission
        if(!e.getPlayer().isOp()) {
            e.getPlayer().sendMessage(ChatColor.RED + "Only ops can use these signs!");
            // Cancelling keeps a non-op from placing the sign text.
            e.setCancelled(true);
            return;
        }

        // Undoes any cancellation set by earlier handlers, so the op's sign is written.
        e.setCancelled(false);
        // onClickSign compares against this exact formatted text, so any change here must be made
        // there too.
        e.setLine(0, ChatColor.YELLOW + "" + ChatColor.STRIKETHROUGH + "-----------");
        // The second line stays as typed and is the kit name later passed to the kit command.
        e.setLine(1,e.getLine(1));
        e.setLine(2, ChatColor.GOLD + "Click to view");
        e.setLine(3, ChatColor.YELLOW + "" + ChatColor.STRIKETHROUGH + "-----------");
    }

    @EventHandler
    public void onClickSign(PlayerInteractEvent e) {
        // make sure this is not physical
        if(e.getAction() != Action.RIGHT_CLICK_BLOCK)
            if(e.getAction() != Action.LEFT_CLICK_BLOCK) return;

        // get sign
        if(e.getClickedBlock().getState() instanceof Sign) {
            Sign sign = (Sign) e.getClickedBlock().getState();
            // Any sign whose first line holds this exact formatted text opens a preview, however
            // that text got there.
            if(sign.getLine(0).contentEquals(ChatColor.YELLOW + "" + ChatColor.STRIKETHROUGH + "-----------")) {
                String kit = sign.getLine(1);

                Player p = e.getPlayer();
                // The gray prefix is what onClickItem tests; the kit name follows in white.
                Inventory vInv = Bukkit.createInventory(null, 36, ChatColor.GRAY + "Viewing kit: " + ChatColor.WHITE + kit);

                // Taken before clearing, so the player's own items are not mixed into the kit
                // capture.
                ItemStack[] savedItems = p.getInventory().getContents();
                p.getInventory().clear();
                // Runs as console, so the player needs no permission for it; for kit "starter" and
                // player Steve the command is "kit starter Steve".
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit "+kit+" "+e.getPlayer().getName());

                // wait briefly after running the kit command
                try { Thread.sleep(50); } catch(InterruptedException ex) {
                }

                ItemStack[] kitItems = p.getInventory().getContents();
                p.getInventory().clear();
                // Restoring by index returns each item to its original slot; empty slots stay
                // empty after the clear.
                if(savedItems != null) {
                    for (int i = 0; i < savedItems.length; i++) {
                        if (savedItems[i] != null) {
                            p.getInventory().setItem(i, savedItems[i]);
                        }
                    }
                }

                if(kitItems != null) {
                    for(int i= 0; i<kitItems.length; i++) {
                        if(kitItems[i] != null) {
                            // addItem fills the first free slots, so the kit's own slot layout is
                            // not kept in the view.
                            vInv.addItem(kitItems[i]);
                        }
                    }
                }

                p.openInventory(vInv);

                // Cancelling stops the click from also acting on the sign block.
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onClickItem(InventoryClickEvent e) {
        // Matches by title, so clicks anywhere in a view with this prefix are caught, including in
        // the player's own half.
        if(e.getInventory().getTitle().startsWith(ChatColor.GRAY + "Viewing kit:")) {
            e.getWhoClicked().closeInventory();
            // Closing, reopening and cancelling together keep items from being taken out of the
            // view.
            e.getWhoClicked().openInventory(e.getInventory());
            e.setCancelled(true);
        }
    }

    // Same steps as the sign path, for a given kit name and player, with no sign check or event to
    // cancel.
    public void previewKit(String kit, Player p) {
        Inventory vInv = Bukkit.createInventory(null, 36, ChatColor.GRAY + "Viewing kit: " + ChatColor.WHITE + kit);

        ItemStack[] savedItems = p.getInventory().getContents();
        p.getInventory().clear();
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit "+kit+" "+p.getName());

        // wait briefly after running the kit command
        try { Thread.sleep(50); } catch(InterruptedException ex) {
        }

        ItemStack[] kitItems = p.getInventory().getContents();
        p.getInventory().clear();
        if(savedItems != null) {
            for (int i = 0; i < savedItems.length; i++) {
                if (savedItems[i] != null) {
                    p.getInventory().setItem(i, savedItems[i]);
                }
            }
        }

        if(kitItems != null) {
            for(int i= 0; i<kitItems.length; i++) {
                if(kitItems[i] != null) {
                    vInv.addItem(kitItems[i]);
                }
            }
        }

        p.openInventory(vInv);
    }
}
