/*
 * Holds Metacritic scores for a game and refreshes them by downloading its page through
 * NetworkConnection. Update scans in order for the og:image, the title, the critic score and
 * count, the user score and the user rating count. slug is the path after "game/":
 * getSlugPrediction can guess it from a name, or the first update takes it from the URL. A missing
 * image or title throws GameUpdateException, while the score fields are optional.
 */
package ir.vallerix.models;

import ir.vallerix.NetworkConnection;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.Scrapper;
import ir.vallerix.games_repo.GameUpdateException;

public class MetacriticGame implements UpdatableGame {
    public String slug;
    public String name;
    public String image;
    public boolean msIsTBD = false;
    public int metaScore;
    public boolean usIsTBD = false;
    public int msCount;
    public double userScore;
    public int usCount;

    // Update
    public long upTime = 0;

    /**
     * update() appends slug to this to build the page URL.
     */
    public static final String START_URL = "https://www.metacritic.com/game/";

    /**
     * Worked example: "Marvel's Spider-Man: Miles Morales" becomes
     * "playstation-4/marvels-spider-man-miles-morales". The dot is escaped because replaceAll
     * takes a regex, and other punctuation is left in.
     */
    public static String getSlugPrediction(String name) {
        String mcSlugPrediction = "playstation-4/" + name.toLowerCase();
        mcSlugPrediction = mcSlugPrediction.replaceAll(":", "");
        mcSlugPrediction = mcSlugPrediction.replaceAll("'", "");
        mcSlugPrediction = mcSlugPrediction.replaceAll("\\.", "");
        mcSlugPrediction = mcSlugPrediction.replaceAll(" ", "-");
        return mcSlugPrediction;
    }

    @Override
    public void update() throws Exception {
        update(START_URL + slug);
    }

    @Override
    public void update(String url) throws Exception {
        // The three-argument overload lets a caller supply its own NetworkConnection.
        update(url, new NetworkConnection());
    }

    public void update(String url, NetworkConnection nc) throws Exception {
        // Example: ".../game/playstation-5/it-takes-two" gives the slug
        // "playstation-5/it-takes-two". If "game/" is absent, pos becomes 4 and the slug is the
        // URL from its fifth character on.
        if (slug == null || slug.isEmpty()) {
            String str = "game/";
            int pos = url.lastIndexOf(str);
            pos += str.length();
            slug = url.substring(pos);
        }

        String contents = nc.get(url);
        Scrapper scrapper = new Scrapper(contents);
        // The og:image meta tag must come first; both of its failure branches throw the same image
        // message.
        scrapper.find("property=\"og:image\"", ">");
        if (scrapper.found) {
            Scrapper imgScrapper = new Scrapper(scrapper.scrapped);
            imgScrapper.find("content=\"", "\"");
            if (imgScrapper.found) {
                image = imgScrapper.scrapped;

                scrapper.find("<h1>", "</h1>");
                if (scrapper.found) {
                    name = scrapper.scrapped;

                    // <span itemprop="ratingValue">93</span>
                    scrapper.find("<span itemprop=\"ratingValue\">", "</span>");
                    // Unlike the counts below, a non-numeric score here is not caught, so the
                    // parse exception leaves update.
                    if (scrapper.found) metaScore = Integer.parseInt(scrapper.scrapped.trim());

                    //  <span class="based">based on</span><p>29 <span>Critic</span> Reviews</p>
                    scrapper.find("<span class=\"based\">based on</span>", "</p>");
                    if (scrapper.found) {
                        Scrapper msScrapper = new Scrapper(scrapper.scrapped);
                        // "tbd" sets the flag and resets metaScore to 0. A count that does not
                        // parse leaves msCount at its previous value.
                        msScrapper.find("<span>", "</span> Critic");
                        if (msScrapper.found) {
                            String msc = msScrapper.scrapped.trim();
                            if (msc.toLowerCase().equals("tbd")) {
                                msIsTBD = true;
                                metaScore = 0;
                            } else {
                                msIsTBD = false;
                                try {
                                    msCount = Integer.parseInt(msc);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }

                    // <div class="metascore_w user large game positive">9.6</div>
                    scrapper.find("<div class=\"metascore_w user", "/div>");
                    if (scrapper.found) {
                        Scrapper usScrapper = new Scrapper(scrapper.scrapped);
                        usScrapper.find(">", "<");
                        if (usScrapper.found) {
                            String usc = usScrapper.scrapped.trim();
                            // A "tbd" user score sets usIsTBD and resets userScore to 0.0; a value
                            // that does not parse keeps the previous score.
                            if (usc.toLowerCase().equals("tbd")) {
                                usIsTBD = true;
                                userScore = 0.0;
                            } else {
                                usIsTBD = false;
                                try {
                                    userScore = Double.parseDouble(usc);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }

                    // <div class="summary"><a href="/game/playstation-5/it-takes-two/user-reviews"><span>Generally
                    // favorable reviews</span> - based on 9634 Ratings</a> <span class="blurb_expanded"></span></div>
                    scrapper.find("<div class=\"summary\">", "</div>");
                    if (scrapper.found) {
                        Scrapper usScrapper = new Scrapper(scrapper.scrapped);
                        // Skips to the review link before taking the text up to " Rating". That
                        // text must parse as an integer, or the exception leaves update.
                        usScrapper.seek("<a href=\"");
                        usScrapper.find(">", " Rating");
                        if (usScrapper.found) usCount = Integer.parseInt(usScrapper.scrapped.trim());
                    }

                    // Set only after both image and title were found.
                    upTime  = System.currentTimeMillis();
                    System.out.print(name + " (" + slug + "): ");
                    StylishPrinter.println("Updated!", "\u001b[32;1m");
                } else {
                    throw new GameUpdateException("Wrong Contents - Name Missed");
                }
            } else {
                throw new GameUpdateException("Wrong Contents - Image Missed");
            }
        } else {
            throw new GameUpdateException("Wrong Contents - Image Missed");
        }
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public String getUpdateSlug() {
        // Unlike HLTBGame this is only the path, and update() adds START_URL in front of it.
        return slug;
    }

    public void print() {
        System.out.println("SLUG: " + slug);
        System.out.println("Name: " + name);
        System.out.println("Image: " + image);
        System.out.println("MetaScore: " + metaScore);
        System.out.println("MS-Count: " + msCount);
        System.out.println("UserScore: " + userScore);
        System.out.println("US-Count: " + usCount);
    }
}
