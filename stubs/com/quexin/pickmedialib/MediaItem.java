// Replacement for the media-picker library's MediaItem (not served here).
package com.quexin.pickmedialib;

public interface MediaItem {
    String getPath();
}
