/*
 * Drives the browse path for platinum games from end to end. Menu's repository choice and
 * EasyPlatsApp.print sort the loaded games with a comparator and print them, and the wish list
 * must still find its games by id after that sort reorders the shared list. The @BeforeAll step
 * writes three games once, so every test reads the same repo folder. TestRepo.run feeds typed menu
 * lines on System.in and captures what is printed, for the checks.
 */
package ir.vallerix;

import ir.vallerix.models.PSNProfilesGame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.*;

class BrowseTest {

    @BeforeAll
    static void repo() throws Exception {
        // The owner counts 10, 900 and 300 are stored out of rank, so any sort changes both the
        // printed order and the order of the list.
        TestRepo.reset("platgames", "[{\"id\":\"1\",\"name\":\"Few Owners\",\"owners\":10},"
                + "{\"id\":\"2\",\"name\":\"Most Owners\",\"owners\":900},"
                + "{\"id\":\"3\",\"name\":\"Some Owners\",\"owners\":300}]");
    }

    @Test
    void menuChoiceSortsAndPrintsTopRankedLast() {
        // After choice 3 the 900-owner game sits at index 0 of the list (id 2), yet it is printed
        // last. Three games fit on one page, so no page prompt appears, and the menu returns true
        // to stay open.
        String out = TestRepo.run("3\n", () -> assertTrue(new Menu().gameRepositoryMenu()));

        assertFalse(out.contains("Enter Your Choice (Page"));
        int most = out.indexOf("Name: Most Owners");
        int some = out.indexOf("Name: Some Owners");
        int few = out.indexOf("Name: Few Owners");
        // The printed order reverses the list order: 10 owners, then 300, then 900.
        assertTrue(few >= 0 && few < some && some < most, out);
        assertTrue(out.contains("Owners: \u001b[36;1m900\u001B[0m"));
        assertEquals("2", EPSingleton.getInstance().easyPlatsApp.psnpGamesRepository.games.get(0).id);
    }

    @Test
    void wishListShowsItsGameAfterABrowseReordersTheList() {
        Menu menu = new Menu();
        // Adds game id 1 to the wish list before a browse moves it away from index 0, so finding
        // it by position would now give another game.
        TestRepo.run("2\n1\n", menu::wishListMenu);
        TestRepo.run("3\n", menu::gameRepositoryMenu);

        String out = TestRepo.run("1\n", menu::wishListMenu);
        assertTrue(out.contains("PSNP ID: 1\n") && out.contains("Name: Few Owners"), out);
        assertFalse(out.contains("Most Owners") || out.contains("Some Owners"), out);
    }

    @Test
    void moreThan120GamesAskForAPageAndTheExtraChoiceGoesBack() {
        EasyPlatsApp app = new EasyPlatsApp();
        ArrayList<PSNProfilesGame> games = new ArrayList<>();
        for (int i = 1; i <= 130; i++) {
            PSNProfilesGame game = new PSNProfilesGame();
            game.id = "g" + i;
            game.name = "Game " + i;
            game.owners = 1000 - i;
            // Inserting at index 0 with owners 1000 - i leaves the list in rising owner order.
            // Sorted by owners, g1 (999) comes first and g130 (870) comes last.
            games.add(0, game);
        }
        app.psnpGamesRepository.loadAll(games);

        // 130 games is more than 120 per page, so print asks for page 1 or 2. Page 2 holds ranks
        // 121 to 130, which is g121 to g130.
        String page2 = TestRepo.run("2\n", () -> app.print(new GameComparator.OwnersComparator()));
        assertTrue(page2.contains("Enter Your Choice (Page 1 To 2): "));
        assertTrue(page2.contains("PSNP ID: g121\n") && page2.contains("PSNP ID: g130\n"));
        assertFalse(page2.contains("PSNP ID: g120\n"));

        // 3 is one past the last page and is taken as going back, so no game is printed.
        String back = TestRepo.run("3\n", () -> app.print(new GameComparator.OwnersComparator()));
        assertFalse(back.contains("PSNP ID"));
    }
}
