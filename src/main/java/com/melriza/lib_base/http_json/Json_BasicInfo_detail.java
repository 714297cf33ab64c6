/*
 * Holds four string fields for an account detail query, filled through setters and with no
 * getters. Unset fields stay null, and the field names would become the JSON keys if the object is
 * serialized with Gson.
 */
package com.melriza.lib_base.http_json;

/**
 * Account detail query fields (A1005); set-only, unset fields stay null.
 */
public class Json_BasicInfo_detail {

    private String accnum;
    private String begdate;
    private String enddate;
    private String gjhtqywlx;

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public void setBegdate(String begdate) {
        this.begdate = begdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setGjhtqywlx(String gjhtqywlx) {
        this.gjhtqywlx = gjhtqywlx;
    }
}
