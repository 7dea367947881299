/*
 * Serializable value with public title, des, img1 and url fields, so instances can pass through
 * Java serialization.
 */
package mima.privacy.album.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String des;
    public String img1;
    public String url;
    /**
     * Leaves des null; the img argument lands in img1.
     */
    public ArticleModel(String title,  String img, String url) {
        this.title = title;
        this.img1 = img;
        this.url = url;
    }
    public ArticleModel(String title, String des, String img, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img;
        this.url = url;
    }
}
