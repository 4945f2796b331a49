/*
 * Holds a reply-shaped record with an int status code, a message, a string-to-string map payload,
 * and two int flags, closeAd and vacation. The code pairs with the constants below. Every accessor
 * stores or returns the field with no checks, so an unset int reads as 0, the same value as
 * ERRORCODE.
 */
package qbno.com.dchepjkxgirs.entity;

import java.util.Map;

//开关广告是否显示
public class AdConfigModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private int closeAd;

    private int code;

    private String msg;

    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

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

    /**
     * Declared apart from the other fields but handled the same way: it stays 0 until setVacation
     * is called.
     */
    private int vacation;

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

}
