package ir.vallerix;

import com.google.gson.Gson;

import ir.vallerix.models.HLTBGame;
import ir.vallerix.models.MetacriticGame;
import ir.vallerix.models.PSNGame;
import ir.vallerix.models.PSNProfilesGame;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class GameComparatorTest {

    private static PSNProfilesGame game(String id, int owners, double completionRate) {
        PSNProfilesGame game = new PSNProfilesGame();
        game.id = id;
        game.owners = owners;
        game.completionRate = completionRate;
        return game;
    }

    private static PSNProfilesGame priced(String id, String base, String discounted, String discountText) {
        PSNProfilesGame game = game(id, 0, 0);
        game.storeGame = new Gson().fromJson("{\"gamePrice\":{\"basePrice\":\"" + base + "\",\"discountedPrice\":\""
                + discounted + "\",\"discountText\":\"" + discountText + "\"}}", PSNGame.class);
        return game;
    }

    private static String order(Comparator<PSNProfilesGame> comparator, PSNProfilesGame... games) {
        List<PSNProfilesGame> list = new ArrayList<>(List.of(games));
        list.sort(comparator);
        return list.stream().map(game -> game.id).collect(Collectors.joining(","));
    }

    @Test
    void scoresSortDescendingAndMissingDataSinks() {
        PSNProfilesGame rated = game("rated", 0, 0), top = game("top", 0, 0), none = game("none", 0, 0);
        rated.metacriticGame = new MetacriticGame();
        rated.metacriticGame.metaScore = 70;
        top.metacriticGame = new MetacriticGame();
        top.metacriticGame.metaScore = 90;
        assertEquals("top,rated,none", order(new GameComparator.MetaScoreComparator(), none, rated, top));

        assertEquals("half,quarter,none", order(new GameComparator.DiscountPercentComparator(),
                game("none", 0, 0), priced("quarter", "$8", "$6", "-25%"), priced("half", "$8", "$4", "-50%")));
    }

    @Test
    void pricesSortAscendingWithUnpricedGamesLast() {
        assertEquals("free,cheap,missing,unparsed", order(new GameComparator.PriceComparator(),
                game("missing", 0, 0), priced("cheap", "$9.99", "$4.99", ""), priced("unparsed", "$5", "N/A", ""),
                priced("free", "$5", "Free", "")));

        // The discount is the amount off; an unparsable base price counts as no discount.
        assertEquals("big,small,unparsed", order(new GameComparator.DiscountComparator(),
                priced("unparsed", "N/A", "$1", "-90%"), priced("small", "$10", "$8", "-20%"),
                priced("big", "$20", "$5", "-75%")));
    }

    @Test
    void durationsSortAscendingWithUnknownTimesLast() {
        PSNProfilesGame hours = game("hours", 0, 0), mins = game("mins", 0, 0), unknown = game("unknown", 0, 0);
        hours.hlGame = new HLTBGame("H", "1", "game?id=1", "", "1\u00BD Hours", "--", "2 Hours");
        mins.hlGame = new HLTBGame("M", "2", "game?id=2", "", "45 Mins", "--", "--");
        unknown.hlGame = new HLTBGame("U", "3", "game?id=3", "", "--", "--", "--");
        assertEquals(90, hours.hlGame.mainDurValue);
        assertEquals("mins,hours,unknown", order(new GameComparator.MainStoryTimeComparator(), unknown, hours, mins));
        assertEquals("hours,unknown,mins", order(new GameComparator.CompletionTimeComparator(), unknown, hours, mins));
    }

    @Test
    void overallRanksOwnersThenCompletionRateThenPrice() {
        PSNProfilesGame popular = priced("popular", "$30", "$30", "");
        popular.owners = 600;
        popular.completionRate = 60;
        PSNProfilesGame popularEasy = priced("popularEasy", "$50", "$50", "");
        popularEasy.owners = 600;
        popularEasy.completionRate = 96;
        PSNProfilesGame easy = game("easy", 400, 99);
        PSNProfilesGame cheap = priced("cheap", "$1", "$1", "");
        cheap.owners = 400;
        cheap.completionRate = 5;
        PSNProfilesGame dear = priced("dear", "$9", "$9", "");
        dear.owners = 500;
        dear.completionRate = 95;

        assertEquals("popularEasy,popular,easy,cheap,dear", order(new GameComparator.PriceAndOverallComparator(),
                dear, cheap, easy, popular, popularEasy));
    }
}
