/*
 * Each test starts a fresh StandInServer in a temporary folder with standard output captured,
 * feeds it console lines and checks what was printed. The buffer keeps all output since start, so
 * join clears it before reloading.
 */
package xyz.garlevia.mcplugin.wt;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Runs each job as console lines in the stand-in server.
 */
public class WelcomeTitleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // StandInServer prints to System.out, so this routes its output into out.
        System.setOut(new PrintStream(out, true, UTF_8));
        server = new StandInServer(folder.getRoot());
    }

    private void write(String name, String yaml) throws Exception {
        Files.writeString(folder.getRoot().toPath().resolve("plugins/WelcomeTitle/" + name), yaml);
    }

    private String run(String... lines) throws Exception {
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(UTF_8);
    }

    private String join(String config) throws Exception {
        write("config.yml", config);
        out.reset();
        return run("welcometitle reload", "join Steve");
    }

    @Test
    public void bannersShowVersion() throws Exception {
        server.stop();
        // (?s) lets . span lines, so the enable banner must come before the disable banner that
        // stop prints.
        assertTrue(run().matches("(?s).*Enabled §7v\\d.*Disabled §7v\\d.*"));
    }

    @Test
    public void joinTitle() throws Exception {
        write("text.yml", "text: [Hi]");
        // Starts a second server so that text.yml is in place before the plugin enables.
        start();
        // The bracketed numbers are fadeIn, stay and fadeOut as StandInPlayer prints them.
        assertTrue(run("join Steve").contains("[title to Steve] §x§F§F§A§A§0§0Welcome, Steve! | §7Hi (10, 70, 20)"));
        assertFalse(join("display: {enable: false, title: a, subtitle: b}").contains("[title"));
        assertFalse(join("display: {title: a}").contains("[title"));
    }

    @Test
    public void joinSound() throws Exception {
        assertTrue(run("join Steve").contains("[sound] minecraft:entity.player.levelup at world volume 1.0 pitch 0.5"));
        // An unknown sound-type yields no [sound] line: the reload reply is followed directly by
        // the default join message.
        assertTrue(join("settings: {play-sound-on-join: true, sound-type: x}").endsWith("reloaded.\n§eSteve joined the game\n"));
    }

    @Test
    public void chatMessages() throws Exception {
        join("chat-messages: {enable-custom-messages: true, join-message: '&#123456+ %player%', quit-message: '&c- %servername%'}");
        // Without a reset since join, the tail is the custom join line, then the quit line with
        // %servername% shown as world.
        assertTrue(run("quit Steve").endsWith("§x§1§2§3§4§5§6+ Steve\n§c- world\n"));
        assertFalse(join("chat-messages: {enable-custom-messages: true}").contains("joined"));
    }

    @Test
    public void reload() throws Exception {
        run("join Steve");
        write("text.yml", "text: [b]");
        // With a single text.yml entry, %random% can only give b.
        assertTrue(join("display: {title: a, subtitle: '%random%'}").contains("a | b"));
        assertTrue(run("welcometitle").contains("Usage"));
    }

    @Test
    public void tabComplete() throws Exception {
        // Each tab line prints its list: "RE" matches reload case-insensitively, "x" matches
        // nothing, and a second argument gives nothing.
        assertTrue(run("tab welcometitle RE", "tab welcometitle x", "tab welcometitle reload x").endsWith("[reload]\n[]\n[]\n"));
    }
}
