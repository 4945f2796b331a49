/*
 * Wraps a status code, a message and a PolicyInfoObjModel payload. msg starts as "" and obj as a
 * new empty payload, so both read non-null until a setter stores null.
 */
package qbno.com.dchepjkxgirs.entity;

public final class PolicyInfoModel {
    private int code;

    private String msg = "";

    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    /**
     * Includes obj through its own toString, which prints only pageUrl.
     */
    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + code
                + ", msg='" + msg + '\''
                + ", obj=" + obj + ")";
    }
}
