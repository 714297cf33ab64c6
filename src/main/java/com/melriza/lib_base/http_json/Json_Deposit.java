/*
 * Holds the same three String fields as Json_BaseInfo, but package-private, so code in this
 * package can read them directly.
 */
package com.melriza.lib_base.http_json;

public class Json_Deposit{
    /**
     * centerid : 110100
     */

    String centerid;
    String sjhm;
    String certinum;

    public void setCenterid(String centerid) {
        this.centerid = centerid;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }
}
