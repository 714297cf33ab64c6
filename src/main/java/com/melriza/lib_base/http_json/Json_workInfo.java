/*
 * Holds one package-private String, grzh, written by its sole setter.
 */
package com.melriza.lib_base.http_json;

public class Json_workInfo {

    String grzh;

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }
}
