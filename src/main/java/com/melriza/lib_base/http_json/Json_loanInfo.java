/*
 * Request body carrying one private String, jkhtbh, written by its setter.
 */
package com.melriza.lib_base.http_json;

public class Json_loanInfo {

    private String jkhtbh;

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
