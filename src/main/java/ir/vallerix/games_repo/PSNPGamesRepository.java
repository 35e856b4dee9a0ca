package ir.vallerix.games_repo;

import com.google.gson.reflect.TypeToken;

import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.Savable;
import ir.vallerix.models.PSNProfilesGame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

/**<pre>
 * This class is a repository class for Platinum games
 * <br>
 * via {@link #games games} and using {@link ArrayList} to contain these games
 * <br>
 * via {@link #idsMap ids} that maps game ids to their index in {@link #games games}
 * <br>
 * via {@link #path} that identifies saving file path
 * @see PSNProfilesGame
 * @see PSNPGamesRepository#loadAll
 */
public class PSNPGamesRepository implements Savable<ArrayList<PSNProfilesGame>> {
    /**
     * idsMap must be rebuilt whenever games is replaced; loadAll and setSavableItem do this.
     * Adding to games directly leaves idsMap stale.
     */
    public ArrayList<PSNProfilesGame> games = new ArrayList<>();
    public HashMap<String, Integer> idsMap = new HashMap<>();

    Path path;

    /**
     * This Constructor uses default saving path {@link #path} in {@code repo/platgames} address
     */
    public PSNPGamesRepository() {
        this.path = Path.of("repo/platgames");
    }
    public PSNPGamesRepository(Path path) {
        this.path = path;
    }

    @Override
    public Path getPath() {
        return this.path;
    }

    private void initIdsMap() {
        idsMap = new HashMap<>();
        for (int i = 0; this.games.size() > i; i++) {
            // With duplicate ids, the later index wins.
            idsMap.put(games.get(i).id, i);
        }
    }

    /**
     * load an array of {@link PSNProfilesGame PSNProfilesGame} to repository {@link #games games} property
     * @param games games that want to load into repository
     */
    public void loadAll(ArrayList<PSNProfilesGame> games) {
        // The list is kept by reference, so later changes by the caller show up here.
        this.games = games;
        this.initIdsMap();
    }

    @Override
    public TypeToken getTypeToken() {
        return new TypeToken<ArrayList<PSNProfilesGame>>() {};
    }


    @Override
    public ArrayList<PSNProfilesGame> getSavableItem() {
        return this.games;
    }

    @Override
    public void setSavableItem(ArrayList<PSNProfilesGame> o) {
        this.games = o;
        this.initIdsMap();
    }


    /**
     * Updates games whose last update is at least the given number of hours old
     * @param hoursLimit minimum hours passed since a game's last update
     */
    public void updatePlatinumGames(int hoursLimit) {
        // The queue holds list indexes, so games must keep its order while updates run.
        ArrayList<Integer> queue = new ArrayList<>();
        for (int i = 0; this.games.size() > i; i++) {
            PSNProfilesGame psnProfilesGame = this.games.get(i);
            long gameUpTime = psnProfilesGame.upTime;
            // For example, 7,200,000 ms since upTime gives 2 hours. With hoursLimit 0 every game
            // qualifies.
            int lastUpPassedHours = (int) Math.ceil((System.currentTimeMillis() - gameUpTime) / (3600L * 1000));
            if (lastUpPassedHours >= hoursLimit) {
                queue.add(i);
            }
        }



        // There is no abort prompt here. Failures are printed and the loop moves on.
        int done = 0;
        for (int i = 0; queue.size() > i; i++) {
            int index = queue.get(i);
            PSNProfilesGame psnProfilesGame = this.games.get(index);

            try {
                psnProfilesGame.update();
                done ++;
            } catch (Exception ex) {
                System.out.println();
                StylishPrinter.println("UpdateEx (" + psnProfilesGame.link +"): ", "\033[31;1m");
                System.out.println(ex.getMessage() + "\n");
            }

            // The repository is saved after every 10 successful updates. A save error is printed
            // and updating continues.
            if (done != 0 && done % 10 == 0) {
                try {
                    this.save();
                    StylishPrinter.println("Repository Updated!", "\033[36;1m");
                } catch (Exception ex) {
                    StylishPrinter.println("SaveEx: " + ex.getMessage(), "\033[31;1m");
                }

                // For example, with 25 queued games, at i = 9 this gives 15 left.
                int remained = queue.size() - i - 1;

                StylishPrinter.println("Remained: " + remained, "\033[33;1m");
                System.out.println();
            }
        }

        // This is skipped when nothing succeeded, and when the last batch of ten was already
        // saved.
        if (done % 10 != 0) {
            try {
                this.save();
                StylishPrinter.println("Repository Updated!", "\033[36;1m");
                System.out.println();
            } catch (Exception ex) {
                StylishPrinter.println("SaveEx: " + ex.getMessage(), "\033[31;1m");
            }
        }
    }


}
