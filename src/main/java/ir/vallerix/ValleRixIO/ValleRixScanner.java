package ir.vallerix.ValleRixIO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

/**
 * Reads typed answers from System.in, one line at a time and without reading ahead, so other
 * readers of System.in (such as WishList) get the lines that follow.
 */
public class ValleRixScanner {

    /**
     * Asks again until the line is a whole number from min to max inclusive. Throws
     * NoSuchElementException at the end of input.
     */
    public static int inputInt(int min, int max) {
        while (true) {
            String line = readLine().trim();
            try {
                int value = Integer.parseInt(line);
                if (value >= min && value <= max) {
                    return value;
                }
            } catch (NumberFormatException ignored) {
            }
            StylishPrinter.print("Enter a number from " + min + " to " + max + ": ", "\u001B[31;1m");
        }
    }

    private static String readLine() {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            int b = System.in.read();
            if (b < 0) {
                throw new NoSuchElementException("End of input");
            }
            while (b >= 0 && b != '\n') {
                line.write(b);
                b = System.in.read();
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
