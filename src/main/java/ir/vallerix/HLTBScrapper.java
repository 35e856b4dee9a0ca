/*
 * Builds a list of HLTBGame entries from saved HTML pages under filePath. Each page file is read
 * from disk and cut into list items, and each item becomes one game. findGame then searches that
 * list by name. clear resets the list, and both constructors call it.
 */
package ir.vallerix;

import ir.vallerix.games_repo.PSNPGameNamesUtils;
import ir.vallerix.models.HLTBGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Optional;

public class HLTBScrapper {
    /**
     * Joined directly with "page" and the page number, so it needs its trailing separator:
     * "raws/hltb/" plus 3 gives "raws/hltb/page3".
     */
    String filePath = "raws/hltb/";

    public ArrayList<HLTBGame> hlGames = new ArrayList<>();

    public HLTBScrapper() {
        clear();
    }

    public HLTBScrapper(String filePath) {
        clear();
        this.filePath = filePath;
    }

    public void clear() {
        hlGames = new ArrayList<>();
    }

    public void fetchGames() {
        // Reads pages 1 to 209 inclusive. A page that fails to read or parse is reported and
        // skipped, and the remaining pages are still read.
        for (int i = 1; 209 >= i; i++) {
            try {
                fetchPage(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println("HEX: " + ex.getMessage());
            }
        }
    }

    private void fetchPage(int page) throws Exception{
        String contents = Files.readString(Path.of(filePath + "page" + page));

        Scrapper scrapper = new Scrapper(contents);

        scrapper.find("<ul>", "</ul>");

        String ul = scrapper.scrapped;

        Scrapper ulScrapper = new Scrapper(ul);

        // Calls find on the same scrapper repeatedly and stops once found is false. It therefore
        // relies on each call moving past the item it returned before.
        do {
            ulScrapper.find("<li class=\"", "</li>");
            if (ulScrapper.found) {
                HLTBGame hlGame = new HLTBGame(ulScrapper.scrapped);
                hlGames.add(hlGame);
            }
        } while (ulScrapper.found);
    }

    /**
     * The first match in list order wins. The result is empty when no entry matches or when
     * fetchGames has not filled the list.
     */
    public Optional<HLTBGame> findGame(String name) {
        return hlGames.stream().filter(game -> {
            PSNPGameNamesUtils psnpGameNamesUtils = new PSNPGameNamesUtils(name);
            return psnpGameNamesUtils.isEqualToHLTBName(game.name);
        }).findFirst();
    }
}
