/*
 * Request body with three private String fields that only setters write; unset fields stay null
 * and no method reads them back.
 */
package com.melriza.lib_base.http_json;

public class Json_BaseInfo {
    /**
     * centerid : 110100
     */

    private String centerid;
    private String sjhm;
    private String certinum;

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
