/*
 * Writes contents to filePath, creating or overwriting the file, then starts gedit on its absolute
 * path; any failure in either step is silently ignored.
 */
package ir.vallerix;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

public class GeditLoader {
    public static void open(String filePath, String contents) {
        try {
            Path path = Path.of(filePath);
            Files.writeString(path, contents);
            File file = new File(path.toString());
            Runtime.getRuntime().exec(new String[]{"gedit", file.getAbsolutePath()});
        } catch (Exception ex) {
        }
    }
}
