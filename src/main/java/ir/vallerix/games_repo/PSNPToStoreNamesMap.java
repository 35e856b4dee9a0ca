/*
 * Fixed overrides from psnp game names, kept with their HTML entities, to the store names that
 * isEqualToStoreName accepts for them. Values are compared with equals, so case, spacing and
 * punctuation must match the store name character for character. An entry is needed where
 * lowercasing and getAdaptedSearchQuery still leave the two names unequal, and neither contains
 * the other.
 */
package ir.vallerix.games_repo;

import java.util.HashMap;

public class PSNPToStoreNamesMap extends HashMap<String, String> {
    public PSNPToStoreNamesMap() {
        // After adaptation, "zj%20the%20ball%20level%201" and "zj%20the%20ball%20(level%201)"
        // differ only in the brackets, which getAdaptedSearchQuery keeps, so no general test
        // matches them.
        this.put("ZJ the Ball: Level 1", "ZJ the Ball (Level 1)");
        this.put("ZJ the Ball: Level 2", "ZJ the Ball (Level 2)");
        this.put("ZJ the Ball: Level 3", "ZJ the Ball (Level 3)");
        this.put("ZJ the Ball: Level 4", "ZJ the Ball (Level 4)");
        this.put("ZJ the Ball: Level 5", "ZJ the Ball (Level 5)");
        this.put("Catch the Bowling Balls: Breakthrough Gaming Arcade", "Catch the Bowling Balls - Breakthrough Gaming Arcade");
        // The key keeps "&amp;", and the store value spells out "and".
        this.put("Zippy the Circle: Level 1 &amp; Level 2", "Zippy the Circle (Level 1 and Level 2)");
        this.put("Zippy the Circle: Level 3 &amp; Level 4", "Zippy the Circle (Level 3 and Level 4)");
        // The store drops the space, so "brave%20match" and "bravematch" never contain each other.
        this.put("Brave Match", "BraveMatch");
        this.put("Space: Breakthrough Gaming Arcade", "Space - Breakthrough Gaming Arcade");
        this.put("Racing: Breakthrough Gaming Arcade", "Racing - Breakthrough Gaming Arcade");
        this.put("Baseball (Challenge Mode Edition): Breakthrough Gaming Arcade", "Baseball (Challenge Mode Edition) - Breakthrough Gaming Arcade");
        this.put("Sinuca Attack", "#SinucaAttack");
        // The loose test already matches these through containment, but the override also makes
        // the pair pass when exactOnly is set.
        this.put("Mina &amp; Michi", "Mina & Michi PS4 & PS5");
        this.put("Unicorn Break: Head to Head", "Unicorn Break Head to Head");
        this.put("Zippy the Circle: Levels 5, 6, &amp; 7", "Zippy the Circle (Level 5, Level 6, and Level 7)");
        this.put("Football: Breakthrough Gaming Arcade", "Football - Breakthrough Gaming Arcade");
        this.put("Astrology and Horoscope Premium", "Astrology and Horoscopes Premium");
        this.put("Baseball: Breakthrough Gaming Arcade", "Baseball - Breakthrough Gaming Arcade");
        this.put("Space 2: Breakthrough Gaming Arcade", "Space 2 - Breakthrough Gaming Arcade");
        this.put("Avoid Them: Breakthrough Gaming Arcade", "Avoid Them - Breakthrough Gaming Arcade");
        this.put("Track: Breakthrough Gaming Arcade", "Track - Breakthrough Gaming Arcade");
        this.put("Skateboarding: Breakthrough Gaming Arcade", "Skateboarding - Breakthrough Gaming Arcade");
        this.put("Our Church and Halloween RPG: Story One", "Our Church and Halloween RPG - Story One");
        this.put("Arcade Archives: Nova 2001", "Arcade Archives NOVA2001");
        this.put("Our Church and Halloween RPG: Story Two", "Our Church and Halloween RPG - Story Two");
        // "nekopara%20vol.%202" against "nekopara%20vol.2": the dot-space difference survives
        // adaptation.
        this.put("Nekopara Vol. 2", "NEKOPARA Vol.2");
        this.put("Our Church and Halloween RPG: Story Three", "Our Church and Halloween RPG - Story Three");
        this.put("Survive! Mr. Cube", "SURVIVE! MR.CUBE");
        this.put("Our Church and Halloween RPG: Story Four", "Our Church and Halloween RPG - Story Four");
        this.put("Nekopara Vol. 3", "NEKOPARA Vol.3");
        this.put("Endless Fables 3: Dark Moor", "Endless Fables: Dark Moor");
        this.put("The Secret Order 8: Return to the Buried Kingdom", "The Secret Order: Return to the Buried Kingdom");
        this.put("Nekopara Vol.4", "NEKOPARA Vol. 4");
        // The store's spaced colon adapts to "escape%20game%20%20aloha", while the psnp name gives
        // "escape%20game%20aloha", so containment fails.
        this.put("Escape Game: Aloha", "Escape Game : Aloha");
        this.put("Laid-Back Camp: Virtual - Lake Motosu", "Laid-Back Camp - Virtual - Lake Motosu");
        this.put("Aery: A Journey Beyond Time", "Aery - A Journey Beyond Time");
        // The store value uses an en dash, which getAdaptedSearchQuery leaves in place.
        this.put("BIG-Bobby-Car: The Big Race", "BIG-Bobby-Car – The Big Race");
        this.put("Laid-Back Camp: Virtual - Fumoto Campsite", "Laid-Back Camp - Virtual - Fumoto Campsite");
        this.put("Aery: Broken Memories", "Aery - Broken Memories");
        this.put("Taxi Driver: The Simulation", "Taxi Driver - The Simulation");
        this.put("Endless Fables 4: Shadow Within", "Endless Fables: Shadow Within");
        this.put("Aery: Little Bird Adventure", "Aery - Little Bird Adventure");
        this.put("Yoko &amp; Yuki: Dr. Rat&#039;s Revenge", "Yoko & Yuki: Dr. Rat's Revenge");
        this.put("Dungeons &amp; Bombs", "Dungeons & Bombs");
        this.put("Bibi &amp; Tina: Adventures with Horses", "Bibi & Tina – Adventures with Horses");
        // A lowercase difference alone would match through toLowerCase; the override is kept for
        // the exact string.
        this.put("Bibi &amp; Tina at the Horse Farm", "Bibi & Tina at the horse farm");
    }
}
