/*
 * Drives the plugin through the stubbed server in three steps: a full draw with a fixed prize, a
 * reload that picks up a new emerald count, and a reload of malformed YAML that must not report
 * success.
 */
package com.valvavia.sorteodub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class SorteoDubTest {
    @Test
    public void drawAndReload() throws Exception {
        File config = new File("plugins/SorteoDub/config.yml");
        config.getParentFile().mkdirs();
        // The cumulative totals 0 and 100 make every roll win index 1.
        Files.writeString(config.toPath(), "percents: [0, 100, 0]");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Bukkit.main(new String[] {SorteoDub.class.getName(), "/lotget", "use", "use", "wait", "use"});
        // The first use spends all 64 emeralds, the second use hits the pending draw, wait runs
        // it, and the last use finds the emptied stack.
        assertEquals(String.format("Steve: §2Emeralds given%nSteve: §cEspera a que acabe este sorteo%nSteve: §2Has ganado §930000$%n"
                + "/eco give Steve 30000%nSteve: §cNecesitas 64 esmeraldas para hacer un sorteo%n"), out.toString());

        Files.writeString(config.toPath(), "numberemeralds: 2");
        SorteoDub plugin = new SorteoDub();
        plugin.onCommand(new Player("Op"), null, "lotreload", new String[0]);
        assertEquals(2, (int) plugin.getNumberEmeralds());

        // An unclosed brace is not valid YAML.
        Files.writeString(config.toPath(), "{");
        out.reset();
        Bukkit.main(new String[] {SorteoDub.class.getName(), "/lotreload"});
        assertFalse(out.toString().contains("Reloaded"));
    }
}
