/*
 * Write-only holder for exshterms and jkhtbh. The setters store values as given, and no getters
 * are defined.
 */
package com.melriza.lib_business.classpage;

public class Json_DateInfo {
    String exshterms;

    public void setExshterms(String exshterms) {
        this.exshterms = exshterms;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }

    String jkhtbh;
}
