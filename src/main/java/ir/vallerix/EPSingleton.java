/*
 * Holds the program's shared state in one lazily built instance: the store, HLTB and Metacritic
 * repositories, the wish list, three name maps and the EasyPlatsApp. getInstance runs the
 * constructor, which creates each repository and loads it from JSON, and then init, which builds
 * EasyPlatsApp and loads sales. The save methods write each store back, and each catches and
 * prints its own failure. prepareExit calls all six saves in turn, so one failed save does not
 * stop the others.
 */
package ir.vallerix;

import ir.vallerix.enums.ConnectionType;
import ir.vallerix.games_repo.HLTBGamesRepository;
import ir.vallerix.games_repo.HelpHLTBGamesMap;
import ir.vallerix.games_repo.MetacriticGamesRepository;
import ir.vallerix.games_repo.PSNPToHLTBNamesMap;
import ir.vallerix.games_repo.PSNPToStoreNamesMap;
import ir.vallerix.games_repo.PSStoreGamesRepository;
import ir.vallerix.games_repo.WishList;
import ir.vallerix.models.HLTBGame;
import ir.vallerix.models.PSNGame;

public class EPSingleton {

    /**
     * Stays null until the first getInstance call.
     */
    private static EPSingleton _singletonInstance = null;

    public ConnectionType connectionType = ConnectionType.OFFLINE;

    public EasyPlatsApp easyPlatsApp;

    public PSStoreGamesRepository psStoreGamesManager;

    public HLTBGamesRepository hlGamesRepository;

    public MetacriticGamesRepository metacriticGamesRepository;

    public WishList wishList;

    public HelpHLTBGamesMap helpHLTBGamesMap = new HelpHLTBGamesMap();

    public PSNPToStoreNamesMap psnpToStoreNamesMap = new PSNPToStoreNamesMap();

    public PSNPToHLTBNamesMap psnpToHLTBNamesMap = new PSNPToHLTBNamesMap();

    /**
     * Every repository is created before any load runs, so each field is non-null even when its
     * load throws.
     */
    private EPSingleton() {
        psStoreGamesManager = new PSStoreGamesRepository();

        hlGamesRepository = new HLTBGamesRepository();

        metacriticGamesRepository = new MetacriticGamesRepository();

        wishList = new WishList();

        // Each load has its own try, so a failure skips none of the others. The failed repository
        // still exists, holding whatever it had before the failed step.
        try {
            psStoreGamesManager.loadFromJsonFile();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("LoadEX: " + ex.getMessage());
        }
        try {
            hlGamesRepository.loadFromJsonFile();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("LoadEX: " + ex.getMessage());
        }
        try {
            metacriticGamesRepository.loadFromJsonFile();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("LoadEX: " + ex.getMessage());
        }
        try {
            wishList.loadFromJson();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("LoadEX: " + ex.getMessage());
        }
    }

    /**
     * Kept out of the constructor so it runs only after the instance has been stored.
     */
    private void init() {
        easyPlatsApp = new EasyPlatsApp();
        easyPlatsApp.loadSales();
    }

    public static EPSingleton getInstance() {
        if (_singletonInstance == null) {
            // The instance is stored before init, so a getInstance call made while EasyPlatsApp is
            // being built returns this object instead of starting another constructor.
            _singletonInstance = new EPSingleton();
            _singletonInstance.init();
        }
        return _singletonInstance;
    }

    public void savePSNGames() {
        try {
            psStoreGamesManager.saveToJsonFile();
        } catch (Exception ex) {
            // Save failures print only the message, without the stack trace that load failures
            // get.
            System.out.println("EX: " + ex.getMessage());
        }
    }

    public PSNGame findPSNGame(String psnpId) {
        return psStoreGamesManager.find(psnpId);
    }

    public void saveHLTBGames() {
        try {
            hlGamesRepository.saveToJsonFile();
        } catch (Exception ex) {
            System.out.println("EX: " + ex.getMessage());
        }
    }

    public void saveMCGames() {
        try {
            metacriticGamesRepository.saveToJsonFile();
        } catch (Exception ex) {
            System.out.println("EX: " + ex.getMessage());
        }
    }

    public void savePlatGames() {
        try {
            // If easyPlatsApp was never set, the NullPointerException lands in this catch and only
            // its message is printed.
            easyPlatsApp.psnpGamesRepository.save();
        } catch (Exception ex) {
            System.out.println("EX: " + ex.getMessage());
        }
    }

    public void saveActiveSales() {
        try {
            // _loadSales sets storeSalesRepository to null when loading fails; the resulting
            // NullPointerException is caught here, so the sales file is not written.
            easyPlatsApp.storeSalesRepository.save();
        } catch (Exception ex) {
            System.out.println("EX: " + ex.getMessage());
        }
    }

    public HLTBGame findHLTBGame(String psnpId) {
        return hlGamesRepository.find(psnpId);
    }

    public void saveWishlist() {
        try {
            wishList.saveToJson();
        } catch (Exception ex) {
            System.out.println("EX: " + ex.getMessage());
        }
    }

    /**
     * The four stores owned here are saved first, then the two held by EasyPlatsApp; each save has
     * its own catch, so a failure affects only its own store.
     */
    public void prepareExit() {
        savePSNGames();
        saveHLTBGames();
        saveMCGames();
        saveWishlist();
        savePlatGames();
        saveActiveSales();
    }
}
