/*
 * Plain data holder for one discounted game, with its prices, playtime, platform flags and sale
 * dates all kept as strings.
 */
package ir.vallerix.models;

public class GameSaleItem {
    public String PPID;
    public String Name;
    public String Img;
    public String Difficulty;
    public String HoursLow;
    public String HoursHigh;
    public String IsPS4;
    public String IsPS5;
    public String LastDiscounted;
    public String DiscountedUntil;
    public String BasePrice;
    public String SalePrice;
    public String PlusPrice;
    public String formattedBasePrice;
    public String formattedSalePrice;
    public String formattedPlusPrice;

    public String PlatPricesURL;

    public String psnId = null;
    /**
     * Marked transient so Gson skips it, while psnId is still written and read.
     */
    public transient PSNGame psnGame = null;
}
