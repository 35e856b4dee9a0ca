/*
 * Drives inputInt through TestRepo.run with typed lines, checking that each rejected line brings a
 * fresh prompt, that spaces around a number are accepted, that later lines stay unread, and that
 * the end of input throws.
 */
package ir.vallerix.ValleRixIO;

import ir.vallerix.TestRepo;

import org.junit.jupiter.api.Test;

import java.util.NoSuchElementException;

import static org.junit.jupiter.api.Assertions.*;

class ValleRixScannerTest {

    @Test
    void inputIntAsksAgainUntilAWholeNumberInRange() {
        int[] choices = new int[2];
        String out = TestRepo.run("0\nabc\n\n8\n 5 \n6\n", () -> {
            choices[0] = ValleRixScanner.inputInt(1, 7);
            // The line after the answer is left for the next reader.
            choices[1] = ValleRixScanner.inputInt(1, 7);
        });

        assertArrayEquals(new int[]{5, 6}, choices);
        // Only 0, abc, the empty line and 8 are rejected, so the prompt appears four times.
        assertEquals(4, out.split("Enter a number from 1 to 7", -1).length - 1);
    }

    @Test
    void inputIntThrowsAtTheEndOfInput() {
        TestRepo.run("abc\n", () -> assertThrows(NoSuchElementException.class, () -> ValleRixScanner.inputInt(1, 7)));
    }
}
