/*
 * Mutable holder for a status response: an int code, a message and a string-to-string map, plus
 * two int flags, closeAd and vacation, each read and written through a plain getter and setter
 * with no logic.
 */
package mima.privacy.album.entity;

import java.util.Map;

public class AdConfigModel {

    private int code;
    private String msg;
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    private int closeAd;

    /**
     * Named values for code; an unset code reads as 0, which equals ERRORCODE.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    private int vacation;
}
