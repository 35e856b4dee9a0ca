/*
 * Builds one game record from PSNProfiles HTML, either by parsing a single listing table row in
 * the constructor or by downloading and parsing the game's own page in update. The fetch methods
 * then attach PlayStation Store, HowLongToBeat and Metacritic records. Each first looks in a
 * repository keyed by this record's id, then may search by name over the network and push any
 * match back into the repository. Because id and name drive every lookup, construction or update
 * must run before any fetch. printSummary and its helpers render the combined data to the console,
 * choosing ANSI colour codes by numeric thresholds.
 */
package ir.vallerix.models;

import ir.vallerix.EPSingleton;
import ir.vallerix.HLTBScrapper;
import ir.vallerix.NetworkConnection;
import ir.vallerix.PSStoreScrapper;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.Scrapper;
import ir.vallerix.enums.ConnectionType;
import ir.vallerix.games_repo.HLTBGamesRepository;
import ir.vallerix.games_repo.HelpHLTBGamesMap;
import ir.vallerix.games_repo.MetacriticGamesRepository;
import ir.vallerix.games_repo.PSNPGameNamesUtils;
import ir.vallerix.games_repo.PSStoreGamesRepository;

import java.util.Optional;

import org.jsoup.HttpStatusException;

/**
 * Holds fields parsed from PSNProfiles and links to matching records from other sources. Numeric
 * fields start at 0, so a value absent from the HTML reads as 0 rather than failing.
 */
public class PSNProfilesGame implements UpdatableGame {
    public String id, link, image, name;
    public int owners = 0, recent = 0;
    public String store, platform;
    public int platCount = 0, goldCount = 0, silverCount = 0, bronzeCount = 0;
    public int allTrophiesCount = 0, points = 0;
    public double completionRate = 0.0;
    public double platAchievers = 0.0;
    /**
     * transient keeps the linked records out of Java serialization of this object. They are
     * rebuilt through the fetch methods instead.
     */
    public transient PSNGame storeGame;
    public transient HLTBGame hlGame;
    public transient MetacriticGame metacriticGame;
    /**
     * Wall-clock milliseconds of the last successful parse, set at the end of the constructor and
     * of update.
     */
    public long upTime = 0;

    public PSNProfilesGame(){}

