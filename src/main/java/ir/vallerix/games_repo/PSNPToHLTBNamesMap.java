/*
 * Fixed overrides from psnp game names, HTML entities included, to the exact names that
 * isEqualToHLTBName accepts for them.
 */
package ir.vallerix.games_repo;

import java.util.HashMap;

public class PSNPToHLTBNamesMap extends HashMap<String, String> {
    public PSNPToHLTBNamesMap() {
        put("ZJ the Ball: Level 2", "ZJ the Ball - Level 2");
        put("Milo&#039;s Quest", "Milo's Quest");
        put("Breeder Homegrown: Director&#039;s Cut", "Breeder Homegrown: Director's Cut");
        put("A Winter&#039;s Daydream", "A Winter's Daydream");
        put("Jisei", "Jisei: The First Case");
        put("Squareboy vs Bullies", "Squareboy vs Bullies: Arena Edition");
    }
}
