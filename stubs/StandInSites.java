/*
 * Stand-in for the five web hosts the program calls: platprices.com (api.php), psnprofiles.com,
 * howlongtobeat.com, www.metacritic.com and store.playstation.com. It is not those sites: one small
 * HTTPS server on 127.0.0.1:443 that answers by the Host header and path, rendering every answer
 * from stubs/sites.json by the id, name or query asked for, in the markup that the program's parsers
 * read. Its key is stubs/sites.p12; stubs/hosts points the host names here.
 *
 * From the project root, as root (port 443):  java -cp "target/lib/*" stubs/StandInSites.java
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInSites {
    public static final String PASSWORD = "standin";

    private final JSONObject data;

    private StandInSites(JSONObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "stubs"));
        System.out.println("Stand-in sites listening on 127.0.0.1:443");
    }

    /**
     * Starts the server with sites.json and sites.p12 from the given folder.
     */
    public static HttpsServer start(Path dir) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("sites.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        StandInSites sites = new StandInSites(new JSONObject(Files.readString(dir.resolve("sites.json"))));
        // Only the loopback address and port 443 are bound, and this one server answers for every
        // host name by its Host header, whereas the real sites are separate public hosts with
        // publicly trusted certificates; a client reaches this server only through a hosts entry
        // and a trust store that holds the sites.p12 key.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", sites::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) {
        try (exchange) {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = switch (host) {
                case "platprices.com" -> platPrices(query);
                case "psnprofiles.com" -> psnProfiles(path, query.getOrDefault("page", "1"));
                case "howlongtobeat.com" -> path.equals("/game") ? hltb(query.get("id")) : null;
                case "www.metacritic.com" -> path.startsWith("/game/") ? metacritic(path.substring(6)) : null;
                case "store.playstation.com" -> path.startsWith("/en-us/search/")
                        ? storeSearch(path.substring(14).replaceFirst("/$", "")) : null;
                default -> null;
            };
            byte[] bytes = (body == null ? "<html><body>Not Found</body></html>" : body)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private JSONObject findGame(String site, Predicate<JSONObject> test) {
        JSONArray games = data.getJSONArray("games");
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (game.has(site) && test.test(game.getJSONObject(site))) {
                return game;
            }
        }
        return null;
    }

    /** Lower case, with everything but letters, digits and single spaces left out. */
    private static String plain(String name) {
        return name.toLowerCase().replaceAll("[^\\p{L}\\p{N} ]", "").replaceAll(" +", " ").trim();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- platprices.com/api.php: JSON, read through Jsoup, so served as text/html ----

    private String platPrices(Map<String, String> query) {
        if (query.containsKey("sales")) {
            JSONArray sales = new JSONArray();
            data.getJSONArray("sales").forEach(sale -> {
                JSONObject s = (JSONObject) sale;
                sales.put(new JSONObject().put("ID", s.getString("ID")).put("SaleName", s.getString("SaleName"))
                        .put("SaleTime", s.getString("SaleTime")).put("SaleEnd", s.getString("SaleEnd"))
                        .put("NumGames", String.valueOf(s.getJSONArray("items").length())).put("Region", "us"));
            });
            return new JSONObject().put("sales", sales).put("error", "0").toString();
        }
        if (query.containsKey("sale")) {
            for (Object sale : data.getJSONArray("sales")) {
                JSONObject s = (JSONObject) sale;
                if (s.getString("ID").equals(query.get("sale"))) {
                    JSONArray items = new JSONArray();
                    s.getJSONArray("items").forEach(ppid -> items.put(saleItem(findGame("store",
                            store -> store.getString("ppid").equals(ppid)))));
                    return new JSONObject().put("SaleName", s.getString("SaleName"))
                            .put("SaleTime", s.getString("SaleTime")).put("SaleEnd", s.getString("SaleEnd"))
                            .put("Region", "us").put("game_discounts", items).put("dlc_discounts", new JSONArray())
                            .put("error", "0").toString();
                }
            }
            return error("Sale not found");
        }
        JSONObject game = null;
        if (query.containsKey("psnid")) {
            game = findGame("store", store -> store.getString("id").equals(query.get("psnid")));
        } else if (query.containsKey("ppid")) {
            game = findGame("store", store -> store.getString("ppid").equals(query.get("ppid")));
        } else if (query.containsKey("name")) {
            String name = plain(query.get("name"));
            // A name lookup gives the first game in sites.json whose plain store name contains the
            // plain query, with no ranking, and an empty query matches nothing.
            game = findGame("store", store -> !name.isEmpty() && plain(store.getString("name")).contains(name));
        }
        return game == null ? error("Game not found") : platPricesGame(game).toString();
    }

    private static String error(String description) {
        return new JSONObject().put("error", "1").put("errorDesc", description).toString();
    }

    private static JSONObject prices(JSONObject store) {
        return new JSONObject().put("PPID", store.getString("ppid")).put("Img", store.getString("image"))
                .put("IsPS4", store.getJSONArray("platforms").toList().contains("PS4") ? "1" : "0")
                .put("IsPS5", store.getJSONArray("platforms").toList().contains("PS5") ? "1" : "0")
                .put("formattedBasePrice", store.getString("basePrice"))
                .put("formattedSalePrice", store.getString("salePrice"))
                .put("formattedPlusPrice", store.getString("plusPrice"))
                .put("PlatPricesURL", "https://platprices.com/en-us/game/" + store.getString("ppid"));
    }

    private static JSONObject platPricesGame(JSONObject game) {
        JSONObject store = game.getJSONObject("store");
        // IsVR is fixed at "0" here, so every game reads as having no VR mode, unlike the live
        // API, which sets it per game.
        return prices(store).put("GameName", store.getString("name"))
                .put("PSNID", store.getString("id")).put("IsVR", "0")
                .put("DiscPerc", String.valueOf(store.getInt("discount")))
                .put("PreviewVideo", store.getString("video"))
                .put("PSStoreURL", "https://store.playstation.com/en-us/product/" + store.getString("id"))
                .put("error", "0");
    }

    private static JSONObject saleItem(JSONObject game) {
        return prices(game.getJSONObject("store")).put("Name", game.getJSONObject("store").getString("name"));
    }

    // ---- store.playstation.com/en-us/search/<query>/: the __NEXT_DATA__ script's apolloState ----

    private String storeSearch(String searchTerm) {
        String term = plain(searchTerm);
        JSONObject apollo = new JSONObject();
        JSONArray results = new JSONArray();
        data.getJSONArray("games").forEach(g -> {
            JSONObject store = ((JSONObject) g).getJSONObject("store");
            if (!term.isEmpty() && plain(store.getString("name")).contains(term)) {
                String id = store.getString("id");
                results.put(new JSONObject().put("id", "Product:" + id));
                // Every hit is given the FULL_GAME classification and keeps its order from
                // sites.json, whereas the live store search also returns other kinds of products
                // and orders the results itself.
                apollo.put("Product:" + id, new JSONObject().put("id", id).put("name", store.getString("name"))
                        .put("storeDisplayClassification", "FULL_GAME")
                        .put("localizedStoreDisplayClassification", "Full Game")
                        .put("platforms", new JSONObject().put("json", store.getJSONArray("platforms")))
                        .put("price", new JSONObject().put("id", "$Product:" + id + ".price")));
                JSONObject price = new JSONObject().put("basePrice", store.getString("basePrice"));
                if (store.getInt("discount") > 0) {
                    price.put("discountedPrice", store.getString("salePrice"))
                            .put("discountText", "-" + store.getInt("discount") + "%");
                }
                apollo.put("$Product:" + id + ".price", price);
            }
        });
        String key = "$ROOT_QUERY.universalSearch({\"bucket\":\"games\",\"country\":\"us\",\"language\":\"en\","
                + "\"searchTerm\":" + JSONObject.quote(searchTerm) + "})";
        apollo.put(key, new JSONObject().put("results", results));
        apollo.put(key + ".pageInfo", new JSONObject().put("totalCount", results.length()));
        JSONObject next = new JSONObject().put("props", new JSONObject().put("apolloState", apollo));
        return "<html><head><title>Search</title></head><body><div id=\"__next\"></div>"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\">" + next + "</script></body></html>";
    }

    // ---- psnprofiles.com: /trophies/<id>-<slug> game pages and /<user>/log?page=N trophy logs ----

    private String psnProfiles(String path, String page) {
        if (path.startsWith("/trophies/")) {
            String id = path.substring(10).split("-")[0];
            JSONObject game = findGame("psnp", psnp -> psnp.getString("id").equals(id));
            return game == null ? null : psnpGame(game);
        }
        String[] parts = path.split("/");
        if (parts.length != 3 || !parts[2].equals("log") || !data.getJSONObject("players").has(parts[1])) {
            return null;
        }
        JSONArray pages = data.getJSONObject("players").getJSONArray(parts[1]);
        int p = Integer.parseInt(page);
        if (p < 1 || p > pages.length()) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><head><title>" + parts[1] + "'s Trophy Log</title></head><body>");
        html.append("<ul class=\"pagination\">");
        for (int i = 1; i <= pages.length(); i++) {
            html.append("<li><a href=\"/").append(parts[1]).append("/log?page=").append(i).append("\">")
                    .append(i).append("</a></li>");
        }
        html.append("</ul><table class=\"zebra\">");
        pages.getJSONArray(p - 1).forEach(t -> {
            JSONObject trophy = (JSONObject) t;
            JSONArray date = trophy.getJSONArray("date");
            html.append("<tr><td><a href=\"/trophies/").append(trophy.getString("gameId")).append("\"><img src=\"")
                    .append("https://i.psnprofiles.com/games/").append(trophy.getString("gameId"))
                    .append(".png\" title=\"").append(html(trophy.getString("game"))).append("\"></a></td>")
                    .append("<td><img src=\"https://i.psnprofiles.com/trophies/").append(trophy.getInt("number"))
                    .append(".png\"></td><td><a href=\"/trophy/").append(trophy.getString("gameId")).append("\">")
                    .append(html(trophy.getString("title"))).append("</a><br>")
                    .append(html(trophy.getString("description"))).append("</td>")
                    .append("<td style=\"text-align: right;\"><b>#").append(String.format("%,d", trophy.getInt("number")))
                    .append("</b></td><td><span class=\"typo-top-date\"><nobr>").append(date.getString(0))
                    .append("<sup>").append(date.getString(1)).append("</sup> ").append(date.getString(2))
                    .append("</nobr></span><br><span class=\"typo-bottom-date\"><nobr>").append(trophy.getString("time"))
                    .append("</nobr></span></td><td><span class=\"typo-top\">")
                    .append(String.format("%,d", trophy.getInt("achievers"))).append("</span></td><td><span class=\"typo-top\">")
                    .append(String.format("%,d", trophy.getInt("owners"))).append("</span></td><td><span class=\"typo-top\">")
                    .append(trophy.getDouble("percentage")).append("%</span><br><span class=\"typo-bottom\"><nobr>")
                    .append(trophy.getString("rarity")).append("</nobr></span></td><td><img title=\"")
                    .append(trophy.getString("type")).append("\" src=\"https://i.psnprofiles.com/")
                    .append(trophy.getString("type").toLowerCase()).append(".png\"></td></tr>");
        });
        return html.append("</table></body></html>").toString();
    }

    private static String psnpGame(JSONObject game) {
        JSONObject psnp = game.getJSONObject("psnp");
        JSONArray trophies = psnp.getJSONArray("trophies");
        return "<html><head><title>" + html(game.getString("name")) + " Trophies • PSNProfiles.com</title></head><body>"
                + "<div class=\"stats\">"
                + "<span class=\"stat grow\">" + String.format("%,d", psnp.getInt("owners")) + "<span>Game Owners</span></span>"
                + "<span class=\"stat grow\">" + String.format("%,d", psnp.getInt("recent")) + "<span>Recent Players</span></span>"
                + "<span class=\"stat grow\">" + String.format("%,d", psnp.getInt("platinumAchievers"))
                + " (" + psnp.getDouble("platinumRate") + "%)<span>Platinum Achievers</span></span>"
                + "<span class=\"stat grow\">" + psnp.getDouble("completionRate") + "%<span>Average Completion</span></span>"
                + "</div><div class=\"game-image-holder\"><picture><img src=\"" + psnp.getString("image")
                + "\"></picture></div><div class=\"platforms\"><span class=\"tag platform\">" + psnp.getString("platform")
                + "</span></div><ul class=\"trophy-count\"><li class=\"icon-sprite platinum\">" + trophies.getInt(0)
                + "</li><li class=\"icon-sprite gold\">" + trophies.getInt(1)
                + "</li><li class=\"icon-sprite silver\">" + trophies.getInt(2)
                + "</li><li class=\"icon-sprite bronze\">" + trophies.getInt(3) + "</li></ul>"
                + "<span class=\"small-info\"><b>" + (trophies.getInt(0) + trophies.getInt(1) + trophies.getInt(2)
                + trophies.getInt(3)) + "</b> Trophies<br><b>" + String.format("%,d", psnp.getInt("points"))
                + "</b> Points</span></body></html>";
    }

    // ---- howlongtobeat.com/game?id=N ----

    private String hltb(String id) {
        JSONObject game = findGame("hltb", hltb -> hltb.getString("id").equals(id));
        if (game == null) {
            return null;
        }
        JSONObject hltb = game.getJSONObject("hltb");
        JSONArray times = hltb.getJSONArray("times");
        return "<html><head><title>How long is " + html(hltb.getString("name")) + "?</title></head><body>"
                + "<div class=\"profile_header shadow_text\">" + html(hltb.getString("name")) + "</div>"
                + "<div class=\"game_image\"><img src=\"" + hltb.getString("image") + "\"></div>"
                + "<ul><li><h5>Main Story</h5><div>" + times.getString(0) + "</div></li>"
                + "<li><h5>Main + Extras</h5><div>" + times.getString(1) + "</div></li>"
                + "<li><h5>Completionist</h5><div>" + times.getString(2) + "</div></li></ul></body></html>";
    }

    // ---- www.metacritic.com/game/<platform>/<slug> ----

    private String metacritic(String slug) {
        JSONObject game = findGame("metacritic", mc -> mc.getString("slug").equals(slug.replaceFirst("/$", "")));
        if (game == null) {
            return null;
        }
        JSONObject mc = game.getJSONObject("metacritic");
        return "<html><head><meta property=\"og:image\" content=\"" + mc.getString("image") + "\">"
                + "<title>" + html(mc.getString("name")) + "</title></head><body>"
                + "<h1>" + html(mc.getString("name")) + "</h1>"
                + "<div class=\"metascore\"><span itemprop=\"ratingValue\">" + mc.get("metaScore") + "</span>"
                + "<span class=\"based\">based on</span><p><span>" + mc.get("critics") + "</span> Critic Reviews</p></div>"
                + "<div class=\"metascore_w user large game\">" + mc.get("userScore") + "</div>"
                + "<div class=\"summary\"><a href=\"/game/" + mc.getString("slug") + "/user-reviews\">"
                + mc.get("ratings") + " Ratings</a></div></body></html>";
    }
}
