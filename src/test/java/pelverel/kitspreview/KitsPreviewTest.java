/*
 * Runs the plugin inside the stub server by feeding it scripted input lines and comparing the
 * captured console output; run swaps System.in and System.out, starts the server with a starter
 * kit and a tools kit, and strips the color codes.
 */
package pelverel.kitspreview;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.junit.Test;

public class KitsPreviewTest {
    static final String TOOLS = "Steve sees Viewing kit: tools [IRON_AXE], own []\n";

    static String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {"starter=STONE_SWORD,BREAD", "tools=IRON_AXE"});
        // Drops § and the code character after it, so the expected strings hold no color codes.
        return out.toString("UTF-8").replaceAll("§.", "");
    }

    @Test
    public void previewKit() throws Exception {
        // The console's kit command gives Steve the IRON_AXE shown as own, and a line without a
        // slash comes from the console.
        assertEquals("Steve sees Viewing kit: starter [STONE_SWORD, BREAD], own [IRON_AXE]\nSteve:  Usage: /previewkit <kit name>\n"
                + "console:  Only players can use this command!\n", run("kit tools Steve\n/previewkit starter\n/previewkit\npreviewkit starter"));
    }

    @Test
    public void kitSigns() throws Exception {
        assertEquals("Steve: Only ops can use these signs!\nsign: |||\nsign: -----------|tools|Click to view|-----------\n" + TOOLS + TOOLS
                + "sign: hello|tools||\n", run("sign [KP]|tools\nop Steve\nsign [kp]|tools\nclick RIGHT_CLICK_BLOCK\nclick PHYSICAL\n"
                + "click LEFT_CLICK_BLOCK\nsign hello|tools\nclick RIGHT_CLICK_BLOCK"));
    }

    @Test
    public void previewIsViewOnly() throws Exception {
        // All three lines still show own [], so take never puts the kit item into Steve's
        // inventory.
        assertEquals(TOOLS + TOOLS + TOOLS, run("/previewkit tools\ntake\n/previewkit tools"));
    }

    @Test
    public void credits() throws Exception {
        assertEquals(5, run("/kitspreview").split("\n").length);
    }
}
