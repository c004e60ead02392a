// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only a few of Bukkit's colors.
 */
public enum ChatColor {
    GOLD('6'), GRAY('7'), RED('c'), YELLOW('e'), WHITE('f'), STRIKETHROUGH('m'), DARK_RED('4'), DARK_BLUE('1');

    private final char code;
    ChatColor(char code) { this.code = code; }
    @Override public String toString() { return "§" + code; }
}
