/*
 * Base for an in-memory, file-backed store of updatable games, keyed by an id that each subclass
 * takes from the game. Two maps work together: games holds the records by id, and psnpIdsMap
 * points psnp ids at those ids, so find goes from psnpId to id to game. Subclasses supply the id,
 * both file paths and the Gson type token that loadFromJsonFile needs to rebuild the generic map.
 * updateGames refreshes records older than a limit and writes both maps back through
 * saveToJsonFile after every ten successes and once at the end.
 */
package ir.vallerix.games_repo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.vallerix.ValleRixIO.ValleRixScanner;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.models.UpdatableGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class GameRepository<T extends UpdatableGame> {

    /**
     * Game id to game; pushing a second game with the same id replaces the first.
     */
    public HashMap<String, T> games = new HashMap<>();
    /**
     * Psnp id to game id; several psnp ids may point at the same game id.
     */
    public HashMap<String, String> psnpIdsMap = new HashMap<>();

    /**
     * Get the id of the game, used as its key in the repository
     * @param game the game
     * @return game id
     */
    public abstract String getGameId(T game);
    public abstract Path getFilePath();
    public abstract Path getMapFilePath();

    /**
     * Type token of the games map, needed to decode the generic map from JSON.
     * @return type token of the games map
     */
    public abstract TypeToken getTypeToken();

    /**
     * Stores the game under its own id and links psnpId to that id, replacing any earlier game
     * with that id and any earlier link for that psnpId.
     */
    public void push(String psnpId, T game) {
        games.put(getGameId(game), game);
        psnpIdsMap.put(psnpId, getGameId(game));
    }

    /**
     * Returns null when psnpId was never pushed, and also when its id has no entry in games.
     */
    public T find(String psnpId) {
        if (psnpIdsMap.containsKey(psnpId)) {
            return games.get(psnpIdsMap.get(psnpId));
        } else return null;
    }

    /**
     * Save Repository
     * @throws Exception if any errors while encoding or writing the file
     */
    public void saveToJsonFile() throws Exception {
        String contents;
        contents = new Gson().toJson(games);
        // The games file is written before the map file, each with its whole contents.
        Files.writeString(this.getFilePath(), contents);
        contents = new Gson().toJson(psnpIdsMap);
        Files.writeString(this.getMapFilePath(), contents);
    }

    /**
     * Load Item from file into memory
     * @throws Exception if any errors while reading file or decoding the file
     */
    public void loadFromJsonFile() throws Exception {
        // readString throws if the file is absent; an empty file leaves the current games map in
        // place rather than clearing it.
        String contents = Files.readString(this.getFilePath());
        if (contents != null && !contents.isEmpty())
            games = new Gson().fromJson(contents, getTypeToken().getType());

        // An empty map file likewise keeps the current psnpIdsMap.
        contents = Files.readString(this.getMapFilePath());
        if (contents != null && !contents.isEmpty()) {
            psnpIdsMap = new Gson().fromJson(contents, new TypeToken<HashMap<String, String>>(){}.getType());
        }

    }

    public void updateGames(int hoursLimit) {

        @SuppressWarnings("SpellCheckingInspection")
        ArrayList<String> oldKeys = new ArrayList<>();

        // Stale keys are gathered in a first pass and updated in a second, so no update runs while
        // the key set is being iterated.
        games.keySet().forEach(gameKey -> {
            var storedGame = games.get(gameKey);
            var gameUpTime = storedGame.getUpTime();
            // Elapsed milliseconds are divided as longs, so partial hours are dropped before
            // Math.ceil sees them: 5,400,000 ms gives 1. A limit of 0 selects every game.
            var lastUpPassedHours = (int) Math.ceil((System.currentTimeMillis() - gameUpTime) / (3600L * 1000));
            if (lastUpPassedHours >= hoursLimit) {
                oldKeys.add(gameKey);
            }
        });

        int done = 0;
        int consecutiveErrors = 0;
        for (int i = 0; oldKeys.size() > i; i++) {
            final String key = oldKeys.get(i);
            final var game = games.get(key);

            try {
                game.update();
                done++;
                consecutiveErrors = 0;

                // Saves after the 10th, 20th, 30th ... success.
                if (done != 0 && done % 10 == 0) {
                    saveToJsonFile();
                    StylishPrinter.println("Repository Updated!", "\033[36;1m");

                    // Items left after index i: with 25 stale games and i = 9, 15 remain.
                    int remained = oldKeys.size() - i - 1;

                    StylishPrinter.println("Remained: " + remained, "\033[33;1m");
                    System.out.println();
                }

            } catch (Exception ex) {
                System.out.println();
                StylishPrinter.println("UpdateEx (" + game.getUpdateSlug() +"): ", "\033[31;1m");
                System.out.println(ex.getMessage() + "\n");
                // Reset to zero on each success, so only an unbroken run of failures counts.
                consecutiveErrors++;

                // Asks at 5, 10, 15 ... failures in a row; choosing 2 continues, and the next
                // prompt comes five failures later.
                if (consecutiveErrors % 5 == 0) {
                    System.out.println("\n5 Consecutive Errors Occurred! Do you want continue?");
                    System.out.println("1: NO");
                    System.out.println("2: Yes");
                    System.out.print("\nEnter Your Choice: ");
                    int choice = ValleRixScanner.inputInt(1, 2);
                    if(choice == 1) {
                        // Returning here skips the final save below, so successes since the last
                        // multiple of ten are kept in memory only.
                        return;
                    }
                }
            }
        }

        // When done is a multiple of ten, zero included, either the loop's last save already
        // covered it or no update succeeded, so no extra write is made.
        if (done % 10 != 0) {
            try {
                saveToJsonFile();
                StylishPrinter.println("Repository Updated!", "\033[36;1m");
                System.out.println();
            } catch (Exception ex) {
                StylishPrinter.println("SaveEx: " + ex.getMessage(), "\033[31;1m");
            }
        }
    }

}
