/*
 * Checks how start-up copes with broken repo files. If a store file fails to parse, the other
 * stores still load, and the sales file that failed is not overwritten on exit. If the platinum
 * list fails to parse, EasyPlatsApp is not built.
 */
package ir.vallerix;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LoadFailureTest {

    @Test
    void aStoreThatFailsToLoadSkipsNoOtherLoadAndExitKeepsTheSalesFile() throws Exception {
        // "{" is cut-off JSON, given here for both psngames and sales.
        TestRepo.reset("psngames", "{", "sales", "{", "wishlist", "[\"101\"]",
                "mcgames", "{\"a\":{\"slug\":\"a\",\"metaScore\":80}}", "mcgames-map", "{\"101\":\"a\"}");
        TestRepo.run("", EPSingleton::getInstance);
        EPSingleton singleton = EPSingleton.getInstance();

        assertEquals(List.of("101"), singleton.wishList);
        assertEquals(80, singleton.metacriticGamesRepository.find("101").metaScore);

        TestRepo.run("", singleton::prepareExit);
        assertEquals("[\"101\"]", TestRepo.read("wishlist"));
        assertEquals("{", TestRepo.read("sales"));
    }

    @Test
    void aPlatinumListThatFailsToLoadStopsTheStart() throws Exception {
        TestRepo.reset("platgames", "[{\"id\":\"101\"");
        assertThrows(IllegalStateException.class, EasyPlatsApp::new);
    }
}
