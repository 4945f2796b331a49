/*
 * Exposes code, msg and a nested Obj holding privContent as public fields with no defaults, so obj
 * and its text can be null.
 */
package qbno.com.dchepjkxgirs.entity;

//获取隐私政策内容
public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;

    public Obj obj;

    public static class Obj {
        public String privContent;
    }

}
