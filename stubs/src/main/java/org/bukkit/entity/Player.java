// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    public boolean op;
    public Inventory view;
    private final Inventory inventory = new Inventory(36, null);
    public Player(String name) { super(name); }
    public boolean isOp() { return op; }
    public String getName() { return name; }
    public Inventory getInventory() { return inventory; }
    /**
     * Prints a line and returns nothing; Bukkit returns an InventoryView.
     */
    public void openInventory(Inventory inventory) { view = inventory; System.out.println(name + " sees " + inventory.getTitle() + " " + inventory + ", own " + this.inventory); }
    public void closeInventory() { view = null; }
}
