/*
 * Queries the PlatPrices API for one game by PSN id, name or ppid, or for the list of active sales
 * and the items of each sale, and maps the JSON replies onto model classes with Gson. Every
 * request goes through _getApiContents, which fetches with Jsoup and extracts the body text. Each
 * Gson result that comes back null is turned into a GameUpdateException.
 */
package ir.vallerix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.games_repo.GameUpdateException;
import ir.vallerix.models.ActiveSales;
import ir.vallerix.models.PlatPricesGame;
import ir.vallerix.models.StoreSale;

import org.jsoup.Jsoup;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PlatPricesApi
{
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_START = "https://platprices.com/api.php?key=" + API_KEY;

    public static PlatPricesGame getPlatPricesGame(String psnID) throws Exception {
        return _getPlatPricesGame("&psnid=" + psnID);
    }

    public static PlatPricesGame getPlatPricesGameWithName(String name) throws Exception {
        // The name is URL-encoded as UTF-8, so "fifa 23" is sent as fifa+23; the ids in the other
        // two lookups are appended as given.
        return _getPlatPricesGame("&name="+URLEncoder.encode(name, StandardCharsets.UTF_8));
    }

    public static PlatPricesGame getPlatPricesGameWithPPID(String ppid) throws Exception {
        return _getPlatPricesGame("&ppid="+ppid);
    }

    private static PlatPricesGame _getPlatPricesGame(String endpoint) throws Exception {
        String apiUrl = API_START + endpoint;
        String contents = _getApiContents(apiUrl);

        TypeToken typeToken = new TypeToken<PlatPricesGame>() { };
        PlatPricesGame platPricesGame = new Gson().fromJson(contents, typeToken.getType());
        // A reply without a PSNID counts as a failure, so a lookup that matches no game throws
        // rather than returning an empty object.
        if (platPricesGame == null || platPricesGame.PSNID == null || platPricesGame.PSNID.isEmpty()) throw new GameUpdateException("PPApi EX");
        return platPricesGame;
    }

    public static ActiveSales getActiveSales() throws Exception {
        String apiUrl = API_START + "&sales=1";
        String contents = _getApiContents(apiUrl);

        TypeToken typeToken = new TypeToken<ActiveSales>() { };
        ActiveSales sales = new Gson().fromJson(contents, typeToken.getType());
        if (sales == null)
            throw new GameUpdateException("PPApi EX");

        // Makes one extra request per sale; a failure in any of them throws and fails the whole
        // call, leaving earlier sales already filled in.
        for (StoreSale sale : sales.sales)
            fetchSaleItems( sale );

        System.out.print("Active Sales Fetched! (");
        StylishPrinter.print(String.valueOf(sales.sales.size()), "\u001b[32;1m" );
        System.out.println(")");

        return sales;
    }

    public static void fetchSaleItems(StoreSale saleItem) throws Exception {
        String apiUrl = API_START+"&sale="+saleItem.ID;
        String contents = _getApiContents(apiUrl);
        TypeToken typeToken = new TypeToken<StoreSale.SaleItems>() {};

        // Fills the passed sale in place rather than returning a new object.
        saleItem.saleItems = new Gson().fromJson(contents, typeToken.getType());
        if (saleItem.saleItems == null)
            throw new GameUpdateException("PPApi EX");

        System.out.print("Sale Items Fetched! (");
        StylishPrinter.print(String.valueOf(saleItem.SaleName), "\u001b[32;1m" );
        System.out.println(")");
    }

    private static String _getApiContents(String apiEndpoint) throws Exception {
        // Jsoup parses the reply as HTML, so a JSON reply ends up wrapped in a document. The text
        // between the body tags is taken as the payload, and the whole document is kept if no body
        // tag is found.
        String contents = Jsoup.connect(apiEndpoint).get().html().trim();
        Scrapper scrapper = new Scrapper(contents);
        scrapper.find("<body>", "</body>");
        if (scrapper.found)
            contents=scrapper.scrapped.trim();
        return contents;
    }
}
