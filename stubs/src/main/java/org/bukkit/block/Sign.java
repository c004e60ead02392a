// Bukkit API stand-in.
package org.bukkit.block;

/**
 * Lines can only be read here; Bukkit's Sign also sets them.
 */
public class Sign extends Block {
    public String[] lines = {"", "", "", ""};
    public String getLine(int index) { return lines[index]; }
}
