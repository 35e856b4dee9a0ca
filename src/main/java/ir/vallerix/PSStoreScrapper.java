/*
 * Searches the PlayStation Store for a query, downloading the results page through either
 * NetworkConnection or wget, then reads the JSON embedded in the page's data script. The results
 * list of the universal search entry in the Apollo state supplies product ids, and each id becomes
 * a PSNGame built from that same state. fetchGames must run before findGame or printAllGames,
 * which only read psnGames.
 */
package ir.vallerix;

import ir.vallerix.games_repo.PSNPGameNamesUtils;
import ir.vallerix.models.PSNGame;

import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

public class PSStoreScrapper
{
    private Scrapper scrapper;

    private JSONObject searchJSONObject = null, apolloStateObject = null;
    private JSONArray productIdsJSONArray = null;

    private String searchContents="";
    public DownloaderType downloaderType;

    public String searchQuery;
    public ArrayList<PSNGame> psnGames = new ArrayList<>();

    public PSStoreScrapper(String searchQuery, DownloaderType downloaderType) {
        this.searchQuery = searchQuery;
        this.downloaderType = downloaderType;
    }

    public PSStoreScrapper(String searchQuery) {
        this(searchQuery, DownloaderType.ScrapperDefault);
    }

    public boolean fetchGames(NetworkConnection nc) throws Exception {
        String prefixUrl = "https://store.playstation.com/en-us/search/";
        // PSNPGameNamesUtils adapts the query before it is appended, so the path segment is not
        // the raw query text.
        String postUrl = PSNPGameNamesUtils.getAdaptedSearchQuery(searchQuery);

        String searchUrl = prefixUrl+postUrl+"/";

        System.out.println("PSNSearchUrl ("+searchQuery+")");
        System.out.println(searchUrl+" \n");

        if (downloaderType == DownloaderType.ScrapperDefault)
            scrapper = new Scrapper(nc.get(searchUrl)); // <!-- CONTENTS -->
        else if (downloaderType == DownloaderType.UbuntuWGET) {
            // The wget path can return the marker strings Timeout or NullOrBlank instead of a
            // page; those hold no data script, so fetchSearchResults then returns false.
            String content = UbuntuWGETDownloader.download(searchUrl);
            scrapper = new Scrapper(content); // <!-- CONTENTS or NullOrBlank or Timeout -->
        }

        return fetchSearchResults();
    }

    private boolean fetchSearchResults() {
        /*
        <script id="__NEXT_DATA__" type="application/json">
        ...
        */

        scrapper.find("""
                <script id="__NEXT_DATA__" type="application/json">""", "</script>", true);

        boolean res = scrapper.found;
        if (res) {
            searchContents = scrapper.scrapped;
            searchJSONObject = new JSONObject(searchContents);
            // Missing props or apolloState keys throw from org.json rather than making this return
            // false.
            apolloStateObject = searchJSONObject.getJSONObject("props").getJSONObject("apolloState");

            // $ROOT_QUERY.universalSearch({"bucket":"games","condition":{},"country":"us","language":"en","maxResults":500,"searchTerm":"fifa 23"})
            String asIDKey = apolloStateObject.keySet().stream()
                    .filter(str -> str.startsWith("$ROOT_QUERY.universalSearch") && !str.contains("pageInfo"))
                    .findFirst().get();

            productIdsJSONArray = apolloStateObject
                    .getJSONObject(asIDKey)
                    .getJSONArray("results");

            loadProducts();
        }

        return res;
    }

    private void loadProducts() {
        // Replaces any earlier results instead of extending them, so a second fetch discards the
        // first.
        psnGames = new ArrayList<>();
        for (int i=0;productIdsJSONArray.length()>i;i++)
        {
            String id = productIdsJSONArray.getJSONObject(i).getString("id");
            // The whole state is passed so the PSNGame constructor can look up the entry for this
            // id.
            PSNGame psnGame = new PSNGame(apolloStateObject, id);
            psnGames.add( psnGame );
        }
    }

    public Optional<PSNGame> findGame(String name)
    {
        // Returns the first stored game whose store name matches the given name according to
        // isEqualToStoreName, or an empty Optional if none match or nothing was fetched.
        return psnGames.stream()
                .filter(game -> {
                    PSNPGameNamesUtils psnpGameNamesUtils = new PSNPGameNamesUtils(name);
                    return psnpGameNamesUtils.
                            isEqualToStoreName(game.name);
                })
                .findFirst();
    }

    public void printAllGames() {
        psnGames.forEach(PSNGame::print);
    }

    public enum DownloaderType {
        ScrapperDefault, UbuntuWGET,
    }
}
