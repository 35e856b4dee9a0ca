/*
 * Holds completion-time data for a game from howlongtobeat.com. It is built from a search-result
 * HTML fragment or from given values, or filled in by fetching the game page with Jsoup in
 * update(url). Each path stores the three duration texts and then calls _calcDurations to turn
 * them into minutes. link and image are kept as paths on the site, and makeUrl turns them into
 * absolute URLs. update() fetches getLink(), and upTime records when the last successful update
 * finished.
 */
package ir.vallerix.models;

import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.Scrapper;

import org.jsoup.Jsoup;

public class HLTBGame implements UpdatableGame {
    /**
     * Prepended by makeUrl, and removed from scraped image URLs so both kinds of path are stored
     * the same way.
     */
    private static String hlStartUrl = "https://howlongtobeat.com";

    public String name;

    public String id;

    public String link;

    public String image;

    public String mainDuration = "";

    public String mainAndExtraDuration = "";

    public String completionistDuration = "";

    // minutes
    public int mainDurValue;
    public int mainAndExtraDurValue;
    public int compDurValue;

    // Update
    public long upTime = 0;

    public HLTBGame() {
    }

    /**
     * Parses one search-result entry; any piece not found keeps its default, which is null for the
     * text fields and empty for the durations.
     */
    public HLTBGame(String li) {
        Scrapper scrapper = new Scrapper(li);
        // Game Header:
        // <a class="search_list_image" title="Poly Bridge" href="game?id=30163" alt="game?id=30163">
        //<img src="games/62401.jpg" class="global_img_main" alt="Polybridge game picture"></a>
        scrapper.find("<a", "</a>");
        // A separate Scrapper over just the anchor keeps the title, href and src lookups inside
        // it.
        Scrapper aScrapper = new Scrapper(scrapper.scrapped);
        aScrapper.find("title=\"", "\"");
        if (aScrapper.found) name = aScrapper.scrapped;
        aScrapper.find("href=\"", "\"");
        if (aScrapper.found) {
            link = aScrapper.scrapped;
            Scrapper linkScrapper = new Scrapper(link);
            // For the href "game?id=30163" this leaves id as "30163".
            linkScrapper.after("id=", false);
            if (linkScrapper.found) id = linkScrapper.scrapped;
        }
        aScrapper.find("src=\"", "\"");
        if (aScrapper.found) image = aScrapper.scrapped;

        // Details block
        // <div class="search_list_details_block">
        scrapper.seek("<div class=\"search_list_details_block\">");

        // <div class="search_list_tidbit short center font_small">Main<span class="show_mobile">Story</span></div>
        // <div class="search_list_tidbit center time_100">11½ Hours</div>
        scrapper.seek("</div>");
        // Each seek past a closing div skips the label div, and this find takes the value div
        // after it, so the labels must appear in the order Main, Main + Extras, Completionist.
        scrapper.find("<div", "/div>");
        Scrapper timeScrapper = new Scrapper(scrapper.scrapped);
        timeScrapper.find(">", "<");
        // If no value is found the text stays "", which _durationValue turns into 0.
        if (timeScrapper.found) mainDuration = timeScrapper.scrapped.trim();

        // <div class="search_list_tidbit short center font_small">Main + Extras</div>
        // <div class="search_list_tidbit center time_100">11½ Hours</div>
        scrapper.seek("</div>");
        scrapper.find("<div", "/div>");
        timeScrapper = new Scrapper(scrapper.scrapped);
        timeScrapper.find(">", "<");
        if (timeScrapper.found) mainAndExtraDuration = timeScrapper.scrapped.trim();

        // <div class="search_list_tidbit short center font_small">Completionist</div>
        // <div class="search_list_tidbit center time_100">29 Hours</div>
        scrapper.seek("</div>");
        scrapper.find("<div", "/div>");
        timeScrapper = new Scrapper(scrapper.scrapped);
        timeScrapper.find(">", "<");
        if (timeScrapper.found) completionistDuration = timeScrapper.scrapped.trim();

        _calcDurations();
    }

    public HLTBGame(String name, String id, String link, String image,
                    String mainDuration, String mainAndExtraDuration, String completionistDuration) {
        this.name = name;
        this.id = id;
        this.link = link;
        this.image = image;
        this.mainDuration = mainDuration;
        this.mainAndExtraDuration = mainAndExtraDuration;
        this.completionistDuration = completionistDuration;
        _calcDurations();
    }

    /**
     * Must run after any change to the duration texts, or the minute values go stale.
     */
    private void _calcDurations() {
        mainDurValue = _durationValue(mainDuration);
        mainAndExtraDurValue = _durationValue(mainAndExtraDuration);
        compDurValue = _durationValue(completionistDuration);
    }

