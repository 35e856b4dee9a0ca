package ir.vallerix.games_repo;

import com.google.gson.reflect.TypeToken;

import ir.vallerix.EPSingleton;
import ir.vallerix.PlatPricesApi;
import ir.vallerix.ValleRixIO.StylishPrinter;
import ir.vallerix.Savable;
import ir.vallerix.models.ActiveSales;
import ir.vallerix.models.GameSaleItem;
import ir.vallerix.models.PSNGame;
import ir.vallerix.models.PlatPricesGame;
import ir.vallerix.models.StoreSale;

import java.nio.file.Path;

/**<pre>
 * This class is a repository class for recent PS Sales, fetched by {@link PlatPricesApi#getActiveSales() platprices api}
 *
 * using property {@link #sales sales} to contain one variable of {@link ActiveSales activeSales} details.
 * <br>
 * via {@link #path} that identifies saving file path
 * @see StoreSalesRepository#loadAll
 */
public class StoreSalesRepository implements Savable<ActiveSales> {
    /**
     * This holds one ActiveSales snapshot. Its sale items are linked to PSN games after loading.
     */
    public ActiveSales sales;

    Path path;

    /**
     * This Constructor uses default saving path {@link #path} in {@code repo/sales} address
     * @see #getPath()
     */
    public StoreSalesRepository() {
        this.path = Path.of("repo/sales");
    }
    public StoreSalesRepository(Path path) {
        this.path = path;
    }

    @Override
    public Path getPath() {
        return this.path;
    }

    @Override
    public void load() throws Exception {
        // After loading, sale items are linked from the local PSN repository only, with no
        // downloads. An empty file leaves no sales to link.
        Savable.super.load();
        if (sales != null) this.fetchPSNDetails(false);
    }

    /**
     * load {@link ActiveSales#sales sales} into repository property
     * @param sales sales that want to load into repository
     * @see StoreSale
     */
    public void loadAll(ActiveSales sales) {
        this.sales = sales;
    }

    @Override
    public TypeToken getTypeToken() {
        return new TypeToken<ActiveSales>() {};
    }

    @Override
    public ActiveSales getSavableItem() {
        return this.sales;
    }

    @Override
    public void setSavableItem(ActiveSales o) {
        this.sales = o;
    }

    /**
     * This replaces the sales but leaves items unlinked until fetchPSNDetails runs.
     */
    public void update() throws Exception {
        var activeSales = PlatPricesApi.getActiveSales();
        this.loadAll(activeSales);

    }

    /**
     * The first pass links items from the local PSN repository by PPID and counts those still
     * missing in required. When dl is true, the second pass downloads each missing game, pushes it
     * into the repository and links it.
     */
    public void fetchPSNDetails(boolean dl) {
        int done = 0;
        EPSingleton epSingleton = EPSingleton.getInstance();
        var psStoreGamesManager = epSingleton.psStoreGamesManager;

        int required = 0;
        for (StoreSale sale: this.sales.sales) {
            for (GameSaleItem gameSaleItem: sale.saleItems.game_discounts) {
                // An item counts as linked only when it has both a non-empty psnId and a psnGame.
                if (gameSaleItem.psnId  == null || gameSaleItem.psnId.isEmpty() || gameSaleItem.psnGame == null) {

                    try {
                        PSNGame psnGame = psStoreGamesManager.getGameByPPID(gameSaleItem.PPID);
                        if (psnGame == null) {
                            required++;
                        } else {
                            gameSaleItem.psnGame = psnGame;
                            gameSaleItem.psnId = psnGame.id;
                        }
                    } catch (Exception e) {
                    }

                }
            }
        }
        if (dl) {
            for (StoreSale sale: this.sales.sales) {
                for (GameSaleItem gameSaleItem: sale.saleItems.game_discounts) {
                    if (gameSaleItem.psnId  == null || gameSaleItem.psnId.isEmpty() || gameSaleItem.psnGame == null) {

                        try {
                            PlatPricesGame platPricesGame = PlatPricesApi.getPlatPricesGameWithPPID(gameSaleItem.PPID);
                            PSNGame psnGame = new PSNGame();

                            psnGame.update(platPricesGame);
                            psStoreGamesManager.push(psnGame);

                            done++;

                            if (done != 0 && done % 10 == 0) {
                                // For example, with required 25 and done 10, this prints 15.
                                StylishPrinter.println("Remained: " + (required - done), "\033[43m");
                                try {
                                    // PSN games are written before the sales file.
                                    psStoreGamesManager.saveToJsonFile();
                                    this.save();
                                    StylishPrinter.println("Repositories Updated!", "\033[36;1m");
                                } catch (Exception ignored) {}
                            }

                            // The link is set only after the download and push succeed. A failed
                            // item stays unlinked for a later run.
                            gameSaleItem.psnGame = psnGame;
                            gameSaleItem.psnId = psnGame.id;
                        } catch (Exception e) {
                        }

                    }
                }
            }

            // This runs whenever anything was downloaded, even right after a save at a multiple of
            // ten.
            if (done > 0) {
                try {
                    psStoreGamesManager.saveToJsonFile();
                    this.save();
                    StylishPrinter.println("Repositories Updated!", "\033[36;1m");
                } catch (Exception ex) {
                    StylishPrinter.println("SaveEx: " + ex.getMessage(), "\033[31;1m");
                }
            }
        }
    }
}
