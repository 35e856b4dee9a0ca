/*
 * Checks each GameComparator ordering by sorting small lists of games built on the spot and
 * comparing the resulting order of ids. The helpers set only the data a comparator reads: owners
 * and completion rate, a store price parsed by Gson, review scores, or HLTB times. The rules shown
 * here are that scores and discounts sort high to low, prices and durations sort low to high, and
 * a game missing the data sorts after the rest.
 */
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

    /**
     * Sets only id, owners and completion rate.
     */
    private static PSNProfilesGame game(String id, int owners, double completionRate) {
        PSNProfilesGame game = new PSNProfilesGame();
        game.id = id;
        game.owners = owners;
        game.completionRate = completionRate;
        return game;
    }

    private static PSNProfilesGame priced(String id, String base, String discounted, String discountText) {
        PSNProfilesGame game = game(id, 0, 0);
        // Gson builds a PSNGame that holds nothing but a gamePrice made from the three strings.
        game.storeGame = new Gson().fromJson("{\"gamePrice\":{\"basePrice\":\"" + base + "\",\"discountedPrice\":\""
                + discounted + "\",\"discountText\":\"" + discountText + "\"}}", PSNGame.class);
        return game;
    }

    private static PSNProfilesGame overall(String id, int owners, double completionRate, String price) {
        // A null price gives a game with no store record. Otherwise the base and discounted prices
        // are equal and the discount text is empty.
        PSNProfilesGame game = price == null ? game(id, owners, completionRate) : priced(id, price, price, "");
        // Set again because priced builds the game with zero owners and a zero rate.
        game.owners = owners;
        game.completionRate = completionRate;
        return game;
    }

    /**
     * Sorts a copy of the games and returns their ids joined by commas, for example
     * "top,rated,none".
     */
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
        // A score of 90 comes before 70, and the game with no Metacritic record comes last.
        assertEquals("top,rated,none", order(new GameComparator.MetaScoreComparator(), none, rated, top));

        // -50% ranks above -25%, and the game with no store record comes last.
        assertEquals("half,quarter,none", order(new GameComparator.DiscountPercentComparator(),
                game("none", 0, 0), priced("quarter", "$8", "$6", "-25%"), priced("half", "$8", "$4", "-50%")));
    }

    @Test
    void pricesSortAscendingWithUnpricedGamesLast() {
        // "Free" counts as the lowest price. "N/A" can't be parsed, so that game sorts even after
        // the game with no store record at all.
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
        // For main story time, 45 minutes comes before 90, and the game with no time comes last.
        assertEquals("mins,hours,unknown", order(new GameComparator.MainStoryTimeComparator(), unknown, hours, mins));
        // Only hours has a completion time (2 hours), so it leads. unknown and mins both lack one
        // and tie, and the stable List.sort keeps their input order.
        assertEquals("hours,unknown,mins", order(new GameComparator.CompletionTimeComparator(), unknown, hours, mins));
    }

    @Test
    void overallRanksOwnersThenCompletionRateThenPrice() {
        // Pins the combined ranking of five games that differ in owners, completion rate and
        // price, one of which has no store price.
        assertEquals("popularEasy,popular,easy,cheap,dear", order(new GameComparator.PriceAndOverallComparator(),
                overall("dear", 500, 95, "$9"), overall("cheap", 400, 5, "$1"), overall("easy", 400, 99, null),
                overall("popular", 600, 60, "$30"), overall("popularEasy", 600, 96, "$50")));
    }
}