    /**
     * tr is one table row. Its td cells are read in a fixed order (image, title, platform, trophy
     * count, completion), because each find on s continues after the previous cell. A missing
     * cell, link or image throws WrongTRException. Missing inner details leave the field at its
     * default.
     */
    public PSNProfilesGame(String tr) throws Exception {
        Scrapper s = new Scrapper(tr), sc;
        s.find("<td", "</td>"); // image cell
        if(!s.found)
            throw new WrongTRException();
        String imageCell = s.scrapped;
        sc = new Scrapper(imageCell);
        sc.find("<a href=\"", "\"");
        if(sc.found){
            String href = sc.scrapped;
            Scrapper idScrapper = new Scrapper(href);
            // The id is the text between "/trophies/" and the next hyphen, so an href of
            // "/trophies/1234-some-game" gives "1234". If no hyphen follows, id stays null.
            idScrapper.find("/trophies/", "-");
            if(idScrapper.found)
                id = idScrapper.scrapped;
            // The href is site-relative, so the host is prefixed to make link usable later as the
            // update slug.
            link = "https://psnprofiles.com" + href;
        } else
            throw new WrongTRException();
        // sc keeps its position in the image cell, so the image is searched for after the link.
        sc.find("<img src=\"", "\"");
        if(sc.found) {
            image = sc.scrapped.trim();
        } else
            throw new WrongTRException();
        s.find("<td", "</td>"); // title cell
        if(!s.found)
            throw new WrongTRException();
        sc = new Scrapper(s.scrapped);
        // Inside the title span, the first text between '>' and '<' is taken as the name. The text
        // after "</bullet>" on the same scrapper is taken as the store.
        sc.find("<span>", "/span>");
        Scrapper tmp = new Scrapper(sc.scrapped);
        tmp.find(">", "<");
        if (tmp.found)
            name = tmp.scrapped;
        tmp.find("</bullet>", "<");
        if (tmp.found)
            store = tmp.scrapped.trim();
        sc.find("class=\"small-info\"", "</span>");
        if (sc.found){
            tmp = new Scrapper(sc.scrapped);
            tmp.find("<b>", "</b> Owner");
            if (tmp.found)
                owners = Integer.parseInt(tmp.scrapped.trim().replaceAll(",", ""));
            tmp.find("<b>", "</b> Recent");
            if (tmp.found)
                recent  = Integer.parseInt(tmp.scrapped.trim().replaceAll(",", ""));
        }
        s.find("<td", "</td>"); // platform cell
        if(!s.found)
            throw new WrongTRException();
        sc = new Scrapper(s.scrapped);
        sc.find("class=\"platforms\"", "</div>");
        sc.push();
        sc.find("<span", "/span>");
        sc.push();
        sc.find(">", "<");
        if(sc.found)
            platform = sc.scrapped;
        s.find("<td", "</td>"); // trophy count cell
        if(!s.found)
            throw new WrongTRException();
        sc = new Scrapper(s.scrapped);
        sc.find("class=\"trophy-count", "</div>");
        Scrapper s2 = new Scrapper(sc.scrapped);
        // Each trophy grade is located by its icon class, and the number is the next span after
        // that icon. The four grades are searched in page order on the same scrapper s2.
        s2.seek("class=\"icon-sprite platinum\"");
        s2.seek("</span>");
        if(s2.found){
            s2.find("<span>", "</span>");
            if(s2.found)
                platCount = Integer.parseInt(s2.scrapped.trim());
        }
        s2.seek("class=\"icon-sprite gold\"");
        s2.seek("</span>");
        if(s2.found){
            s2.find("<span>", "</span>");
            if(s2.found)
                goldCount = Integer.parseInt(s2.scrapped.trim());
        }
        s2.seek("class=\"icon-sprite silver\"");
        s2.seek("</span>");
        if(s2.found){
            s2.find("<span>", "</span>");
            if(s2.found)
                silverCount = Integer.parseInt(s2.scrapped.trim());
        }
        s2.seek("class=\"icon-sprite bronze\"");
        s2.seek("</span>");
        if(s2.found){
            s2.find("<span>", "</span>");
            if(s2.found)
                bronzeCount = Integer.parseInt(s2.scrapped.trim());
        }
        sc.find("class=\"small-info\"", "</span>");
        sc.push();
        sc.find("<b>", "</b> Trophies");
        // temp defaults to "0", so a missing total parses to 0 instead of throwing.
        String temp = "0";
        if(sc.found)
            temp = sc.scrapped.trim();
        allTrophiesCount = Integer.parseInt(temp.replaceAll(",", ""));
        sc.find("<b>", "</b> Points");
        temp = "0";
        if(sc.found)
            temp = sc.scrapped.trim();
        points = Integer.parseInt(temp.replaceAll(",", ""));
        s.find("<td", "</td>"); // completion cell
        if(!s.found)
            throw new WrongTRException();
        sc = new Scrapper(s.scrapped);
        // The completion value is the text before '%', so "45.67%" gives 45.67.
        sc.find("\"typo-top\">", "%");
        if(sc.found)
            completionRate = Double.parseDouble(sc.scrapped.trim());
        upTime = System.currentTimeMillis();
    }

    @Override
    public void update() throws Exception {
        update(new NetworkConnection());
    }

    @Override
    public void update(String slug) throws Exception {
        update(slug, new NetworkConnection());
    }

    /**
     * Uses link as the page to fetch, so link must already be set by the constructor or an earlier
     * update.
     */
    public void update(NetworkConnection nc) throws Exception {
        update(getUpdateSlug(), nc);
    }

