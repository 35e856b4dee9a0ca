/*
 * Drives the wish-list and main menus with typed lines and checks both the printed messages and
 * the repo files they rewrite. The @BeforeAll step writes a single platinum game, id 100, so any
 * other id fails the lookup.
 */
package ir.vallerix;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MenuTest {

    @BeforeAll
    static void repo() throws Exception {
        TestRepo.reset("platgames", "[{\"id\":\"100\",\"name\":\"Alpha Quest\",\"owners\":700}]");
    }

    @Test
    void wishListAddsRefusesAndRemovesAndRewritesItsFile() throws Exception {
        Menu menu = new Menu();

        // 2 adds, 3 removes, 1 lists and 4 leaves; adding and removing are each followed by a PSNP
        // id. Each successful add or remove rewrites the wish-list file at once, while a refused
        // add leaves the file unchanged.
        assertTrue(TestRepo.run("2\n100\n", menu::wishListMenu).contains("The Game Added To WishList!"));
        assertEquals("[\"100\"]", TestRepo.read("wishlist"));
        assertTrue(TestRepo.run("2\n100\n", menu::wishListMenu).contains("Already"));
        assertTrue(TestRepo.run("2\n999\n", menu::wishListMenu).contains("Game not found!"));
        assertEquals("[\"100\"]", TestRepo.read("wishlist"));

        assertTrue(TestRepo.run("1\n", menu::wishListMenu).contains("PSNP ID: 100"));

        assertTrue(TestRepo.run("3\n100\n", menu::wishListMenu).contains("The Game Removed From WishList!"));
        assertEquals("[]", TestRepo.read("wishlist"));
        // Removing an id that is no longer listed prints the same message as an unknown id.
        assertTrue(TestRepo.run("3\n100\n", menu::wishListMenu).contains("Game not found!"));
        TestRepo.run("4\n", () -> assertFalse(menu.wishListMenu()));
    }

    @Test
    void exitWritesEveryStore() throws Exception {
        // Choice 7 exits, so mainMenu returns false and no "EX:" error is printed. Afterwards
        // every repo file has content, even the files that reset left empty.
        String out = TestRepo.run("7\n", () -> assertFalse(new Menu().mainMenu()));
        assertFalse(out.contains("EX:"), out);

        for (String file : TestRepo.FILES) {
            assertFalse(TestRepo.read(file).isEmpty(), file);
        }
        assertTrue(TestRepo.read("platgames").contains("\"id\":\"100\""));
    }
}
