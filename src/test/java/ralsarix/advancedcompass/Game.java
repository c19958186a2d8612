package ralsarix.advancedcompass;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

/**
 * Runs the stand-in game with the mod in a game folder, as a user would from the README, and returns what each
 * command printed.
 */
public class Game {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    public final Path dir;
    public final String started;
    private final Main main;

    public Game(Path dir, String... options) throws Exception {
        this.dir = dir;
        List<String> args = new ArrayList<>(List.of("--gamedir", dir.toString()));
        args.addAll(List.of(options));
        take();
        this.main = new Main(args.toArray(new String[0]));
        this.started = take();
    }

    /**
     * Runs the commands, one a line, and returns their output.
     */
    public String run(String... commands) {
        for (String command : commands) main.run(command);
        return take();
    }

    public Path config(String path) {
        return dir.resolve("config").resolve(path);
    }

    private static String take() {
        synchronized (OUT) {
            String printed = OUT.toString(StandardCharsets.UTF_8);
            OUT.reset();
            return printed;
        }
    }
}
