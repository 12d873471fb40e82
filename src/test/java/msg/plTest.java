/*
 * Runs the plugin end to end by calling Server.main with the classes folder and a list of online
 * players, feeding command lines through standard input and comparing everything printed with one
 * exact expected transcript. Each transcript starts with the enable line and ends with the disable
 * line, so every test also checks that the plugin loads and unloads once. The saved config is
 * deleted before each test, so a run either writes the default file or reads one the test has just
 * written.
 */
package msg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs target/classes on the stand-in server, in target/server.
class plTest {
    Path config = Path.of("plugins/SimpleMsg/config.yml");
    String on = "[SimpleMsg]Ver:1.0 Active\n", off = "[SimpleMsg]Ver:1.0 Inactive\n";
    String usage = "[Alice] /message <player> <message>\n";

    /**
     * Swaps System.in and System.out before calling main, which reads commands until the input
     * ends; players is space-separated, each as Name or Name:permission, after the classes folder
     * argument.
     */
    String run(String players, String input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each input line is one command, as "<sender> /<command> [args...]"; empty input only
        // enables and disables the plugin.
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(("../classes " + players).split(" "));
        return out.toString("UTF-8");
    }

    @BeforeEach
    void clean() throws Exception {
        // saveDefaultConfig copies only when no file exists, so without this an edited file from
        // one test would carry into the next.
        Files.deleteIfExists(config);
    }

    @Test
    void enableWritesDefaultConfig() throws Exception {
        assertEquals(on + off, run("Alice", ""));
        // The saved file must have the same text as the config.yml in the classes folder.
        assertEquals(Files.readString(Path.of("../classes/config.yml")), Files.readString(config));
    }

    @Test
    void messageReachesReceiverSenderAndSpy() throws Exception {
        // The double space in "hi  there" collapses to one because the server splits input on runs
        // of spaces; Dave lacks message.spy, so he receives nothing.
        assertEquals(on + "[Alice] §4[Message] §b§7Message sent to §eBob\n"
                + "[Bob] §4[Message] §b§eAlice §7-> §eBob§7: §fhi there\n"
                + "[Carol] §7[Spy] §f§eAlice §7-> §eBob§7: §fhi there\n" + off,
                run("Alice Bob Carol:message.spy Dave", "Alice /message Bob hi  there"));
    }

    @Test
    void mistakesGetUsageOrNotFound() throws Exception {
        String few = "[Alice] §4[Message] §b§cGive a player and a message.\n" + usage;
        // A bare "/message" and "/message Bob" each give the error and then the usage line, which
        // the server prints when onCommand returns false; "bob" is not found, so names match
        // case-sensitively, and the console is refused.
        assertEquals(on + few + few + "[Alice] §4[Message] §b§cYou cannot message yourself.\n" + usage
                + "[Alice] §4[Message] §bSeems like the Player could not be found\n"
                + "[console] §4[Message] §bOnly players can send messages\n" + off,
                run("Alice Bob", "Alice /message\nAlice /message Bob\nAlice /message Alice hi\nAlice /message bob hi\nconsole /message Bob hi"));
    }

    @Test
    void editedConfigIsUsedAndPrefixFallsBack() throws Exception {
        Files.createDirectories(config.getParent());
        // Bob's line keeps the usual prefix and fills %reciever and %sender into the edited
        // format, while the empty sent format leaves Alice only the prefix.
        Files.writeString(config, "spy-prefix: ''\nmessage-format: '%reciever from %sender: '\nmessage-sent-format: ''\nspy-format: ''");
        assertEquals(on + "[Alice] §4[Message] §b\n[Bob] §4[Message] §bBob from Alice: hi\n" + off,
                run("Alice Bob", "Alice /message Bob hi"));
    }
}
