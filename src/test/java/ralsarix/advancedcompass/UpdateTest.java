/*
 * Runs a local HTTP server on the loopback address that serves the answer field at /update.json
 * and counts requests. Each Game is started with a mod property that points the update URL at this
 * server. join enters a world, waits for the version check thread, then renders a frame, and the
 * tests search the combined output for chat and log lines. The request counts show one check per
 * Game, not one per join.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateTest {
    @TempDir
    Path dir;
    HttpServer server;
    String answer;
    final AtomicInteger requests = new AtomicInteger();

    @BeforeEach
    void serve() throws Exception {
        // Port 0 lets the system choose a free port, which start reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/update.json", exchange -> {
            requests.incrementAndGet();
            // answer is read on every request, so each test sets it before starting the Game that
            // triggers the check.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private static String promo(String latest) {
        return "{\"homepage\":\"https://example.org/compass\",\"promos\":{\"1.20.1-latest\":\"" + latest + "\"}}";
    }

    /**
     * Joins a world with the update URL pointing at the test's server, waits for the check and returns the output.
     */
    private String join(Game game) throws Exception {
        String out = game.run("world Test", "player 0 64 0 0");
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().equals("AdvancedCompass version check")) thread.join(10000);
        return out + game.run("frame");
    }

    private Game start() throws Exception {
        return new Game(dir, "--modproperty", "advancedcompass.updateurl=http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/update.json");
    }

    @Test
    void aNewerVersionIsAnnouncedOnceOnJoining() throws Exception {
        answer = promo("1.1.0");
        Game game = start();
        String out = join(game);
        assertTrue(out.contains("chat: Advanced Compass 1.1.0 is available: https://example.org/compass"), out);
        // A second join on the same Game is expected to print no chat and send no further request.
        assertFalse(join(game).contains("chat:"));
        assertEquals(1, requests.get());
    }

    @Test
    void theSameOrAnOlderVersionIsNotAnnouncedAndABrokenAnswerIsLogged() throws Exception {
        for (String latest : new String[]{"1.0.0", "0.9.5"}) {
            answer = promo(latest);
            assertFalse(join(start()).contains("chat:"), latest);
        }
        // The cut-off JSON body still counts as a request, which makes three together with the two
        // versions above.
        answer = "{\"promos\":";
        String out = join(start());
        assertTrue(out.contains("[advancedcompass] Update check failed") && !out.contains("chat:"), out);
        assertEquals(3, requests.get());
    }

    @Test
    void withoutAnUpdateUrlTheModLogsThatItCantCheck() throws Exception {
        String out = join(new Game(dir));
        assertTrue(out.contains("[advancedcompass] Can't check for update, no updateurl string in mod json"), out);
        assertEquals(0, requests.get());
    }
}
