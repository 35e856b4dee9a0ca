/*
 * Plain data holder for a list of store sales plus error and API limit and usage text.
 */
package ir.vallerix.models;

import java.util.ArrayList;

public class ActiveSales {
    public ArrayList<StoreSale> sales;
    public String error;
    public String errorDesc;
    public String apiLimit;
    public String apiUsage;
}