    // Normalize Duration to minutes
    private int _durationValue(String dur) {
        // Worked example: "11½ Hours" lowercases to "11½ hours", the text before "hours" trims to
        // "11½", the half adds 30 and 11 hours add 660, giving 690. "45 Mins" gives 45. Empty text
        // or any other unit gives 0, and a null argument fails on toLowerCase.
        dur = dur.toLowerCase();
        Scrapper scrapper = new Scrapper(dur);
        if (dur.endsWith("mins")) {
            scrapper.before("mins");
            if (scrapper.found) {
                String nd = scrapper.scrapped.trim();
                return Integer.parseInt(nd);
            }
        } else if (dur.endsWith("hours")) {
            scrapper.before("hours");
            int half = 0;
            if (scrapper.found) {
                String nd = scrapper.scrapped.trim();
                // The ½ sign is removed before parsing so parseInt sees only the whole hours.
                if (nd.endsWith("\u00BD")) {
                    half += 30;
                    nd = nd.substring(0, nd.length() - 1);
                }
                return half + (60 * Integer.parseInt(nd));
            }
        }
        return 0;
    }

    private String makeUrl(String purl) {
        StringBuilder stringBuilder = new StringBuilder(hlStartUrl);
        if (!purl.startsWith("/")) stringBuilder.append("/");
        stringBuilder.append(purl);
        return stringBuilder.toString();
    }

    public String getLink() {
        return makeUrl(link);
    }

    public String getImage() {
        return makeUrl(image);
    }

    public void print() {
        System.out.println("Name: " + name);
        System.out.println("ID: " + id);
        System.out.println("Link: " + getLink());
        System.out.println("Image: " + getImage());
        System.out.println("Main Duration: " + mainDuration + " (" + mainDurValue + ")");
        System.out.println("Main And Extra Duration: " + mainAndExtraDuration + " (" + mainAndExtraDurValue + ")");
        System.out.println("Completionist Duration: " + completionistDuration + " (" + compDurValue + ")");
        System.out.println("-----------------\n");
    }

    @Override
    public void update() throws Exception {
        // Needs link to be set, since the fetched URL is built from it.
        update(getUpdateSlug());
    }

    @Override
    public void update(String url) throws Exception {
        // Matching runs on the HTML that Jsoup rebuilds from the page, not on the raw response
        // text.
        String contents = Jsoup.connect(url).get().html().trim();
        Scrapper scrapper = new Scrapper(contents);
        // The header name is required; without it nothing is changed and an exception is thrown.
        scrapper.find("<div class=\"profile_header shadow_text\">", "</div>");
        if (scrapper.found) {
            name = scrapper.scrapped.trim();
            // <div class="game_image"><img src="https://howlongtobeat.com/games/9255_Dragon_Age_Inquisition.jpg">
            scrapper.find("class=\"game_image", "</div>");
            if (scrapper.found) {
                Scrapper imgScrapper = new Scrapper(scrapper.scrapped);
                imgScrapper.find("src=\"", "\"");
                if (imgScrapper.found) {
                    // Kept as a path on the site, as makeUrl expects
                    image = imgScrapper.scrapped.replace(hlStartUrl, "");
                }
                // With no id yet, for example after the no-argument constructor, link and id come
                // from the URL: ".../game?id=9255" gives link "game?id=9255" and id "9255". The
                // URL must contain "game?", or substring gets -1 and throws.
                if (id == null || id.isEmpty()) {
                    String needle = "game?";
                    int fPos = url.lastIndexOf(needle);
                    link = url.substring(fPos);

                    needle = "id=";
                    int pos = url.lastIndexOf(needle);
                    if (pos > 0) {
                        pos += needle.length();
                        id = url.substring(pos);
                    }
                }

                // <li><h5>Main Story</h5><div>51 Hours</div></li>
                scrapper.find("<h5>Main Story</h5>", "</li>");
                if (scrapper.found) {
                    Scrapper sc = new Scrapper(scrapper.scrapped);
                    sc.find("<div>", "</div>");
                    if (sc.found) {
                        mainDuration = sc.scrapped.trim();
                    }
                }

                // <li><h5>Main + Extras</h5><div>68 Hours</div></li>
                scrapper.find("<h5>Main + Extras</h5>", "</li>");
                if (scrapper.found) {
                    Scrapper sc = new Scrapper(scrapper.scrapped);
                    sc.find("<div>", "</div>");
                    if (sc.found) {
                        mainAndExtraDuration = sc.scrapped.trim();
                    }
                }

                // <li><h5>Completionist</h5><div>153 Hours</div></li>
                scrapper.find("<h5>Completionist</h5>", "</li>");
                if (scrapper.found) {
                    Scrapper sc = new Scrapper(scrapper.scrapped);
                    sc.find("<div>", "</div>");
                    if (sc.found) {
                        completionistDuration = sc.scrapped.trim();
                    }
                }

                // Minutes are recomputed first, and the timestamp is only set once parsing has got
                // this far.
                _calcDurations();
                upTime  = System.currentTimeMillis();
                System.out.print(name + " (" + id + "): ");
                StylishPrinter.println("Updated!", "\u001b[32;1m");
            } else {
                // By this point name has already been overwritten, so a failed update can leave a
                // new name with the old other fields.
                throw new Exception("Wrong Contents - Image Missed");
            }
        } else {
            throw new Exception("Wrong Contents - Name Missed");
        }
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public String getUpdateSlug() {
        // The update slug is the full absolute URL, so update() can fetch it directly.
        return getLink();
    }
}
