/*
 * Write-only holder for sixteen package-private String fields, each with one setter and no getter.
 * Seven fields are declared before the setters and nine after, which makes no difference at run
 * time.
 */
package com.melriza.lib_business.classpage;

public class Json_TXXHTQ {
    String linkrow;
    String skrkhyh;
    String skrzhmc;
    String skryhzh;
    String tqje;
    String xhtqyy;
    String dwzh;


    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setGrzhzt(String grzhzt) {
        this.grzhzt = grzhzt;
    }

    /**
     * tqje is a plain String like every other field, so no numeric check or conversion happens
     * when it is set.
     */
    public void setTqje(String tqje) {
        this.tqje = tqje;
    }

    /**
     * zhye is stored independently of tqje. Nothing compares the two values.
     */
    public void setZhye(String zhye) {
        this.zhye = zhye;
    }

    public void setDwzh(String dwzh) {
        this.dwzh = dwzh;
    }

    public void setSfydk(String sfydk) {
        this.sfydk = sfydk;
    }

    public void setXhtqyy(String xhtqyy) {
        this.xhtqyy = xhtqyy;
    }

    public void setJsfs(String jsfs) {
        this.jsfs = jsfs;
    }

    public void setSkrkhyh(String skrkhyh) {
        this.skrkhyh = skrkhyh;
    }

    /**
     * The setters are independent and may run in any order. Setting linkrow does not touch
     * skrkhyh, skryhzh or skrzhmc.
     */
    public void setLinkrow(String linkrow) {
        this.linkrow = linkrow;
    }

    public void setSkryhzh(String skryhzh) {
        this.skryhzh = skryhzh;
    }

    public void setSkrzhmc(String skrzhmc) {
        this.skrzhmc = skrzhmc;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setPayeeflag(String payeeflag) {
        this.payeeflag = payeeflag;
    }

    /**
     * The fields declared here also start null until their setters are called, exactly like those
     * declared above.
     */
    String grzh;
    String zjhm;
    String zjlx;
    String grzhzt;
    String zhye;
    String sfydk;
    String jsfs;
    String bz;
    /**
     * payeeflag accepts any string or null, with no check against the other fields.
     */
    String payeeflag;


}
