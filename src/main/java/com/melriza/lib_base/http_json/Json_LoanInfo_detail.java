package com.melriza.lib_base.http_json;

/**
 * Loan detail query fields (A1008); set-only, unset fields stay null.
 */
public class Json_LoanInfo_detail {

    private String begdate;
    private String enddate;
    private String jkhtbh;

    public void setBegdate(String begdate) {
        this.begdate = begdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
