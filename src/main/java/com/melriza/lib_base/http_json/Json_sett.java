/*
 * Request body pairing grzh with calintyear, both private Strings set only by setters.
 */
package com.melriza.lib_base.http_json;

public class Json_sett {

    private String grzh;
    private String calintyear;

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setCalintyear(String calintyear) {
        this.calintyear = calintyear;
    }
}
