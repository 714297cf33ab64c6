/*
 * Write-only holder for a single jkhtbh String, which is set through its setter and never read
 * back here.
 */
package com.melriza.lib_business.classpage;

public class Json_jkhth {
    String jkhtbh;

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
