/*
 * Collects eleven private String fields for one submission request, each written by a matching
 * setter, with no getters, so the values leave the object only through code that reads fields
 * directly or reflectively. No setter checks its input, so null or empty strings are stored
 * unchanged and any field never set stays null.
 */
package com.melriza.lib_base.http_json;

/**
 * 职业信息提交
 */

public class Json_WI_submit {

    private String accnum;
    private String apprnum;
    private String custid;
    private String fammonthinc;
    private String gddhhm;
    private String jtzz;
    private String xueli;
    private String yzbm;
    private String zhichen;
    private String zhiwu;
    private String zhiye;

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public void setApprnum(String apprnum) {
        this.apprnum = apprnum;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    /**
     * fammonthinc is a String like every other field, so any number format is up to the caller.
     */
    public void setFammonthinc(String fammonthinc) {
        this.fammonthinc = fammonthinc;
    }

    public void setGddhhm(String gddhhm) {
        this.gddhhm = gddhhm;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public void setZhichen(String zhichen) {
        this.zhichen = zhichen;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }
}
