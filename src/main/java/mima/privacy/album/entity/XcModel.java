package mima.privacy.album.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A picture or video of an album, stored through LitePal; type is the album's number.
 */
public class XcModel extends LitePalSupport {
    private long id;
    private int type;
    private String path;

    public long getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
