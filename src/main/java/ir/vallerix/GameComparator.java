/*
 * Orderings over PSNProfilesGame, used by the repository menu and applied through
 * EasyPlatsApp.print. Score and count orderings put higher values first by passing the second game
 * to Double.compare first. Price and time orderings put lower values first. A game without store,
 * HLTB or Metacritic data gets a fallback value: 0 for the descending orderings and a maximum
 * value for the ascending ones. With positive real values, either fallback places such games after
 * those with data.
 */
package ir.vallerix;

import ir.vallerix.models.PSNProfilesGame;

import java.util.Comparator;

public class GameComparator {
    public static class CompletionRateComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // The swapped arguments give descending order: with rates 95 and 80, compare(80-game,
            // 95-game) returns a positive value, so the 95 game sorts first.
            return Double.compare(o2.completionRate, o1.completionRate);
        }
    }

    public static class PlatinumRateComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            return Double.compare(o2.platAchievers, o1.platAchievers);
        }
    }

    public static class OwnersComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            return Double.compare(o2.owners, o1.owners);
        }
    }

    public static class PointsComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            return Double.compare(o2.points, o1.points);
        }
    }
    public static class TrophiesCountComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            return Double.compare(o2.allTrophiesCount, o1.allTrophiesCount);
        }
    }

    public static class MetaScoreComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // A missing Metacritic entry counts as 0, so it sorts after every positive meta score.
            final int one = o1.metacriticGame != null ? o1.metacriticGame.metaScore : 0;
            final int two = o2.metacriticGame != null ? o2.metacriticGame.metaScore : 0;
            return Double.compare(two, one);
        }
    }

    public static class UserScoreComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // Same fallback as the meta score; the score is read as a double here.
            final double one = o1.metacriticGame != null ? o1.metacriticGame.userScore : 0;
            final double two = o2.metacriticGame != null ? o2.metacriticGame.userScore : 0;
            return Double.compare(two, one);
        }
    }

    public static class DiscountComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // Sorts by the amount saved, base minus discounted price: a base of 60 and a
            // discounted price of 15 gives 45. A base price below 0 is scored 0, the same as
            // having no store entry.
            final double one =
                    ((o1.storeGame != null) && (o1.storeGame.gamePrice.getBasePriceValue() >= 0)) ?
                     o1.storeGame.gamePrice.getBasePriceValue() -
                            o1.storeGame.gamePrice.getDiscountedPriceValue() : 0;
            final double two =
                    ((o2.storeGame != null) && (o2.storeGame.gamePrice.getBasePriceValue() >= 0)) ?
                            o2.storeGame.gamePrice.getBasePriceValue() -
                                    o2.storeGame.gamePrice.getDiscountedPriceValue() : 0;
            return Double.compare(two, one);
        }
    }

    public static class DiscountPercentComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // No sign check here, unlike the price-based orderings; only a missing store entry
            // falls back to 0.
            final double one = o1.storeGame != null ?
                    o1.storeGame.gamePrice.getDiscountPercentValue() : 0;
            final double two = o2.storeGame != null ?
                    o2.storeGame.gamePrice.getDiscountPercentValue() : 0;
            return Double.compare(two, one);
        }
    }

    public static class PriceComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // Ascending, cheapest first. A missing store entry or a negative discounted price
            // becomes Double.MAX_VALUE, which places the game after every real price.
            final double one =
                    ((o1.storeGame != null) && (o1.storeGame.gamePrice.getDiscountedPriceValue() >= 0)) ?
                            o1.storeGame.gamePrice.getDiscountedPriceValue() : Double.MAX_VALUE;
            final double two =
                    ((o2.storeGame != null) && (o2.storeGame.gamePrice.getDiscountedPriceValue() >= 0)) ?
                            o2.storeGame.gamePrice.getDiscountedPriceValue() : Double.MAX_VALUE;
            return Double.compare(one, two);
        }
    }

    public static class MainStoryTimeComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // A duration of 0 or less counts as unknown. Integer.MAX_VALUE, widened to double,
            // puts such games after every real duration.
            final double one = (o1.hlGame != null) && (o1.hlGame.mainDurValue > 0)
                    ? o1.hlGame.mainDurValue : Integer.MAX_VALUE;
            final double two = (o2.hlGame != null) && (o2.hlGame.mainDurValue > 0)
                    ? o2.hlGame.mainDurValue : Integer.MAX_VALUE;
            return Double.compare(one, two);
        }
    }

    public static class CompletionTimeComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            // Same rule as the main story time, applied to the completion duration.
            final double one = (o1.hlGame != null) && (o1.hlGame.compDurValue > 0)
                    ? o1.hlGame.compDurValue : Integer.MAX_VALUE;
            final double two = (o2.hlGame != null) && (o2.hlGame.compDurValue > 0)
                    ? o2.hlGame.compDurValue : Integer.MAX_VALUE;
            return Double.compare(one, two);
        }
    }

    /**
     * Three-level ordering: games with more than 500 owners come first. Within that group, games
     * with a completion rate above 95 come first. Ties at both levels are ordered by cheapest
     * discounted price.
     */
    public static class PriceAndOverallComparator implements Comparator<PSNProfilesGame> {
        @Override
        public int compare(PSNProfilesGame o1, PSNProfilesGame o2) {
            final boolean oneOwners = o1.owners > 500;
            final boolean twoOwners = o2.owners > 500;
            final boolean oneCR = o1.completionRate > 95;
            final boolean twoCR = o2.completionRate > 95;
            final double onePrice =
                    ((o1.storeGame != null) && (o1.storeGame.gamePrice.getDiscountedPriceValue()
                            >= 0)) ?
                            o1.storeGame.gamePrice.getDiscountedPriceValue() : Double.MAX_VALUE;
            final double twoPrice =
                    ((o2.storeGame != null) && (o2.storeGame.gamePrice.getDiscountedPriceValue()
                            >= 0)) ?
                            o2.storeGame.gamePrice.getDiscountedPriceValue() : Double.MAX_VALUE;

            if (oneOwners != twoOwners) {
                // Boolean.compare(two, one) puts true first. A game with 600 owners at 30 precedes
                // one with 400 owners at 5, whatever the price.
                return Boolean.compare(twoOwners, oneOwners);
            } else if (oneCR != twoCR) {
                return Boolean.compare(twoCR, oneCR);
            } else {
                // Reached only when both games agree on both flags. Games without a usable price
                // come last in their group.
                return Double.compare(onePrice, twoPrice);
            }
        }
    }
}
