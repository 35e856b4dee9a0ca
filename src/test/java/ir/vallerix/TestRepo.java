package ir.vallerix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test helper: a fresh repo/ folder in the test JVM's scratch working directory, typed input and
 * captured output.
 */
public class TestRepo {
    public static final String[] FILES = {"platgames", "psngames", "psngames-map", "hltbgames",
            "hltbgames-map", "mcgames", "mcgames-map", "wishlist", "sales"};

    /** Empties repo/, then writes the given name/contents pairs; the other files stay empty. */
    public static void reset(String... namesAndContents) throws Exception {
        Path repo = Path.of("repo");
        if (Files.exists(repo)) {
            try (Stream<Path> paths = Files.walk(repo)) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(repo.resolve("profiles"));
        for (String file : FILES) {
            Files.writeString(repo.resolve(file), "");
        }
        for (int i = 0; i < namesAndContents.length; i += 2) {
            Files.writeString(repo.resolve(namesAndContents[i]), namesAndContents[i + 1]);
        }
    }

    public static String read(String file) throws Exception {
        return Files.readString(Path.of("repo", file));
    }

    /** Runs the action with the given typed lines on System.in and returns what it printed. */
    public static String run(String input, Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
