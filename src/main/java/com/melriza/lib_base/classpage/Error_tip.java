/*
 * Holds the success or failure fields of an HTTP JSON reply as five String properties, each with
 * an unchecked getter and setter, so any value, null included, is stored as given.
 */
package com.melriza.lib_base.classpage;

//http请求json返回结果成功失败信息实体类
public class Error_tip {
    /**
     * Every field is a String that stays null until set; the double-underscore names are the
     * gateway's JSON keys.
     */
    private String __errcode;
    private String prodcode;
    private String msg;
    private String recode;
    private String __errmsg;
    /**
     * Accessor names keep the double underscore so they pair with the field names exactly.
     */
    public String get__errcode() {
        return __errcode;
    }

    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }
}
