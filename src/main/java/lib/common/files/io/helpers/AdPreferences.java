/*
 * Takes the text after the last dot of a file name, lower-cased with the root locale:
 * "archive.tar.GZ" gives "gz", "README" gives "" and "notes." gives "".
 */
package lib.common.files.io.helpers;

import java.io.File;
import java.util.Locale;

/**
 * File-name helper.
 */
public final class AdPreferences {
    private AdPreferences() {
    }

    /** The file name's extension in lower case ("" when it has none): what picks a download's icon. */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
