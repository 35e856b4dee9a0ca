/*
 * Parses saved copies of list pages kept in the test resources instead of downloading them. raws
 * finds the folder that holds a site's page1, and each scrapper reads its pages from that folder.
 * The PSNProfiles test then saves the parsed games through PSNPGamesRepository and loads them
 * back. The HLTB test attaches a game it found to a platinum game and to that game's repository.
 */
package ir.vallerix;

import ir.vallerix.games_repo.HLTBGamesRepository;
import ir.vallerix.games_repo.PSNPGamesRepository;
import ir.vallerix.models.HLTBGame;
import ir.vallerix.models.PSNProfilesGame;

import com.google.gson.Gson;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ScrapperPagesTest {

    @BeforeAll
    static void repo() throws Exception {
        TestRepo.reset();
    }

    private static String raws(String site) throws Exception {
        // Resolves page1 on the classpath and returns its parent folder, ending in a slash.
        return Path.of(ScrapperPagesTest.class.getResource("/raws/" + site + "/page1").toURI()).getParent() + "/";
    }

    @Test
    void psnProfilesListPageGivesGamesAndKeepsRepeatsApart() throws Exception {
        PSNProfilesScrapper scrapper = new PSNProfilesScrapper(raws("psnp"));

        // Page 1 yields games and returns true; false for page 2 marks the end.
        assertTrue(scrapper.fetchGames(1));
        assertFalse(scrapper.fetchGames(2));

        assertEquals(2, scrapper.psnProfilesGames.size());
        PSNProfilesGame alpha = scrapper.psnProfilesGames.get(0);
        assertEquals("101", alpha.id);
        assertEquals("https://psnprofiles.com/trophies/101-alpha-quest", alpha.link);
        assertEquals("Alpha Quest", alpha.name);
        assertEquals(12345, alpha.owners);
        assertEquals(321, alpha.recent);
        assertEquals("PS4", alpha.platform);
        assertEquals("1-3-5-20-29-1230", alpha.platCount + "-" + alpha.goldCount + "-" + alpha.silverCount + "-"
                + alpha.bronzeCount + "-" + alpha.allTrophiesCount + "-" + alpha.points);
        assertEquals(45.67, alpha.completionRate);
        PSNProfilesGame milo = scrapper.psnProfilesGames.get(1);
        assertEquals("Milo&#039;s Quest", milo.name);
        assertEquals("NA", milo.store);
        // idsMap maps a PSNP id to its index in the list, so 102 maps to 1, the second game.
        assertEquals(1, scrapper.idsMap.get("102"));
        // The repeated entries, ids 104 and 105, are kept in duplicateGames, apart from the two
        // games in the main list.
        assertEquals("104,105", scrapper.duplicateGames.get(0).id + "," + scrapper.duplicateGames.get(1).id);

        PSNPGamesRepository repository = new PSNPGamesRepository();
        repository.loadAll(scrapper.psnProfilesGames);
        repository.save();
        PSNPGamesRepository loaded = new PSNPGamesRepository();
        loaded.load();
        // Comparing the Gson output shows that every field survives the save and the load, and
        // load also rebuilds idsMap.
        assertEquals(new Gson().toJson(scrapper.psnProfilesGames), new Gson().toJson(loaded.games));
        assertEquals(1, loaded.idsMap.get("102"));
    }

    @Test
    void hltbPagesFindGamesByNameAndAttachThemToAPlatinumGame() throws Exception {
        HLTBScrapper scrapper = new HLTBScrapper(raws("hltb"));
        scrapper.fetchGames();

        // The lower-case name still finds the game.
        HLTBGame alpha = scrapper.findGame("alpha quest").orElseThrow();
        assertEquals("3001", alpha.id);
        assertEquals("game?id=3001", alpha.link);
        // The times are minutes: 300, 450 and 720.
        assertEquals("300-450-720", alpha.mainDurValue + "-" + alpha.mainAndExtraDurValue + "-" + alpha.compDurValue);
        HLTBGame gamma = scrapper.findGame("Gamma&#039;s Run").orElseThrow();
        assertEquals("45-60-0", gamma.mainDurValue + "-" + gamma.mainAndExtraDurValue + "-" + gamma.compDurValue);
        // An apostrophe matches whether it is written as an HTML entity or plainly. A partial name
        // such as "Alpha" matches nothing.
        assertEquals("3002", scrapper.findGame("Milo's Quest").orElseThrow().id);
        assertTrue(scrapper.findGame("Alpha").isEmpty());

        PSNProfilesGame game = new PSNProfilesGame();
        game.id = "105";
        game.name = "Gamma&#039;s Run";
        HLTBGamesRepository repository = new HLTBGamesRepository();
        // The match is set on the game and cached in the repository under PSNP id 105, and both
        // are the same object the name search found.
        game.fetchHLTBGame(scrapper, repository, null);
        assertSame(gamma, game.hlGame);
        assertSame(gamma, repository.find("105"));
    }
}
