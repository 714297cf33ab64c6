/*
 * Write-only holder for jkhtbh and flag. Both setters store values unchanged, and no getters
 * exist.
 */
package com.melriza.lib_business.classpage;

public class Json_jkhthInfo {

    String jkhtbh;

    String flag;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
