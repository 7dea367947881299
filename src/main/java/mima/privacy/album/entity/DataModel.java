/*
 * LitePal-backed record with public title and image columns.
 */
package mima.privacy.album.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;

    public DataModel() {
    }

}
