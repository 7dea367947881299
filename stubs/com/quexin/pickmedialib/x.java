// Replacement for the media-picker library's folder helper (not served here; its real name is unknown, kept as called).
package com.quexin.pickmedialib;

import java.io.File;

public final class x {
    /** Makes the folder exist; whether it does. */
    public static boolean b(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
