/*
 * Write-only holder for sjhm, prodcode, certinum and grzh. Each setter stores its argument
 * unchanged, and with no getters these package-private fields can be read only within this package
 * or by reflection.
 */
package com.melriza.lib_business.classpage;

public class Json_SmsVer {

    String sjhm;
    String prodcode;
    String certinum;
    String grzh;

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }
}
