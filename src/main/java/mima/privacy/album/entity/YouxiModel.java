package mima.privacy.album.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Stored through LitePal. score and renqi are strings, so they must be parsed before any numeric
 * comparison.
 */
public class YouxiModel extends LitePalSupport {
    public String title;
    public String score;
    public String image;
    public String biaoqian;
    public String huamian;
    public String yunyingshang;
    public String renqi;
    public String type;
    public String sysId;
}
