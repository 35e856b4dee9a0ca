/*
 * GameRepository for PSNGame records keyed by id, with a second index from ppid to id for lookups
 * by that key. initPPIDSMap builds the ppid index from games, loadFromJsonFile calls it after the
 * base load, and the one-argument push keeps it current. The index is never written to disk.
 */
package ir.vallerix.games_repo;

import com.google.gson.reflect.TypeToken;

import ir.vallerix.models.PSNGame;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Set;

public class PSStoreGamesRepository extends GameRepository<PSNGame> {

    Path filePath = Path.of("repo/psngames");
    Path mapFilePath = Path.of("repo/psngames-map");
    /**
     * Starts null; initPPIDSMap or loadFromJsonFile must run before push(PSNGame) or
     * getGameByPPID.
     */
    HashMap<String, String> ppidIdsMap;

    public PSStoreGamesRepository() {
    }

    public PSStoreGamesRepository(final Path filePath, final Path mapFilePath) {
        this.filePath = filePath;
        this.mapFilePath = mapFilePath;
    }

    public void initPPIDSMap() {
        ppidIdsMap = new HashMap<>();
        Set<String> gKeySet = games.keySet();
        for (String key : gKeySet) {
            PSNGame psnGame = games.get(key);
            // Games with a null or empty ppid are left out; when two games share a ppid, whichever
            // the key-set iteration reaches last wins.
            if (psnGame.ppid != null && !psnGame.ppid.isEmpty()) {
                ppidIdsMap.put(psnGame.ppid, psnGame.id);
            }
        }
    }

    public PSNGame getGameByPPID(String ppid) {
        if (ppidIdsMap.containsKey(ppid)) {
            return games.get(ppidIdsMap.get(ppid));
        }
        return null;
    }
    @Override
    public Path getFilePath() {
        return filePath;
    }

    @Override
    public Path getMapFilePath() {
        return mapFilePath;
    }

    @Override
    public String getGameId(PSNGame psnGame) {
        return psnGame.id;
    }

    @Override
    public TypeToken getTypeToken() {
        return new TypeToken<HashMap<String, PSNGame>>() {
        };
    }

    @Override
    public void loadFromJsonFile() throws Exception {
        super.loadFromJsonFile();
        initPPIDSMap();
    }

    /**
     * Unlike push(psnpId, game), this one leaves psnpIdsMap untouched.
     */
    public void push(PSNGame game) {
        games.put(game.id, game);
        if (game.ppid != null && !game.ppid.isEmpty()) {
            ppidIdsMap.put(game.ppid, game.id);
        }
    }
}
