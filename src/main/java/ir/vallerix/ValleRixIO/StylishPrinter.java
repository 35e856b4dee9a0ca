package ir.vallerix.ValleRixIO;

/**
 * Prints text in the given ANSI styles (a colour, optionally a background), then resets them, so
 * the style never leaks into what is printed next.
 */
public class StylishPrinter {
    public static final String RESET = "\u001B[0m";

    public static void print(String text, String... styles) {
        System.out.print(String.join("", styles) + text + RESET);
    }

    public static void println(String text, String... styles) {
        print(text, styles);
        System.out.println();
    }
}
