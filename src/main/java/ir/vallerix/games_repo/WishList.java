/*
 * Keeps a saved list of PSNP game IDs as a JSON array at filePath. Each single-item add or remove
 * rewrites the whole file, and loadFromJson replaces the in-memory list from that file. The
 * console helpers read an ID from standard input and check it against the shared games repository
 * held by EPSingleton. printList shows summaries for listed IDs that the repository knows.
 */
package ir.vallerix.games_repo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.vallerix.EPSingleton;
import ir.vallerix.EasyPlatsApp;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.models.PSNProfilesGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Scanner;

public class WishList extends ArrayList<String> {
    /**
     * Relative to the working directory; the no-argument constructor keeps this default.
     */
    public Path filePath = Path.of("repo/wishlist");

    public WishList() {
    }

    public WishList(Path filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean add(String s) {
        // The item is added before saving so the written JSON includes it; a failed write is
        // swallowed, so the returned flag can be true while the file still holds the old list.
        boolean res = super.add(s);
        try {
            saveToJson();
        } catch (Exception ignored) {
        }
        return res;
    }

    @Override
    public boolean remove(Object o) {
        // Same order as add: remove the item in memory first, then rewrite the file, ignoring
        // write failures.
        boolean res = super.remove(o);
        try {
            saveToJson();
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * Gson writes this list as a JSON array of strings, replacing the whole file.
     */
    public void saveToJson() throws Exception {
        String contents = new Gson().toJson(this);
        Files.writeString(filePath, contents);
    }

    public void loadFromJson() throws Exception {
        // A missing file makes readString throw to the caller; an empty file leaves the current
        // list untouched.
        String contents = Files.readString(filePath);
        if (contents != null && !contents.isEmpty()) {
            this.clear();
            // addAll and clear are not overridden, so loading never writes the file back.
            this.addAll( new Gson().fromJson(contents, new TypeToken<ArrayList<String>>(){}.getType()) );
        }
    }

    public void printList() {
        EPSingleton singleton = EPSingleton.getInstance();
        PSNPGamesRepository psnpGamesRepository = singleton.easyPlatsApp.psnpGamesRepository;
        PSNProfilesGame psnProfilesGame;

        System.out.println();
        for (int i = 0; this.size() > i; i++) {
            String item = get(i);
            if (psnpGamesRepository.idsMap.containsKey(item)) {
                // Numbering counts down from the list size: with 3 IDs the first gets 3 and the
                // last gets 1. Unknown IDs are skipped but still use up a number.
                EasyPlatsApp.printGameHeader(this.size()-i);
                // idsMap gives the position of the game in the repository's games list.
                psnProfilesGame = psnpGamesRepository.games.get(psnpGamesRepository.idsMap.get(item).intValue());
                psnProfilesGame.printSummary();
            }
        }
    }

    private String inpPsnpID() {
        System.out.print("\nEnter Game PSNP ID: ");
        Scanner scanner = new Scanner(System.in);
        return scanner.nextLine();
    }

    public void inpAdd() {
        EPSingleton singleton = EPSingleton.getInstance();
        PSNPGamesRepository psnpGamesRepository = singleton.easyPlatsApp.psnpGamesRepository;
        String psnpID = inpPsnpID();

        // Duplicates are rejected before the repository lookup, so an ID already listed is never
        // re-checked.
        if (this.contains(psnpID)) {
            StylishPrinter.println("This Game has Already been Added!", "\u001b[33;1m");
        } else if (psnpGamesRepository.idsMap.containsKey(psnpID)) {
            // The overridden add also saves the file.
            this.add(psnpID);
            StylishPrinter.println("The Game Added To WishList!", "\u001b[32;1m");
        } else {
            StylishPrinter.println("Game not found!", "\u001b[31;1m");
        }
    }

    public void inpRemove() {
        String psnpID = inpPsnpID();

        if (this.contains(psnpID)) {
            this.remove(psnpID);
            StylishPrinter.println("The Game Removed From WishList!", "\u001b[32;1m");
        } else {
            StylishPrinter.println("Game not found!", "\u001b[33;1m");
        }
    }
}
