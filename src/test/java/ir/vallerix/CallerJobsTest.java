/*
 * Exercises the code that calls outside sites: store search, trophy logs, sales, review pages and
 * price lookups. It runs against the HTTPS sites that StandIn starts for the whole class, plus one
 * plain HTTP server for a slow page. TestRepo.reset empties repo/ first, so each lookup starts
 * with nothing cached. The repositories then cache what they fetched, and the checks read both
 * memory and disk. EPSingleton is shared, so the store games it links are the same objects that
 * assertSame compares.
 */
package ir.vallerix;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import ir.vallerix.enums.ConnectionType;
import ir.vallerix.games_repo.GameUpdateException;
import ir.vallerix.games_repo.MetacriticGamesRepository;
import ir.vallerix.games_repo.PSNProfileTrophiesFetcher;
import ir.vallerix.games_repo.PSStoreGamesRepository;
import ir.vallerix.games_repo.PlayerTrophies;
import ir.vallerix.games_repo.StoreSalesRepository;
import ir.vallerix.models.GameSaleItem;
import ir.vallerix.models.PSNGame;
import ir.vallerix.models.PSNProfilesGame;
import ir.vallerix.models.PlayerTrophy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CallerJobsTest {
    /**
     * Started once in start() and stopped in stop(). Every network test in this class needs it
     * running.
     */
    static HttpsServer sites;

    @BeforeAll
    static void start() throws Exception {
        TestRepo.reset();
        sites = StandIn.start();
    }

    @AfterAll
    static void stop() {
        sites.stop(0);
    }

    /**
     * Sets only id and name; every other field keeps its default.
     */
    private static PSNProfilesGame game(String id, String name) {
        PSNProfilesGame game = new PSNProfilesGame();
        game.id = id;
        game.name = name;
        return game;
    }

    @Test
    void storeSearchMatchesTheGameByNameAndCachesItOnline() {
        PSStoreGamesRepository repository = new PSStoreGamesRepository();
        repository.initPPIDSMap();
        PSNProfilesGame milo = game("102", "Milo&#039;s Quest");

        // Offline, nothing is cached yet and no request is made, so storeGame stays null.
        milo.fetchPSNStoreGame(PSStoreScrapper.DownloaderType.ScrapperDefault, ConnectionType.OFFLINE, repository,
                new NetworkConnection());
        assertNull(milo.storeGame);

        // Online, the game is found by its name, which still holds an HTML entity for the
        // apostrophe. The result is cached in the repository under PSNP id 102.
        milo.fetchPSNStoreGame(PSStoreScrapper.DownloaderType.ScrapperDefault, ConnectionType.ONLINE, repository,
                new NetworkConnection());
        assertEquals("EP0002-PPSA00102_00-MILOSQUEST000000", milo.storeGame.id);
        assertEquals("$4.99", milo.storeGame.gamePrice.basePrice);
        assertEquals(List.of("PS5"), milo.storeGame.platforms);
        assertSame(milo.storeGame, repository.find("102"));

        // A new game object with the same id, fetched offline, receives the very object cached
        // above. This shows that the repository is keyed by PSNP id.
        PSNProfilesGame cached = game("102", "Milo&#039;s Quest");
        cached.fetchPSNStoreGame(PSStoreScrapper.DownloaderType.ScrapperDefault, ConnectionType.OFFLINE, repository,
                new NetworkConnection());
        assertSame(milo.storeGame, cached.storeGame);
    }

    @Test
    void trophyLogIsReadFromEveryPageSavedAndLoadedBack() throws Exception {
        // Fetches every page of the player's trophy log and writes it under repo/profiles, a
        // folder that reset creates.
        new PSNProfileTrophiesFetcher("hunter42").fetch(new NetworkConnection());
        assertTrue(Files.exists(Path.of("repo/profiles/hunter42")));

        // Loads the saved file back, so the fields checked below cover both the save and the
        // parse.
        PlayerTrophies trophies = new PlayerTrophies("hunter42");
        trophies.load();
        assertEquals(3, trophies.size());
        PlayerTrophy first = trophies.get(1);
        assertEquals("First Steps", first.title);
        assertEquals("Alpha Quest", first.gameTitle);
        assertEquals(1233, first.number);
        assertEquals(1677751265000L, first.time);
        assertEquals(11020, first.achievers);
        assertEquals(89.27, first.percentage);
        assertEquals("Common", first.rarity);
        assertEquals("Bronze", first.type);
        assertEquals("Together", trophies.get(2).title);

        // Prints one entry. Its time, held in epoch milliseconds, is shown in the Jalali calendar.
        String out = TestRepo.run("", () -> trophies.printTrophies(1, 1));
        assertTrue(out.contains("JalaliTime: 1401-12-11 "), out);
    }

    @Test
    void activeSalesDownloadTheirGamesByPpidAndLinkThemAgainAfterALoad() throws Exception {
        StoreSalesRepository sales = new StoreSalesRepository();
        // update downloads the list of sales. fetchPSNDetails(true) then downloads the store game
        // for each discounted item by its PPID.
        sales.update();
        sales.fetchPSNDetails(true);

        assertEquals(2, sales.sales.sales.size());
        GameSaleItem mina = sales.sales.sales.get(0).saleItems.game_discounts.get(1);
        assertEquals("UP0003-CUSA00103_00-MINAANDMICHI0000", mina.psnId);
        assertEquals("$2.49", mina.psnGame.gamePrice.discountedPrice);
        // The sale item and the store-games manager hold one and the same object, found by PPID
        // 503.
        assertSame(mina.psnGame, EPSingleton.getInstance().psStoreGamesManager.getGameByPPID("503"));
        assertTrue(TestRepo.read("psngames").contains("MINAANDMICHI"));

        // A new repository loaded from disk relinks each item by PPID to the game the manager
        // already holds, as assertSame below shows.
        StoreSalesRepository loaded = new StoreSalesRepository();
        loaded.load();
        GameSaleItem milo = loaded.sales.sales.get(1).saleItems.game_discounts.get(0);
        assertEquals("502", milo.PPID);
        assertSame(EPSingleton.getInstance().psStoreGamesManager.getGameByPPID("502"), milo.psnGame);
    }

    @Test
    void metacriticPageAtThePredictedSlugIsCachedAndAMissingOneReported() {
        MetacriticGamesRepository repository = new MetacriticGamesRepository();
        PSNProfilesGame alpha = game("101", "Alpha Quest");
        // The found page is parsed for its metascore and cached under PSNP id 101.
        alpha.fetchMetacriticGame(repository, true, new NetworkConnection());
        assertEquals(85, alpha.metacriticGame.metaScore);
        assertSame(alpha.metacriticGame, repository.find("101"));

        PSNProfilesGame mina = game("103", "Mina &amp; Michi");
        // No page exists at the slug for this name. The 404 status is printed, metacriticGame
        // stays null, and the repository keeps its single entry.
        String out = TestRepo.run("", () -> mina.fetchMetacriticGame(repository, true, new NetworkConnection()));
        assertTrue(out.contains("Status Code: 404"), out);
        assertNull(mina.metacriticGame);
        assertEquals(1, repository.games.size());

        PSNProfilesGame uncached = game("101", "Alpha Quest");
        // With a null repository nothing is cached, yet the score is still fetched and set.
        uncached.fetchMetacriticGame(null, true, new NetworkConnection());
        assertEquals(85, uncached.metacriticGame.metaScore);
    }

    @Test
    void platPricesLooksUpAStoreGameByNameOrPpid() throws Exception {
        PSNGame game = new PSNGame();
        // A single lookup by name fills the store id, the prices and discount text, the extra
        // subscription list, the platforms and the images.
        game.updateWithName("Alpha Quest");
        assertEquals("UP0001-CUSA00101_00-ALPHAQUEST000000", game.id);
        assertEquals("$9.99", game.gamePrice.discountedPrice);
        assertEquals("-50%", game.gamePrice.discountText);
        assertEquals(List.of("PLUS"), game.gamePrice.alsoIncluded);
        assertEquals(List.of("PS4", "PS5"), game.platforms);
        assertEquals(List.of("https://image.api.playstation.com/alpha.png"), game.images);

        PSNGame zen = new PSNGame();
        // A name containing a colon and an ampersand still resolves, and it resolves to the Zen
        // entry rather than the plain Mina & Michi one.
        zen.updateWithName("Mina & Michi: Zen");
        assertEquals("UP0003-CUSA00104_00-MINAANDMICHIZEN0", zen.id);

        // A name that matches nothing throws GameUpdateException.
        assertThrows(GameUpdateException.class, () -> new PSNGame().updateWithName("Nowhere"));
        // A lookup by PPID returns the record as stored, so its name keeps the HTML entity.
        assertEquals("Milo's Quest PS4 &amp; PS5", PlatPricesApi.getPlatPricesGameWithPPID("502").GameName);
    }

    @Test
    void wgetDownloaderWaitsForASlowPage() throws Exception {
        // Plain HTTP on loopback with port 0, so the system picks a free port. The handler sleeps
        // six seconds before it answers.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            byte[] body = "<html>late</html>".getBytes(StandardCharsets.UTF_8);
            try {
                Thread.sleep(6000);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        try {
            String url = "http://localhost:" + slow.getAddress().getPort() + "/search";
            // The downloader must wait past the six-second delay and return the whole body.
            assertEquals("<html>late</html>", UbuntuWGETDownloader.download(url));
        } finally {
            // Stopped in finally, so a failed assertion still frees the port.
            slow.stop(0);
        }
    }

    @Test
    void geditLoaderWritesTheFile() throws Exception {
        // The path is relative to the working directory, and the check reads the file back from
        // the same place.
        GeditLoader.open("notes.txt", "Alpha Quest\n");
        assertEquals("Alpha Quest\n", Files.readString(Path.of("notes.txt")));
    }
}
