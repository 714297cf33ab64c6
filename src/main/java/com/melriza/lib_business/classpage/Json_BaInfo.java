package com.melriza.lib_business.classpage;

public class Json_BaInfo {

    String accnum;
    String flag;


    /**
     * Stores into accnum; the field name differs from this setter's name.
     */
    public void setTaccnum(String taccnum) {
        this.accnum = taccnum;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
