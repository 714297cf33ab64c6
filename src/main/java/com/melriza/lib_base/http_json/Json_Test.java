/*
 * Wraps one package-private String field, set by its only method.
 */
package com.melriza.lib_base.http_json;

public class Json_Test {

    String grzh;

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }
}
