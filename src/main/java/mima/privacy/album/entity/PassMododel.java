/*
 * LitePal-backed record whose public fields, all Strings except the boxed Long id, become columns.
 */
package mima.privacy.album.entity;

import org.litepal.crud.LitePalSupport;

public class PassMododel  extends LitePalSupport {
    public Long id;
    public String title;
    public String type;
    public String pass;
    public String zh;
    public String img;

}
