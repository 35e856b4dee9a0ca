/*
 * Scrapes one user's trophy log from psnprofiles.com into a PlayerTrophies list and saves it.
 * fetch loads the first log page and reads its pagination links to find the last page number. It
 * then scrapes that first page from the contents already loaded, and requests and scrapes each
 * later page. scrapPage appends one PlayerTrophy per table row to the shared playerTrophies list,
 * which fetch creates and empties before any page is scraped.
 */
package ir.vallerix.games_repo;

import ir.vallerix.NetworkConnection;
import ir.vallerix.Scrapper;
import ir.vallerix.models.PlayerTrophy;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public class PSNProfileTrophiesFetcher {
    String user;
    /**
     * Highest page number seen in the pagination links; it stays 0 until fetch runs.
     */
    int pagesCount = 0;
    /**
     * Created lazily by fetch, so scrapPage depends on fetch having run first.
     */
    PlayerTrophies playerTrophies;

    public PSNProfileTrophiesFetcher(String user) {
        this.user = user;
    }

    public void fetch(NetworkConnection connection) {
        // The list is reused across calls and emptied first, so a repeated fetch starts over.
        if (playerTrophies == null) {
            playerTrophies = new PlayerTrophies(user);
        }
        playerTrophies.clear();

        String url = "https://psnprofiles.com/" + user + "/log";
        System.out.println("URL: " + url);
        try {
            String contents = connection.get(url);

            Scrapper scrapper = new Scrapper(contents);
            scrapper.find("<ul class=\"pagination\">", "</ul>");
            if (scrapper.found) {
                Scrapper paginationScrapper = new Scrapper(scrapper.scrapped);
                String startStr = "href=\"/" + user + "/log?page=";
                // The loop relies on each find call moving on to the next matching link until none
                // is left.
                paginationScrapper.find(startStr, "\"");
                while (paginationScrapper.found) {
                    // Keeps the largest number rather than the last one, e.g. links 2, 3, 10, 2
                    // give pagesCount 10.
                    int p = Integer.parseInt(paginationScrapper.scrapped);
                    if (p > pagesCount) {
                        pagesCount = p;
                    }
                    paginationScrapper.find(startStr, "\"");
                }
                System.out.println("PagesCount: " + pagesCount);
            } else {
                System.out.println("Pagination Not Found!");
                // A log with no pagination block has only one page.
                pagesCount = 1;
            }

            // Page 1 reuses the contents already fetched, which is why the loop below starts at 2.
            scrapPage(contents);

            for (int p = 2; pagesCount >= p; p++) {
                String purl = url + "?page=" + p;
                try {
                    String pContents = connection.get(purl);
                    scrapPage(pContents);
                } catch (SocketTimeoutException ex) {
                    // retry the same page after waiting
                    p--;
                    System.out.println("Sleep For 45 Seconds");
                    TimeUnit.SECONDS.sleep(45);
                }
            }

            // Reached only after every page is scraped, so any failure before this skips the save.
            playerTrophies.save();
        } catch (Exception exception) {
            System.out.println("Ex: " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    public void scrapPage(String contents) {
        Scrapper scrapper = new Scrapper(contents);
        scrapper.find("<table class=\"zebra\">", "</table>");
        if (scrapper.found) {
            Scrapper itemScrapper = new Scrapper(scrapper.scrapped);
            itemScrapper.find("<tr", "</tr>");
            while (itemScrapper.found) {
                playerTrophies.add(PlayerTrophy.fromTR(itemScrapper.scrapped));
                itemScrapper.find("<tr", "</tr>");
            }
        }
        System.out.println("Page Fetched!");
    }

}
