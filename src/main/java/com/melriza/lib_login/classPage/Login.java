/*
 * Holds twenty-two String values as a plain data bean, with one getter and one setter per field
 * and no other logic. Nothing is set in a constructor, so each value reads as null until its
 * setter runs or a deserializer writes the field. No accessor checks, trims or defaults what it
 * stores or returns.
 */
package com.melriza.lib_login.classPage;

public class Login {

    /**
     * Every field is a String, including birth, accnum and the code fields, so callers compare and
     * parse them as text, and a numeric-looking code has to be matched with equals, not ==.
     */
    private String sex;
    private String birth;
    private String tel;
    private String actmp100;
    private String certinumtype;
    private String accnum;
    private String username;
    /**
     * The four fields with a leading double underscore keep it in their accessor names too, as in
     * get__errmsg and set__errmsg, so renaming one means changing every caller of its pair.
     */
    private String __errmsg;
    private String userIds;
    private String certitype;
    private String __APITYPE;
    private String certinum;
    private String dwmc;
    /**
     * recode with msg, code, and __errcode with __errmsg are separate status-like values; the
     * class does not relate or reconcile them, so a reader must know which ones its source fills.
     */
    private String recode;
    private String linkphone;
    private String grzh;
    private String dwzh;
    private String code;
    private String msg;
    private String __errcode;
    private String jkhtbh;
    private String __token;

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getTel() {
        return tel;
    }

    public String getActmp100() {
        return actmp100;
    }

    public String getCertinumtype() {
        return certinumtype;
    }

    public String getAccnum() {
        return accnum;
    }

    public String getUsername() {
        return username;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getCertitype() {
        return certitype;
    }

    public String get__APITYPE() {
        return __APITYPE;
    }

    public String getCertinum() {
        return certinum;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getRecode() {
        return recode;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public String getGrzh() {
        return grzh;
    }

    public String getDwzh() {
        return dwzh;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String get__errcode() {
        return __errcode;
    }

    public String getJkhtbh() {
        return jkhtbh;
    }

    public String get__token() {
        return __token;
    }

    /**
     * Setters store the argument as given, so null or an empty string replaces any earlier value
     * without complaint.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setActmp100(String actmp100) {
        this.actmp100 = actmp100;
    }

    public void setCertinumtype(String certinumtype) {
        this.certinumtype = certinumtype;
    }

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setCertitype(String certitype) {
        this.certitype = certitype;
    }

    public void set__APITYPE(String __APITYPE) {
        this.__APITYPE = __APITYPE;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setDwzh(String dwzh) {
        this.dwzh = dwzh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }

    public void set__token(String __token) {
        this.__token = __token;
    }
}
