package ir.vallerix;

import java.io.File;
import java.nio.file.Files;

public class UbuntuWGETDownloader
{
    /**
     * Returns the page or "Timeout"/"NullOrBlank"; all calls share one fixed file in the working
     * directory, so calls must not overlap.
     */
    public static String download(String url) {
        String filename = "wgetfilename";

        File file=new File(filename);
        // Removing the old file keeps an earlier download from being read as this one.
        if (file.exists()) file.delete();

        try {
            // Returns once wget has finished writing the file
            wget(url, filename);

            if (!file.exists()) return "Timeout";

            String content = Files.readString(file.toPath());

            file.delete();

            return content;
        }
        catch (Exception ex) {return "NullOrBlank"; }
    }

    private static void wget(String url, String filename) throws Exception {
        // Arguments passed separately so the url cannot add extra wget options
        new ProcessBuilder("wget", url, "-O", filename).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

}
