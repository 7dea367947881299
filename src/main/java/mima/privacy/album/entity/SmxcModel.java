/*
 * A LitePal entity: save persists the name, pass and path columns, and LitePal fills the id, which
 * has no setter here.
 */
package mima.privacy.album.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An album, stored through LitePal: its name, number password and cover picture path.
 */
public class SmxcModel extends LitePalSupport {
    private long id;
    private String name;
    /**
     * Held as a plain string, such as 1234 in the tests.
     */
    private String pass;
    private String path;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
