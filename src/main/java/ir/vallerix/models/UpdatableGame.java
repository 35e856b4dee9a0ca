/*
 * Contract for a game that refreshes fully or by slug and reports up time and slug.
 */
package ir.vallerix.models;

public interface UpdatableGame {
    void update() throws Exception;
    void update(String slug) throws Exception;
    long getUpTime();
    String getUpdateSlug();
}