    /**
     * Downloads the page and reads the stats in a fixed order. The single scrapper s only moves
     * forward, so the find calls must stay in the order the values appear on the page. Only the
     * title and owner count are required, and their absence throws. Every other value keeps its
     * previous content when not found.
     */
    public void update(String slug, NetworkConnection nc) throws Exception {
        String contents = nc.get( slug );
        // Get ID
        Scrapper sCom = new Scrapper(slug);
        sCom.find("/trophies/", "-");
        if(sCom.found) {
            id = sCom.scrapped;
        }
        // The slug becomes the stored link, so later argument-less updates refetch this same page.
        link = slug;
        Scrapper s = new Scrapper(contents);
        s.find("<title>", " Trophies");
        if(s.found)
            name = s.scrapped;
        else
            throw new Exception("Wrong Contents - Title Missed");
        s.find("class=\"stat grow\">", "<span>Game Owner");
        if(s.found){
            owners = psnpCountToInt(s.scrapped);
        } else
            throw new Exception("Wrong Contents - Owners Missed");
        s.find("class=\"stat grow\">", "<span>Recent ");
        if(s.found){
            recent = psnpCountToInt(s.scrapped);
        }
        s.find("class=\"stat grow\">", "<span>Platinum");
        if(s.found){
            Scrapper perScrapper = new Scrapper(s.scrapped);
            // The platinum achiever share sits inside parentheses, e.g. "(12.5%" gives 12.5.
            perScrapper.find("(", "%");
            if(perScrapper.found) {
                platAchievers = Double.parseDouble(perScrapper.scrapped);
            }
        }
        s.find("class=\"stat grow\">", "<span>Average");
        if(s.found){
            String cr = s.scrapped;
            // A trailing percent sign is stripped before parsing, so "67.3%" gives 67.3.
            if( cr.endsWith("%") )
                cr = cr.substring(0, cr.length() - 1);
            completionRate = Double.parseDouble(cr);
        }
        s.find("class=\"game-image-holder\"", "</picture>");
        if(s.found){
           Scrapper tmpscr = new Scrapper(s.scrapped);
           tmpscr.find("<img src=\"", "\"");
           if(tmpscr.found){
               image = tmpscr.scrapped;
           }
        }
        s.find("<div class=\"platforms\">", "</div>");
        Scrapper plScrapper = new Scrapper(s.scrapped);
        plScrapper.find(">", "<");
        if(plScrapper.found){
            platform = plScrapper.scrapped;
        }
        // Trophy counts here are parsed directly without comma removal, unlike owners and points.
        s.find("sprite platinum\">", "</li>");
        if(s.found) {
            platCount = Integer.parseInt(s.scrapped);
        }
        s.find("sprite gold\">", "</li>");
        if(s.found) {
            goldCount = Integer.parseInt(s.scrapped);
        }
        s.find("sprite silver\">", "</li>");
        if(s.found) {
            silverCount = Integer.parseInt(s.scrapped);
        }
        s.find("sprite bronze\">", "</li>");
        if(s.found) {
            bronzeCount = Integer.parseInt(s.scrapped);
        }
        s.find("<b>", "</b> Trophies");
        if(s.found) {
            allTrophiesCount = Integer.parseInt(s.scrapped);
        }
        s.find("<b>", "</b> Points");
        if(s.found) {
            String p = s.scrapped;
            points = psnpCountToInt(p);
        }
        upTime = System.currentTimeMillis();
        System.out.print(name + " (" + id + "): ");
        StylishPrinter.println("Updated!", "\u001b[32;1m");
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public String getUpdateSlug() {
        return link;
    }

    /**
     * Strips thousands separators, so "12,345" gives 12345. Any other non-digit text makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static int psnpCountToInt(String countText){
        return Integer.parseInt(countText.replaceAll(",", ""));
    }

    /**
     * Returns true when no store game is attached. Otherwise, this record's platform must equal
     * one of the store's platform strings exactly.
     */
    public boolean isCompatPlatform(){
        if(storeGame != null)
            return storeGame.platforms.stream().anyMatch(pl -> pl.equals(platform));
        return true;
    }

    public void fetchPSNStoreGame(NetworkConnection nc){
        fetchPSNStoreGame( PSStoreScrapper.DownloaderType.ScrapperDefault, nc );
    }

    public void fetchPSNStoreGame(PSStoreScrapper.DownloaderType dt, NetworkConnection nc){
        EPSingleton ep = EPSingleton.getInstance();
        fetchPSNStoreGame(dt, ep.connectionType, ep.psStoreGamesManager, nc);
    }

    /**
     * Order of sources: a repository hit by id assigns storeGame and returns. Offline mode then
     * returns without touching storeGame. Otherwise the store is searched by name, and the match
     * found by findGame is cached under the id. Network or parse failures are printed and
     * swallowed, leaving storeGame unchanged.
     */
    public void fetchPSNStoreGame(PSStoreScrapper.DownloaderType dt, ConnectionType ct, PSStoreGamesRepository psStoreGamesRepository, NetworkConnection nc){

        // id is copied into a final local so the lambda below can capture it.
        final String psnpId = id;

        if(psStoreGamesRepository != null) {
            PSNGame psng = psStoreGamesRepository.find(psnpId);
            if (psng != null) {
                storeGame = psng;
                return;
            }
        }

        if(ct == ConnectionType.OFFLINE)
            return;

        PSStoreScrapper ss = new PSStoreScrapper(name, dt);
        try {
            ss.fetchGames(nc);

            Optional<PSNGame> psnGameOptional = ss.findGame(name);
            psnGameOptional.ifPresent( psnGame -> {
                if(psStoreGamesRepository != null)
                    psStoreGamesRepository.push(psnpId, psnGame);
                storeGame = psnGame;
            });
        }catch (Exception ex){
            System.out.println("FetchPSNStoreGameEX ("+name+"): " +ex.getMessage());
        }
    }

    public void fetchHLTBGame(){
        fetchHLTBGame(null);
    }
    public void fetchHLTBGame(HLTBScrapper hltbScrapper){
        EPSingleton ep = EPSingleton.getInstance();
        fetchHLTBGame(hltbScrapper, ep.hlGamesRepository, ep.helpHLTBGamesMap);
    }
    /**
     * Order of sources: the repository by id, then the help map keyed by name, then the scraper
     * search by name. The help map is used only when a repository exists, because its entry is
     * pushed into that repository. With a null scraper and no hits, hlGame stays as it was.
     */
    public void fetchHLTBGame(HLTBScrapper hltbScrapper, HLTBGamesRepository hltbGamesRepository, HelpHLTBGamesMap helpHLTBGamesMap){
        final String psnpId = id;

        if(hltbGamesRepository != null){
            HLTBGame hltb = hltbGamesRepository.find(psnpId);
            if(hltb != null) {
                hlGame = hltb;
                return;
            }
        }


        if(helpHLTBGamesMap != null && hltbGamesRepository != null && helpHLTBGamesMap.containsKey(name )) {
            hlGame = helpHLTBGamesMap.get(name);
            hltbGamesRepository.push( psnpId, hlGame);
            return;
        }

        if(hltbScrapper != null) {
            Optional<HLTBGame> hlGameOptional = hltbScrapper.findGame(name);
            hlGameOptional.ifPresent(hlGame -> {
                if(hltbGamesRepository != null){
                    hltbGamesRepository.push(psnpId, hlGame);
                }
                this.hlGame = hlGame;
            } );
        }

    }
    public void fetchMetacriticGame(){
        EPSingleton ep = EPSingleton.getInstance();
        fetchMetacriticGame(ep.metacriticGamesRepository);
    }
    /**
     * Passes isOnline as false, so this overload only reads the repository and never downloads.
     */
    public void fetchMetacriticGame(MetacriticGamesRepository metacriticGamesRepository){
        fetchMetacriticGame(metacriticGamesRepository, false, null);
    }

    /**
     * When isOnline is false, only the repository is consulted. nc is used only on the download
     * path.
     */
    public void fetchMetacriticGame(MetacriticGamesRepository metacriticGamesRepository, boolean isOnline, NetworkConnection nc){

        final String psnpId = this.id;

        if(metacriticGamesRepository != null) {
            MetacriticGame mcGame = metacriticGamesRepository.find(psnpId);
            if (mcGame != null) {
                metacriticGame = mcGame;
                return;
            }
        }

        if(isOnline) {
            downloadMetacritic(metacriticGamesRepository, nc);
        }
    }

    /**
     * Builds the page address from MetacriticGame.START_URL plus a slug predicted from name. On
     * success, the record is cached under id and attached. On failure, the error is printed and
     * metacriticGame is left unchanged.
     */
    public void downloadMetacritic(MetacriticGamesRepository metacriticGamesRepository, NetworkConnection nc){
        final String psnpId = this.id;
        System.out.print("\n"+name + " (Fetch MC): ");

        String mcSlugPrediction = MetacriticGame.getSlugPrediction(name);

        final String finalUrl = MetacriticGame.START_URL + mcSlugPrediction;

        try {
            MetacriticGame mcGame = new MetacriticGame();
            mcGame.update(finalUrl, nc);
            if (metacriticGamesRepository != null) metacriticGamesRepository.push(psnpId, mcGame);
            metacriticGame = mcGame;
            StylishPrinter.println("Metacritic Updated!", "\u001b[32;1m");
        }catch (HttpStatusException ex){
            StylishPrinter.println("Error", "\u001b[31;1m");
            System.out.println("Target URL: "+ finalUrl);
            System.out.println("Status Code: "+ ex.getStatusCode()+ " - " + ex.getMessage() + "\n");
        }catch (Exception ex){
            StylishPrinter.println("Error", "\u001b[31;1m");
            System.out.println("Target URL: "+ finalUrl);
            ex.printStackTrace();
            System.out.println("EX Message: "+ ex.getMessage()+ "\n");
        }

    }

    /**
     * Prints one colour-coded block per game. The store and HLTB names are shown only when
     * PSNPGameNamesUtils judges them different from the PSNProfiles name. With no store game, the
     * comparison is against "" and "NULL" is printed.
     */
    public void printSummary(){
        System.out.println("");
        System.out.println("PSNP ID: " + id);
        System.out.println("Name: " + name);
        PSNPGameNamesUtils psnpGameNamesUtils = new PSNPGameNamesUtils(name);
        if(!psnpGameNamesUtils.isEqualToStoreName( storeGame != null ? storeGame.name : "", true ))
            StylishPrinter.println("Store Name: " + ( storeGame != null ? storeGame.name : "NULL" ), "\u001b[33;1m");

        if(hlGame != null && !psnpGameNamesUtils.isEqualToHLTBName(hlGame.name, true))
            StylishPrinter.println("HLTB Name: " + hlGame.name, "\u001b[33;1m");
        // Links
        System.out.print("PSNP Link: ");
        StylishPrinter.println(link, "\u001b[34;1m", "\u001b[47m");
        if(storeGame != null){
            System.out.print("PS Store Link: ");
            StylishPrinter.println(storeGame.getLink(), "\u001b[34;1m", "\u001b[47m");
        }
        if(hlGame != null){
            System.out.print("HLTB Link: ");
            StylishPrinter.println(hlGame.getLink(), "\u001b[34;1m", "\u001b[47m");
        }
        // Details
        System.out.print("Owners: ");
        printOwners();

        StringBuilder platformBuilder = new StringBuilder();
        platformBuilder.append("Platform: ").append(platform);
        // Appends the store's platform list, e.g. platform "PS4" with store platforms
        // ["PS4","PS5"] prints "Platform: PS4 | [PS4,PS5]". The line is then ended here or by the
        // Incompatible flag.
        if( storeGame != null && storeGame.platforms.size() > 0) {
            platformBuilder.append(" | [");
            for (int i = 0; storeGame.platforms.size() > i; i++) {
                if(i != 0) platformBuilder.append(",");
                platformBuilder.append( storeGame.platforms.get(i) );
            }
            platformBuilder.append("]");
            System.out.print(platformBuilder);
            if( ! isCompatPlatform()){
                System.out.print(" - ");
                StylishPrinter.println("Incompatible", "\u001b[33;1m");
            }
            else
                System.out.println();
        } else {
            System.out.println(platformBuilder);
        }

        // Trophies print as platinum-gold-silver-bronze-total, e.g. "1-5-10-30-46 (", and the
        // points and closing parenthesis follow.
        System.out.print("Trophies: " + platCount + "-" + goldCount + "-" + silverCount + "-" + bronzeCount + "-" + allTrophiesCount + " (");
        printPoints();
        System.out.println(")");
        System.out.print("CompletionRate: ");
        printCompletionRate(completionRate);
        // The platinum achiever rate is shown only for games that have a platinum trophy.
        if(platCount > 0) {
            System.out.print(" - ");
            printCompletionRate(platAchievers);
        }
        System.out.println();

        if( storeGame != null){
            System.out.print("Price: ");
            printPrice(storeGame.gamePrice.getBasePriceValue());
            // Base price is always shown. The discounted price and discount text are added only
            // when the store marks a discount.
            if (storeGame.gamePrice.discounted) {
                StylishPrinter.print(" | ", "\u001b[0m");
                printPrice(storeGame.gamePrice.getDiscountedPriceValue());
                StylishPrinter.print(" | ", "\u001b[0m");
                StylishPrinter.print(storeGame.gamePrice.discountText, "\u001b[32;1m");
            }
            System.out.println();
        }

        if(hlGame != null) {
            System.out.print("HLTBDuration: ");
            printDuration(hlGame.mainDuration, hlGame.mainDurValue);
            System.out.print(" | ");
            printDuration(hlGame.mainAndExtraDuration, hlGame.mainAndExtraDurValue);
            System.out.print(" | ");
            printDuration(hlGame.completionistDuration, hlGame.compDurValue);
            System.out.println();
        }

        if(metacriticGame != null){
            // The Metacritic line is skipped when both scores are 0 or below, which is how an
            // unfilled record is treated.
            if(metacriticGame.userScore > 0 || metacriticGame.metaScore > 0) {
                System.out.print("Metacritic Rate: ");

                if (metacriticGame.msIsTBD)
                    System.out.print("TBD");
                else
                    printMetaScore(metacriticGame.metaScore);

                System.out.print(" - ");

                if (metacriticGame.usIsTBD)
                    System.out.print("TBD");
                else
                    printUserScore(metacriticGame.userScore);

                System.out.println();
            }
        }


        System.out.println("**************\n");
    }

    /**
     * Colours by durationValue: 0 or above 180 is plain, 101 to 180 is green, and anything else (1
     * to 100, or negative) is cyan. For example, 150 prints green.
     */
    public void printDuration(String duration, int durationValue){
        if(durationValue > 180 || durationValue == 0) {
            System.out.print(duration);
        } else {
            if (durationValue > 100) {
                StylishPrinter.print(duration, "\u001b[32;1m");
            } else {
                StylishPrinter.print(duration, "\u001b[36;1m");
            }
        }
    }

    /**
     * Score bands: below 55 red, 55–64 yellow, 65–74 plain, 75–84 green, 85–90 cyan, 91 and up
     * magenta. For example, 88 prints cyan.
     */
    public void printMetaScore(int score){
        if (score < 55) {
            StylishPrinter.print(String.valueOf(score), "\u001b[31;1m");
        } else if (score < 65 ) {
            StylishPrinter.print(String.valueOf(score), "\u001b[33;1m");
        } else if( score < 75 ){
            System.out.print(String.valueOf(score));
        } else if (score < 85) {
            StylishPrinter.print(String.valueOf(score), "\u001b[32;1m");
        } else if (score < 91) {
            StylishPrinter.print(String.valueOf(score), "\u001b[36;1m");
        } else {
            StylishPrinter.print(String.valueOf(score), "\u001b[35;1m");
        }
    }

    /**
     * Band edges are exclusive upper bounds, so 7.5 falls in the cyan band and 9.0 in magenta.
     */
    public void printUserScore(double score){
        if (score < 3) {
            StylishPrinter.print(String.valueOf(score), "\u001b[31;1m");
        } else if (score < 5 ) {
            StylishPrinter.print(String.valueOf(score), "\u001b[33;1m");
        } else if( score < 6 ){
            System.out.print(String.valueOf(score));
        } else if (score < 7.5) {
            StylishPrinter.print(String.valueOf(score), "\u001b[32;1m");
        } else if (score < 9) {
            StylishPrinter.print(String.valueOf(score), "\u001b[36;1m");
        } else {
            StylishPrinter.print(String.valueOf(score), "\u001b[35;1m");
        }
    }

    /**
     * Below 90 is plain, 90 up to 95 is green, and 95 or more is cyan.
     */
    public void printCompletionRate(double rate){
        if(  rate < 90 ){
            System.out.print(rate);
        }else if( rate < 95 ){
            StylishPrinter.print(String.valueOf(rate), "\u001b[32;1m");
        }else {
            StylishPrinter.print(String.valueOf(rate), "\u001b[36;1m");
        }
    }

    /**
     * Over 5 prints plain and over 2.5 up to 5 green. Positive values up to 2.5 print cyan, 0
     * prints "Free" in cyan, and negative values print "N/A". It is static so it can be used
     * without a game instance.
     */
    public static void printPrice(double price){
        if( price > 5 ){
            System.out.print("$" + price);
        } else if( price > 2.5 ){
            StylishPrinter.print("$" + price, "\u001b[32;1m");
        } else if( price >= 0) {
            StylishPrinter.print(price > 0 ? "$" + price : "Free", "\u001b[36;1m");
        } else {
            StylishPrinter.print("N/A", "\u001b[30;1m");
        }
    }

    /**
     * Ends the line itself with println, unlike printPoints, which leaves the line open for the
     * caller's closing parenthesis.
     */
    public void printOwners(){
        if( owners < 100 )
            System.out.println(owners);
        else if( owners < 500 )
            StylishPrinter.println(String.valueOf(owners), "\u001b[32;1m");
        else
            StylishPrinter.println(String.valueOf(owners), "\u001b[36;1m");
    }

    public void printPoints(){
        if( points < 1000)
            System.out.print(points);
        else if( points < 1250)
            StylishPrinter.print(String.valueOf(points), "\u001b[32;1m");
        else
            StylishPrinter.print(String.valueOf(points), "\u001b[36;1m");
    }

    /**
     * Dumps every parsed field unformatted, then delegates to the store game's own print when one
     * is attached.
     */
    public void print(){
        System.out.println("--------------------");
        System.out.println("Link: " + link);
        System.out.println("ID: " + id);
        System.out.println("Image: " + image);
        System.out.println("Name: " + name);
        System.out.println("Owners: " + owners);
        System.out.println("Recent: " + recent);
        System.out.println("Store: " + store);
        System.out.println("Platform: " + platform);
        System.out.println("Plats: " + platCount);
        System.out.println("Golds: " + goldCount);
        System.out.println("Silvers: " + silverCount);
        System.out.println("Bronzes: " + bronzeCount);
        System.out.println("AllTrophiesCount: " + allTrophiesCount);
        System.out.println("Points: " + points);
        System.out.println("CompletionRate: " + completionRate);
        System.out.println("Platinum Achievers: " + platAchievers);
        System.out.println("--------------------\n");
        if(storeGame != null)
            storeGame.print();
    }

    /**
     * Thrown by the constructor when a row lacks an expected cell, link or image. Being a
     * non-static inner class, each instance is tied to a PSNProfilesGame.
     */
    public class WrongTRException extends Exception {
    }
}
