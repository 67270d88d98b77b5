package api.client;

import com.ralderia.app.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Paths of the files the app keeps in its data folder (downloaded previews, temporary downloads),
 * the same root that AppPathBuilder uses.
 */
public class FileUtils {

    public static String getDirPath(String folder) {
        return new File(App.getInstance().getApplicationInfo().dataDir, folder).getPath();
    }

    public static String buildPath(String folder, String fileName) {
        return new File(getDirPath(folder), fileName).getPath();
    }

    public static String resolvePath(String folder, String fileName) {
        return buildPath(folder, fileName);
    }

    /**
     * Copies over an existing file; a failed copy is only printed, as the callers report no error
     * for it.
     */
    public static void copyFile(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
