package ir.vallerix;

import ir.vallerix.ValleRixIO.ValleRixScanner;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.games_repo.PSNPGamesRepository;
import ir.vallerix.games_repo.StoreSalesRepository;
import ir.vallerix.models.PSNProfilesGame;

import java.util.Collections;
import java.util.Comparator;

/**
 * Loads the platinum game list, attaches store, HLTB and Metacritic data to each game, and prints
 * pages of it.
 */
public class EasyPlatsApp {

    public PSNPGamesRepository psnpGamesRepository = new PSNPGamesRepository();
    public StoreSalesRepository storeSalesRepository;

    public EasyPlatsApp() {
        this(null);
    }

    /**
     * Loading has to come first, because each fetch step walks psnpGamesRepository.games. If the
     * load fails, the app is not built, so nothing is saved over the file it could not read.
     */
    public EasyPlatsApp(String psnpSourcesPath) {
        _loadPlatGames();
        _fetchPSNGames();
        _fetchHLTBGames(null);
        _fetchMetaCriticGames();
    }

    public void loadSales() {
        _loadSales();
    }

    private void _loadSales() {
        try {
            storeSalesRepository = new StoreSalesRepository();
            storeSalesRepository.load();
        } catch (Exception e) {
            System.out.println("LoadEX: " + e.getMessage());
            // Without a repository the save at exit fails, and the sales file is kept as it is.
            storeSalesRepository = null;
        }
    }

    private void _loadPlatGames() {
        try {
            psnpGamesRepository.load();
        } catch (Exception e) {
            throw new IllegalStateException("LoadEX: " + psnpGamesRepository.getPath(), e);
        }
    }

    private void _fetchPSNGames() {
        psnpGamesRepository.games.forEach(
                game -> game.fetchPSNStoreGame(new NetworkConnection())
        );
    }

    private void _fetchHLTBGames(HLTBScrapper hltbScrapper) {
        psnpGamesRepository.games.forEach(
                game -> game.fetchHLTBGame(hltbScrapper)
        );
    }

    private void _fetchMetaCriticGames() {
        for (int i = 0; psnpGamesRepository.games.size() > i; i++) {
            psnpGamesRepository.games.get(i).fetchMetacriticGame();
        }
    }

    public void print(Comparator<PSNProfilesGame> gameComparator) {
        print(gameComparator, 120);
    }

    /**
     * Sorts the shared list in place, so the order persists for later prints and saves, and
     * rebuilds the ids map to match. A null comparator keeps the current order.
     */
    public void print(Comparator<PSNProfilesGame> gameComparator, int maxNumber) {
        if (gameComparator != null) {
            Collections.sort(psnpGamesRepository.games, gameComparator);
            psnpGamesRepository.loadAll(psnpGamesRepository.games);
        }

        final int gamesLength = psnpGamesRepository.games.size();

        // Example: 250 games, 120 per page gives 3 pages. No games gives 0 pages.
        final int pages = (int) Math.ceil((double) gamesLength / maxNumber);

        int inpPage = inputPage(pages);

        if (inpPage < 0) {
            return;
        }

        // Page 3 of 250 at 120 per page: end 359 is clamped to 249 and start is 240. Page 0 gives
        // end -1, so nothing prints.
        int end = maxNumber * inpPage - 1;

        int start = end + 1 - maxNumber;

        if (start < 0) {
            start = 0;
        }

        if (end > (gamesLength - 1)) {
            end = gamesLength - 1;
        }

        System.out.println();
        // Printed from the bottom of the page upward, so the top-ranked game ends nearest the
        // prompt. Headers show the 1-based rank.
        for (int i = end; i >= start; i--) {
            printGameHeader(i + 1);
            PSNProfilesGame game = psnpGamesRepository.games.get(i);
            game.printSummary();
        }
    }

    public static void printGameHeader(int number) {
        StylishPrinter.print("*******", "\u001B[35;1m");
        StylishPrinter.print(String.valueOf(number), "\u001B[35;1m");
        StylishPrinter.print("*******", "\u001B[35;1m");
    }

    // Returns the chosen page, or -1 when the user picks the extra option past the last page
    public static int inputPage(int lastPage) {
        // With 0 or 1 pages there is no prompt. The page count itself is returned.
        if (lastPage <= 1) {
            return lastPage;
        }

        System.out.print("\nEnter Your Choice (Page 1 To " + lastPage + "): ");
        final int choice = ValleRixScanner.inputInt(1, (lastPage + 1));

        if (choice <= lastPage) {
            return choice;
        } else {
            return -1;
        }
    }

}
