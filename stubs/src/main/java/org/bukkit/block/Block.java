// Bukkit API stand-in.
package org.bukkit.block;

public class Block {
    /**
     * Returns the block itself, unlike Bukkit's separate BlockState.
     */
    public Object getState() { return this; }
}
