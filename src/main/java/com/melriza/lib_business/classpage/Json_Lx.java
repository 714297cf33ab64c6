/*
 * Write-only holder for a single String, accnum, which has a setter and no getter.
 */
package com.melriza.lib_business.classpage;

public class Json_Lx {
    String accnum;

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }
}
