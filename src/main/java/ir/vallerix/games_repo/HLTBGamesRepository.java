/*
 * GameRepository for HLTBGame records, keyed by the game's id field. By default they are stored in
 * repo/hltbgames, with the psnp-id map in repo/hltbgames-map; the two-path constructor replaces
 * both paths.
 */
package ir.vallerix.games_repo;

import com.google.gson.reflect.TypeToken;

import ir.vallerix.models.HLTBGame;

import java.nio.file.Path;
import java.util.HashMap;

public class HLTBGamesRepository extends GameRepository<HLTBGame> {

    Path filePath = Path.of("repo/hltbgames");
    Path mapFilePath = Path.of("repo/hltbgames-map");

    public HLTBGamesRepository() {
    }
    public HLTBGamesRepository(final Path filePath, final Path mapFilePath) {
        this.filePath = filePath;
        this.mapFilePath = mapFilePath;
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
    public String getGameId(HLTBGame hltbGame) {
        return hltbGame.id;
    }

    @Override
    public TypeToken getTypeToken() {
        // The anonymous subclass keeps the full HashMap<String, HLTBGame> type, so Gson rebuilds
        // HLTBGame values instead of plain maps.
        return new TypeToken<HashMap<String, HLTBGame>>(){};
    }

}
