// Stand-in for the Minecraft server and its Bukkit API, with Essentials' kit command.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    static final Map<String, String[]> kits = new HashMap<>();
    static String pluginYml;
    static PluginManager pluginManager;
    static CommandSender console;
    static Player steve;
    static JavaPlugin plugin;

    /**
     * The holder is ignored here, whereas Bukkit records it as the inventory's holder.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
    public static CommandSender getConsoleSender() { return console; }
    public static PluginManager getPluginManager() { return pluginManager; }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (pluginYml.contains("\n  " + words[0] + ":"))
            return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        if (line.equals("op Steve")) steve.op = true;
        else if (line.matches("kit \\S+ Steve") && kits.containsKey(words[1]))
            for (String item : kits.get(words[1])) steve.getInventory().addItem(new ItemStack(item));
        else sender.sendMessage("Unknown command");
        // Returns true even for an unknown command, where Bukkit returns false.
        return true;
    }

    public static void main(String[] args) throws Exception {
        kits.clear();
        for (String kit : args) kits.put(kit.split("=")[0], kit.split("=")[1].split(","));
        pluginYml = new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes());
        pluginManager = new PluginManager();
        console = new CommandSender("console");
        steve = new Player("Steve");
        Sign sign = new Sign();
        plugin = (JavaPlugin) Class.forName(pluginYml.split("main: ")[1].split("\n")[0]).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                if (pluginManager.callEvent(new PlayerCommandPreprocessEvent(steve, line))) dispatchCommand(steve, line.substring(1));
            } else if (line.startsWith("sign ")) {
                SignChangeEvent event = new SignChangeEvent(steve, Arrays.copyOf((line.substring(5) + "|||").split("\\|", -1), 4));
                if (pluginManager.callEvent(event)) sign.lines = event.getLines();
                System.out.println("sign: " + String.join("|", sign.lines));
            } else if (line.startsWith("click ")) {
                pluginManager.callEvent(new PlayerInteractEvent(steve, Action.valueOf(line.substring(6)), sign));
            } else if (line.equals("take")) {
                Inventory view = steve.view;
                if (view != null && pluginManager.callEvent(new InventoryClickEvent(steve, view))) steve.getInventory().addItem(view.getContents()[0]);
            } else dispatchCommand(console, line);
        }
        plugin.onDisable();
    }
}
