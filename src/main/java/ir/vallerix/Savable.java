/*
 * Lets an implementing class store one item as JSON at its own path with Gson and read it back,
 * using the supplied TypeToken so the generic type survives deserialization.
 */
package ir.vallerix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

public interface Savable<T>
{
    Path getPath();
    TypeToken getTypeToken();
    T getSavableItem();
    void setSavableItem(T item);

    default void save() throws Exception {
        T t = getSavableItem();
        String contents = new Gson().toJson(t);
        Files.writeString(getPath(), contents);
    }

    default void load() throws Exception {
        // A missing or empty file leaves the current item as it is; any other read or parse error
        // propagates.
        try {
            String contents = Files.readString( getPath() );
            if (contents != null && !contents.isEmpty())
                setSavableItem(new Gson().fromJson(contents, getTypeToken().getType()));
        } catch (NoSuchFileException ignored) {}
    }
}
