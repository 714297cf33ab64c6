/*
 * Write-only holder for a single String, flag, which has a setter and no getter.
 */
package com.melriza.lib_business.classpage;

public class Json_bankInfo {

    String flag;


    public void setFlag(String flag) {
        this.flag = flag;
    }

}
