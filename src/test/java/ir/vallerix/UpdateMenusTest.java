/*
 * Runs main-menu choices 3 to 6, which refresh store prices, platinum pages, HLTB times and
 * Metacritic scores from the HTTPS sites that StandIn starts, then checks memory and the saved
 * files. The repo files are written once, with upTime set either to 0 or to the current time. Each
 * refresh updates the records with 0 and leaves the current ones, and it prints any failure and
 * carries on. The last test points two repositories at a folder that doesn't exist, so their
 * closing save fails.
 */
package ir.vallerix;

import com.sun.net.httpserver.HttpsServer;

import ir.vallerix.games_repo.HLTBGamesRepository;
import ir.vallerix.games_repo.PSNPGamesRepository;
import ir.vallerix.models.HLTBGame;
import ir.vallerix.models.MetacriticGame;
import ir.vallerix.models.PSNGame;
import ir.vallerix.models.PSNProfilesGame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class UpdateMenusTest {
    /**
     * Store ids used as keys in psngames; MILO is written with the current upTime.
     */
    static final String ALPHA = "UP0001-CUSA00101_00-ALPHAQUEST000000";
    static final String MILO = "EP0002-PPSA00102_00-MILOSQUEST000000";
    static HttpsServer sites;

    @BeforeAll
    static void start() throws Exception {
        // An upTime of the current time keeps a record from being refreshed, while 0 lets it be
        // refreshed.
        String now = String.valueOf(System.currentTimeMillis());
        String price = ",\"gamePrice\":{\"basePrice\":\"$29.99\"},\"upTime\":";
        TestRepo.reset(
                "psngames", "{\"" + ALPHA + "\":{\"id\":\"" + ALPHA + "\",\"name\":\"Alpha Quest\"" + price + "0},"
                        + "\"XX-UNKNOWN\":{\"id\":\"XX-UNKNOWN\",\"name\":\"Lost\"" + price + "0},"
                        + "\"" + MILO + "\":{\"id\":\"" + MILO + "\",\"name\":\"Milo's Quest\"" + price + now + "}}",
                "platgames", "[{\"id\":\"999\",\"name\":\"Lost\",\"link\":\"https://psnprofiles.com/trophies/999-lost\"},"
                        + "{\"id\":\"101\",\"name\":\"Alpha\",\"owners\":10,\"link\":\"https://psnprofiles.com/trophies/101-alpha-quest\"},"
                        + "{\"id\":\"102\",\"name\":\"Milo\",\"owners\":10,\"upTime\":" + now + ","
                        + "\"link\":\"https://psnprofiles.com/trophies/102-milos-quest\"}]",
                "hltbgames", "{\"3001\":{\"id\":\"3001\",\"name\":\"Alpha\",\"link\":\"game?id=3001\",\"mainDuration\":\"1 Hours\"}}",
                "mcgames", "{\"playstation-4/alpha-quest\":{\"slug\":\"playstation-4/alpha-quest\",\"metaScore\":10}}");
        sites = StandIn.start();
    }

    @AfterAll
    static void stop() {
        sites.stop(0);
    }

    @Test
    void menu3RefreshesStalePricesFromPlatPricesAndSaves() throws Exception {
        // Choice 3 is followed by one more line that answers the next prompt. mainMenu returns
        // true to stay open.
        String out = TestRepo.run("3\n1\n", () -> assertTrue(new Menu().mainMenu()));

        PSNGame alpha = EPSingleton.getInstance().psStoreGamesManager.games.get(ALPHA);
        assertEquals("$19.99", alpha.gamePrice.basePrice);
        assertEquals("$9.99", alpha.gamePrice.discountedPrice);
        // Base $19.99 and discounted $9.99 give 50 percent.
        assertEquals(50, alpha.gamePrice.getDiscountPercentValue());
        assertEquals("501", alpha.ppid);
        // Milo's upTime is current, so it keeps the saved $29.99.
        assertEquals("$29.99", EPSingleton.getInstance().psStoreGamesManager.games.get(MILO).gamePrice.basePrice);
        // Both failures are printed, and the run still saves afterwards.
        assertTrue(out.contains("UpdateEx (XX-UNKNOWN)") && out.contains("PPApi EX"), out);
        assertTrue(TestRepo.read("psngames").contains("\"basePrice\":\"$19.99\""));
    }

    @Test
    void menu4RefreshesStalePlatinumGamesFromTheirPagesAndSaves() throws Exception {
        String out = TestRepo.run("4\n1\n", () -> assertTrue(new Menu().mainMenu()));

        var games = EPSingleton.getInstance().easyPlatsApp.psnpGamesRepository.games;
        // Index 1 is Alpha, index 0 is game 999 and index 2 is Milo.
        PSNProfilesGame alpha = games.get(1);
        assertEquals("Alpha Quest", alpha.name);
        assertEquals(12345, alpha.owners);
        assertEquals(321, alpha.recent);
        assertEquals(12.5, alpha.platAchievers);
        assertEquals(45.67, alpha.completionRate);
        assertEquals("1-3-5-20-29-1230", alpha.platCount + "-" + alpha.goldCount + "-" + alpha.silverCount + "-"
                + alpha.bronzeCount + "-" + alpha.allTrophiesCount + "-" + alpha.points);
        // Milo's current upTime leaves its 10 owners unchanged.
        assertEquals(10, games.get(2).owners);
        assertTrue(out.contains("UpdateEx (https://psnprofiles.com/trophies/999-lost)"), out);
        assertTrue(TestRepo.read("platgames").contains("\"owners\":12345"));
    }

    @Test
    void menu5RefreshesHltbTimesAndSaves() throws Exception {
        TestRepo.run("5\n0\n", () -> assertTrue(new Menu().mainMenu()));

        HLTBGame alpha = EPSingleton.getInstance().hlGamesRepository.games.get("3001");
        assertEquals("Alpha Quest", alpha.name);
        assertEquals(300, alpha.mainDurValue);
        assertEquals(450, alpha.mainAndExtraDurValue);
        assertEquals(720, alpha.compDurValue);
        assertEquals("https://howlongtobeat.com/games/3001_Alpha_Quest.jpg", alpha.getImage());
        // The save also writes the duration text, not just the minute values.
        assertTrue(TestRepo.read("hltbgames").contains("\"completionistDuration\":\"12 Hours\""));
    }

    @Test
    void menu6RefreshesMetacriticScoresAndSaves() throws Exception {
        TestRepo.run("6\n0\n", () -> assertTrue(new Menu().mainMenu()));

        MetacriticGame alpha = EPSingleton.getInstance().metacriticGamesRepository.games.get("playstation-4/alpha-quest");
        assertEquals(85, alpha.metaScore);
        assertEquals(40, alpha.msCount);
        assertEquals(7.9, alpha.userScore);
        assertEquals(512, alpha.usCount);
        assertTrue(TestRepo.read("mcgames").contains("\"metaScore\":85"));
    }

    @Test
    void aFailedFinalSaveAfterAnUpdateIsReported() {
        // The folder doesn't exist, so the save after the update fails. The failure must be
        // printed as SaveEx rather than thrown out of updatePlatinumGames.
        PSNPGamesRepository platinum = new PSNPGamesRepository(Path.of("no-folder/platgames"));
        PSNProfilesGame alpha = new PSNProfilesGame();
        alpha.link = "https://psnprofiles.com/trophies/101-alpha-quest";
        platinum.loadAll(new ArrayList<>(List.of(alpha)));
        assertTrue(TestRepo.run("", () -> platinum.updatePlatinumGames(0)).contains("SaveEx: "));

        // The anonymous subclass changes only getFilePath, which sends the save to the missing
        // folder.
        HLTBGamesRepository hltb = new HLTBGamesRepository() {
            @Override
            public Path getFilePath() {
                return Path.of("no-folder/hltbgames");
            }
        };
        hltb.push("101", new HLTBGame("Alpha", "3001", "game?id=3001", "", "--", "--", "--"));
        // Same check for HLTB: the update runs, the save fails, and the failure is printed.
        assertTrue(TestRepo.run("", () -> hltb.updateGames(0)).contains("SaveEx: "));
    }
}
