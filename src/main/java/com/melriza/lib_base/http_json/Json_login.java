/*
 * Login request body of six private String fields, each written by its own setter; there are no
 * getters or checks, so unset fields stay null.
 */
package com.melriza.lib_base.http_json;

public class Json_login  {

    private String flag;
    private String grzh;
    private String prodcode;
    private String pwd;
    private String sjhm;
    private String zjhm;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    /**
     * The value is stored exactly as passed.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
