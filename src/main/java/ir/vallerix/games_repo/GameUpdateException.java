/*
 * Checked exception that carries only a message string.
 */
package ir.vallerix.games_repo;

public class GameUpdateException extends Exception {
    public GameUpdateException(final String message) {
        super(message);
    }
}
