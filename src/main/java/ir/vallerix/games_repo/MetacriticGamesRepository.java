/*
 * GameRepository for MetacriticGame records, keyed by the game's slug rather than an id field. By
 * default they are stored in repo/mcgames, with the psnp-id map in repo/mcgames-map; the two-path
 * constructor replaces both paths.
 */
package ir.vallerix.games_repo;

import com.google.gson.reflect.TypeToken;

import ir.vallerix.models.MetacriticGame;

import java.nio.file.Path;
import java.util.HashMap;

public class MetacriticGamesRepository extends GameRepository<MetacriticGame> {

    Path filePath = Path.of("repo/mcgames");
    Path mapFilePath = Path.of("repo/mcgames-map");

    public MetacriticGamesRepository() {
    }

    public MetacriticGamesRepository(final Path filePath, final Path mapFilePath) {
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
    public String getGameId(MetacriticGame metacriticGame) {
        return metacriticGame.slug;
    }

    @Override
    public TypeToken getTypeToken() {
        // The anonymous subclass keeps the full HashMap<String, MetacriticGame> type, so Gson
        // rebuilds MetacriticGame values on load.
        return new TypeToken<HashMap<String, MetacriticGame>>() {};
    }

}
