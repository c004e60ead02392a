// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    public InventoryClickEvent(Player player, Inventory inventory) { super(player); this.inventory = inventory; }
    public Inventory getInventory() { return inventory; }
    /**
     * Returns Player; Bukkit returns HumanEntity.
     */
    public Player getWhoClicked() { return getPlayer(); }
}
