/*
 * Console menus over the shared singleton state. mainMenu either enters a submenu, runs one
 * update, or saves everything and returns false to end Main's loop. Each submenu returns true to
 * be shown again and false on Back. Both fields are read from the singleton when a Menu is
 * created, so easyPlatsApp is the instance that init built.
 */
package ir.vallerix;

import ir.vallerix.ValleRixIO.ValleRixScanner;
import ir.vallerix.ValleRixIO.StylishPrinter;

public class Menu {

    /**
     * Field initializers run in order, so singleton must come before the next field, which reads
     * from it.
     */
    EPSingleton singleton = EPSingleton.getInstance();
    EasyPlatsApp easyPlatsApp = singleton.easyPlatsApp;

    public boolean mainMenu() {
        StylishPrinter.println("\nMenu:", "\u001B[31;1m");
        System.out.println("1: Game Repository Menu");
        System.out.println("2: Wish List");
        System.out.println("3: Update PSN Prices");
        System.out.println("4: Update Platinum Games");
        System.out.println("5: Update HLTB Games");
        System.out.println("6: Update MetaCritic Games");
        System.out.println("7: Exit");

        System.out.print("\nEnter Your Choice: ");
        int choice = ValleRixScanner.inputInt(1, 7);

        // Each submenu loops on its own until it returns false, then control goes back to the main
        // menu.
        if (choice == 1) {
            while (gameRepositoryMenu()) ;
        } else if (choice == 2) {
            while (wishListMenu()) ;
        } else if (choice == 3) {
            updatePSNPrices();
        } else if (choice == 4) {
            updatePlatinumGames();
        } else if (choice == 5) {
            updateHLTBGames();
        } else if (choice == 6) {
            updateMetaCriticGames();
        } else {
            // Reached for 7 and for any other value not matched above. Everything is saved before
            // returning false, which ends Main's loop.
            singleton.prepareExit();
            return false;
        }
        return true;
    }

    public boolean wishListMenu() {
        StylishPrinter.println("\nWishList Menu:", "\u001B[31;1m");
        System.out.println("1: Show WishList");
        System.out.println("2: Add Game To WishList");
        System.out.println("3: Remove Game From WishList");
        System.out.println("4: Back");

        System.out.print("\nEnter Your Choice: ");
        int choice = ValleRixScanner.inputInt(1, 4);

        if (choice == 1) {
            // All three wish-list actions work on the singleton's one WishList, which prepareExit
            // saves at exit.
            singleton.wishList.printList();
        } else if (choice == 2) {
            singleton.wishList.inpAdd();
        } else if (choice == 3) {
            singleton.wishList.inpRemove();
        } else {
            // Returning false ends this submenu's loop, not the program.
            return false;
        }
        return true;
    }

    public boolean gameRepositoryMenu() {
        StylishPrinter.println("\nGame Repository Menu:", "\u001B[31;1m");
        System.out.println("1: Print Games According To Completion Rate");
        System.out.println("2: Print Games According To Platinum Rate");
        System.out.println("3: Print Games According To Owners");
        System.out.println("4: Print Games According To Price");
        System.out.println("5: Print Games According To Discounts");
        System.out.println("6: Print Games According To Discounts Percent");
        System.out.println("7: Print Games According To Points");
        System.out.println("8: Print Games According To Trophies Count");
        System.out.println("9: Print Games According To Main Story Time");
        System.out.println("10: Print Games According To Completion Time");
        System.out.println("11: Print Games According To Meta Score");
        System.out.println("12: Print Games According To User Score");
        System.out.println("13: Print Games According To Overall");
        System.out.println("14: Back");

        System.out.print("\nEnter Your Choice: ");
        int choice = ValleRixScanner.inputInt(1, 14);

        // Each option passes a new comparator to the two-argument print, which uses pages of 120.
        // Because print sorts the shared list in place, the chosen order remains for later prints
        // and for the save at exit.
        if (choice == 1) {
            easyPlatsApp.print(new GameComparator.CompletionRateComparator());
        } else if (choice == 2) {
            easyPlatsApp.print(new GameComparator.PlatinumRateComparator());
        } else if (choice == 3) {
            easyPlatsApp.print(new GameComparator.OwnersComparator());
        } else if (choice == 4) {
            easyPlatsApp.print(new GameComparator.PriceComparator());
        } else if (choice == 5) {
            easyPlatsApp.print(new GameComparator.DiscountComparator());
        } else if (choice == 6) {
            easyPlatsApp.print(new GameComparator.DiscountPercentComparator());
        } else if (choice == 7) {
            easyPlatsApp.print(new GameComparator.PointsComparator());
        } else if (choice == 8) {
            easyPlatsApp.print(new GameComparator.TrophiesCountComparator());
        } else if (choice == 9) {
            easyPlatsApp.print(new GameComparator.MainStoryTimeComparator());
        } else if (choice == 10) {
            easyPlatsApp.print(new GameComparator.CompletionTimeComparator());
        } else if (choice == 11) {
            easyPlatsApp.print(new GameComparator.MetaScoreComparator());
        } else if (choice == 12) {
            easyPlatsApp.print(new GameComparator.UserScoreComparator());
        } else if (choice == 13) {
            // Owners first, then completion rate, then price, as PriceAndOverallComparator
            // defines.
            easyPlatsApp.print(new GameComparator.PriceAndOverallComparator());
        } else {
            // Back, and any value not matched above.
            return false;
        }

        return true;
    }

    public void updatePSNPrices() {
        StylishPrinter.println("\nUpdate PSN Prices:", "\u001B[31;1m");
        System.out.print("Enter Hours Time Limit: ");
        int hoursTimeLimit = ValleRixScanner.inputInt(0, 9999);
        System.out.println();
        // The hour limit read above goes unchanged to the store repository's updateGames.
        singleton.psStoreGamesManager.updateGames(hoursTimeLimit);
    }

    public void updatePlatinumGames() {
        StylishPrinter.println("\nUpdate Platinum Games:", "\u001B[31;1m");
        System.out.print("Enter Hours Time Limit: ");
        int hoursTimeLimit = ValleRixScanner.inputInt(0, 9999);
        System.out.println();
        // Works through EasyPlatsApp's repository, whereas the other updates use the singleton's
        // own repositories.
        singleton.easyPlatsApp.psnpGamesRepository.updatePlatinumGames(hoursTimeLimit);
    }

    public void updateHLTBGames() {
        StylishPrinter.println("\nUpdate HLTB Games:", "\u001B[31;1m");
        System.out.print("Enter Hours Time Limit: ");
        int hoursTimeLimit = ValleRixScanner.inputInt(0, 9999);
        System.out.println();
        singleton.hlGamesRepository.updateGames(hoursTimeLimit);
    }

    private void updateMetaCriticGames() {
        StylishPrinter.println("\nUpdate MetaCritic Games:", "\u001B[31;1m");
        System.out.print("Enter Hours Time Limit: ");
        int hoursTimeLimit = ValleRixScanner.inputInt(0, 9999);
        System.out.println();
        // Same prompt and hour range as the other update actions, applied to the Metacritic
        // repository.
        singleton.metacriticGamesRepository.updateGames(hoursTimeLimit);
    }
}
