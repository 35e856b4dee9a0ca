/*
 * Holds one sale as public String fields plus an optional nested SaleItems holding lists of game
 * and DLC discounts.
 */
package ir.vallerix.models;

import java.util.ArrayList;

public class StoreSale {
    public String ID;
    public String SaleTime;
    public String SaleEnd;
    public String NumGames;
    public String ImgURL;
    public String SaleName;
    /**
     * Region starts as an empty string, unlike the other fields, which start as null.
     */
    public String Region = "";

    /**
     * Stays null until a caller assigns it, so readers need a null check.
     */
    public SaleItems saleItems = null;

    public static class SaleItems{
        public String SaleName;
        public String SaleTime;
        public String SaleEnd;
        public String ImgURL;
        public String Region;
        public ArrayList<GameSaleItem> game_discounts;
        public ArrayList<DLCSaleItem> dlc_discounts;
        public String error;
        public String errorDesc;
        public String apiLimit;
        public String apiUsage;
    }
}
