/*
 * An ArrayList of one user's PlayerTrophy entries that also serves as its own Savable item.
 * getPath gives a per-user location under repo/profiles, getTypeToken gives the generic list type
 * for Gson, and setSavableItem replaces the contents with a loaded list.
 */
package ir.vallerix.games_repo;

import com.google.gson.reflect.TypeToken;

import ir.vallerix.Savable;
import ir.vallerix.models.PlayerTrophy;

import java.nio.file.Path;
import java.util.ArrayList;

public class PlayerTrophies extends ArrayList<PlayerTrophy> implements Savable<ArrayList<PlayerTrophy>> {
    String user = "";

    public PlayerTrophies(String user) {
        this.user = user;
    }

    public void printTrophies(int offset, int limit) {
        // Prints limit entries from offset, e.g. offset 5 and limit 3 print indices 5, 6, 7; get
        // throws if this runs past the end.
        for (int i = offset; limit > (i - offset); i++) {
            get(i).print();
        }
    }

    public void printTrophies(int limit) {
        printTrophies(0, limit);
    }

    @Override
    public Path getPath() {
        return Path.of("repo/profiles/" + user);
    }

    @Override
    public TypeToken getTypeToken() {
        return new TypeToken<ArrayList<PlayerTrophy>>() {};
    }

    @Override
    public ArrayList<PlayerTrophy> getSavableItem() {
        return this;
    }

    @Override
    public void setSavableItem(ArrayList<PlayerTrophy> o) {
        // Clearing first makes loading replace the contents rather than append to them.
        this.clear();
        addAll(o);
    }
}
