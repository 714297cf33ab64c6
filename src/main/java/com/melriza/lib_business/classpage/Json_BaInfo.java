/*
 * Write-only holder for accnum and flag. It has setters but no getters, so reads need same-package
 * access or reflection.
 */
package com.melriza.lib_business.classpage;

public class Json_BaInfo {

    String accnum;
    String flag;


    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
