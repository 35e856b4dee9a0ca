/*
 * Plain data holder for one discounted DLC entry, with raw and formatted prices kept as strings
 * and its parent game.
 */
package ir.vallerix.models;

public class DLCSaleItem {
    public String PPID;
    public String Name;
    public String Img;
    public String BasePrice;
    public String SalePrice;
    public String PlusPrice;
    public String ParentGame;
    public String formattedBasePrice;
    public String formattedSalePrice;
    public String formattedPlusPrice;

    public String PlatPricesURL;
}
