// Replacement for the media-picker library's MediaModel (not served here): one picked file.
package com.quexin.pickmedialib;

public class MediaModel implements MediaItem {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }
}
