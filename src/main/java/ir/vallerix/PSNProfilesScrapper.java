/*
 * Reads saved game-list pages from disk and uses Scrapper to pull each table row of the game_list
 * table, turning every row into a PSNProfilesGame. A row is kept in psnProfilesGames only when its
 * name is new and its store is null, empty or "NA", and its index is recorded under its id; every
 * other row goes to duplicateGames. Results build up across fetchGames calls until clear() is
 * called.
 */
package ir.vallerix;

import ir.vallerix.models.PSNProfilesGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

public class PSNProfilesScrapper
{
    String filePath="raws/psnp/";
    private Scrapper scrapper;

    /**
     * Names already accepted; only the key is checked, and the value is always true.
     */
    public HashMap<String, Boolean> gameNamesExistHashmap = new HashMap<>();
    /**
     * Maps a game id to its index in psnProfilesGames, which holds as long as that list is only
     * appended to.
     */
    public HashMap<String, Integer> idsMap = new HashMap<>();
    public ArrayList<PSNProfilesGame> duplicateGames = new ArrayList<>();
    public ArrayList<PSNProfilesGame> psnProfilesGames = new ArrayList<>();

    public PSNProfilesScrapper() {
        clear();
    }
    
    public PSNProfilesScrapper(String filePath) {
        clear(); this.filePath = filePath;
    }

    public void clear() {
        this.gameNamesExistHashmap = new HashMap<>();
        this.idsMap = new HashMap<>();
        this.psnProfilesGames = new ArrayList<>();
        this.duplicateGames = new ArrayList<>();
    }

    public boolean fetchGames(int page) throws Exception {
        // With the default path, page 3 reads the file raws/psnp/page3; a missing file throws out
        // of this method.
        String contents = Files.readString(Path.of(filePath+"page"+page));

        scrapper = new Scrapper(contents); // <!-- CONTENTS -->
        return fetchSearchResults();
    }

    private boolean fetchSearchResults() {
        scrapper.find("""
                <table class="zebra" id="game_list">""", "</table>", true);
        // The fixed cursor keeps the position, and push then narrows the contents to the table's
        // inner text, so each later find scans only rows.
        if (!scrapper.found) return false;
        scrapper.push();

        do {
            scrapper.find("<tr>", "</tr>");
            if (scrapper.found) {
                try {
                    // A bad row is logged and skipped; the loop still moves on because find has
                    // already advanced the cursor past that row's end tag.
                    pushGame(scrapper.scrapped);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    System.out.println("EX: " + ex.getMessage());
                }
            }
        } while (scrapper.found);

        return true;
    }

    private void pushGame(String trGame) throws Exception {
        PSNProfilesGame game = new PSNProfilesGame(trGame);
        boolean qualified = !gameNamesExistHashmap.containsKey(game.name) &&
                (game.store == null || game.store.equals("") || game.store.equals("NA"));

        if (qualified) {
            gameNamesExistHashmap.put(game.name, true);
            idsMap.put(game.id, psnProfilesGames.size());
            psnProfilesGames.add(game);
        } else {
            duplicateGames.add(game);
        }
    }

    public void printAllGames() {
        psnProfilesGames.forEach(PSNProfilesGame::print);
    }
}
