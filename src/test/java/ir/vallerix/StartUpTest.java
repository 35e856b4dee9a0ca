/*
 * Checks the links EPSingleton builds at start-up from repo files written before the test. Each
 * platinum game gets its store, HLTB and Metacritic records through the maps keyed by PSNP id, and
 * each sale item gets its store game through its PPID. Game 200 has no entry in any map, so it
 * shows what happens when data is missing.
 */
package ir.vallerix;

import ir.vallerix.models.GameSaleItem;
import ir.vallerix.models.PSNProfilesGame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartUpTest {

    @BeforeAll
    static void repo() throws Exception {
        // psngames-map sends PSNP id 100 to store id EP1-ALPHA, whose ppid 55 is also the PPID of
        // the first sale item. PPID 99 matches no store game.
        TestRepo.reset(
                "platgames", "[{\"id\":\"100\",\"name\":\"Alpha Quest\",\"owners\":700},"
                        + "{\"id\":\"200\",\"name\":\"Lydia\",\"owners\":50}]",
                "psngames", "{\"EP1-ALPHA\":{\"ppid\":\"55\",\"id\":\"EP1-ALPHA\",\"name\":\"Alpha Quest\","
                        + "\"gamePrice\":{\"basePrice\":\"$19.99\"},\"platforms\":[\"PS4\"]}}",
                "psngames-map", "{\"100\":\"EP1-ALPHA\"}",
                "hltbgames", "{\"900\":{\"name\":\"Alpha Quest\",\"id\":\"900\",\"mainDurValue\":120}}",
                "hltbgames-map", "{\"100\":\"900\"}",
                "mcgames", "{\"playstation-4/alpha-quest\":{\"slug\":\"playstation-4/alpha-quest\",\"metaScore\":80}}",
                "mcgames-map", "{\"100\":\"playstation-4/alpha-quest\"}",
                "sales", "{\"sales\":[{\"ID\":\"7\",\"saleItems\":{\"game_discounts\":"
                        + "[{\"PPID\":\"55\"},{\"PPID\":\"99\"}]}}]}");
    }

    @Test
    void startUpLinksEveryRecordByPsnpIdAndSalesByPpid() {
        EPSingleton singleton = EPSingleton.getInstance();
        PSNProfilesGame alpha = singleton.easyPlatsApp.psnpGamesRepository.games.get(0);
        PSNProfilesGame lydia = singleton.easyPlatsApp.psnpGamesRepository.games.get(1);

        assertEquals("EP1-ALPHA", alpha.storeGame.id);
        assertEquals("900", alpha.hlGame.id);
        assertEquals(80, alpha.metacriticGame.metaScore);

        // Lydia has no HLTB record of its own: the help map gives it one, cached under its id.
        assertEquals("46306", lydia.hlGame.id);
        // assertSame shows that the record got this way is stored in the repository under PSNP id
        // 200.
        assertSame(lydia.hlGame, singleton.hlGamesRepository.find("200"));
        assertNull(lydia.storeGame);
        assertNull(lydia.metacriticGame);

        var items = singleton.easyPlatsApp.storeSalesRepository.sales.sales.get(0).saleItems.game_discounts;
        GameSaleItem known = items.get(0);
        // Linked through PPID 55, and the item also takes its store id from that game.
        assertSame(alpha.storeGame, known.psnGame);
        assertEquals("EP1-ALPHA", known.psnId);
        // No store game has PPID 99, so the link stays null.
        assertNull(items.get(1).psnGame);
    }
}
