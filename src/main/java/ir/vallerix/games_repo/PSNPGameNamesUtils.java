/*
 * Decides whether one psnp game name matches a name from another source. A fixed override map is
 * checked first, by exact string equality. Failing that, both names are lowercased, trimmed,
 * passed through getAdaptedSearchQuery and compared. Store names get loose containment tests plus
 * a " ps4 & ps5" suffix variant, while HLTB names get equality only. Both override maps are taken
 * from the EPSingleton instance when the object is constructed.
 */
package ir.vallerix.games_repo;

import ir.vallerix.EPSingleton;

public class PSNPGameNamesUtils {
    String psnpName;
    public PSNPToStoreNamesMap psnpToStoreNamesMap;
    public PSNPToHLTBNamesMap psnpToHLTBNamesMap;

    public PSNPGameNamesUtils(String psnpName) {
        this.psnpName = psnpName;

        var singleton = EPSingleton.getInstance();
        this.psnpToStoreNamesMap = singleton.psnpToStoreNamesMap;
        this.psnpToHLTBNamesMap = singleton.psnpToHLTBNamesMap;
    }

    /**
     * Encodes spaces as %20 and removes quotes, colons, ampersands and their HTML entities.
     * <p>
     * #2
     * single quote variants (' and \u2019) are removed
     * <p>
     * #3
     * ':' characters are removed
     * <p>
     * #4
     * &#039; sign is single quote symbol that shows in html pages.
     **/
    public static String getAdaptedSearchQuery(String sq) {
        String result = sq;
        // For example, "Milo&#039;s Quest" becomes "Milos%20Quest".
        result = result.replaceAll(" ", "%20");
        result = result.replaceAll("&#039;", ""); //#4
        result = result.replaceAll("\u2019", ""); //#2
        result = result.replaceAll("'", ""); //#2
        result = result.replaceAll(":", ""); //#3
        // "&amp;" must be removed before a bare "&". In the reverse order, "amp;" would be left
        // behind.
        result = result.replaceAll("&amp;", "");
        result = result.replaceAll("&", "");
        return result;
    }

    public boolean isEqualToStoreName(String storeName) {
        return isEqualToStoreName(storeName, false);
    }

    public boolean isEqualToStoreName(String storeName, boolean exactOnly) {

        // A matching override returns true even when exactOnly is set; an override that differs
        // falls through to the general tests.
        if (this.psnpToStoreNamesMap.containsKey(this.psnpName)) {
            String cpName = this.psnpToStoreNamesMap.get(this.psnpName);
            if (cpName.equals(storeName)) {
                return true;
            }
        }

        var firstLower = this.psnpName.toLowerCase().trim();
        var secondLower = storeName.toLowerCase().trim();
        // Lets exactOnly accept store titles that append the platforms: psnp "Foo" equals store
        // "Foo PS4 & PS5" through this variant.
        var firstExtended = firstLower + " ps4 & ps5";

        var firstAdapted = getAdaptedSearchQuery(firstLower);
        var secondAdapted = getAdaptedSearchQuery(secondLower);


        // Containment either way, so "brave match" against "brave match deluxe" matches loosely
        // but not exactly. A blank storeName trims to "", which every string contains, so it
        // passes the loose test.
        boolean isEquals = firstLower.contains(secondLower) || secondLower.contains(firstLower) ||
                firstExtended.contains(secondLower) || secondLower.contains(firstExtended) ||
                firstAdapted.contains(secondAdapted) || secondAdapted.contains(firstAdapted);
        boolean isExact = firstLower.equals(secondLower) ||
                firstExtended.equals(secondLower) ||
                firstAdapted.equals(secondAdapted);
        return exactOnly ? isExact : isEquals;
    }

    public boolean isEqualToHLTBName(String hlName) {
        return isEqualToHLTBName(hlName, false);
    }

    public boolean isEqualToHLTBName(String hlName, boolean exactOnly) {

        // As with store names, a differing override falls through to the equality tests.
        if (this.psnpToHLTBNamesMap.containsKey(this.psnpName)) {
            String cpName = this.psnpToHLTBNamesMap.get(this.psnpName);
            if (cpName.equals(hlName)) {
                return true;
            }
        }

        var firstLower = this.psnpName.toLowerCase().trim();
        var secondLower = hlName.toLowerCase().trim();

        var firstAdapted = getAdaptedSearchQuery(firstLower);
        var secondAdapted = getAdaptedSearchQuery(secondLower);

        // isEquals and isExact use the same tests, so exactOnly does not change the answer here;
        // unlike the store check, there is no containment and no platform suffix.
        boolean isEquals = firstLower.equals(secondLower) ||
                firstAdapted.equals(secondAdapted);
        boolean isExact = firstLower.equals(secondLower) ||
                firstAdapted.equals(secondAdapted);
        return exactOnly ? isExact : isEquals;
    }

}
