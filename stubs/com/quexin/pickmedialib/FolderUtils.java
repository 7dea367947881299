// Replacement for the media-picker library's folder helper (not served here; named by what it does).
package com.quexin.pickmedialib;

import java.io.File;

public final class FolderUtils {
    /** Makes the folder exist; whether it does. */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
