/*
 * Write-only holder for five package-private Strings that are set through setters. There are no
 * getters, so the values can be read only from this package or by reflection.
 */
package com.melriza.lib_business.classpage;

public class Json_HQHKZJE {
    String accnum;

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public void setCurrflag(String currflag) {
        this.currflag = currflag;
    }

    public void setLoancontrcode(String loancontrcode) {
        this.loancontrcode = loancontrcode;
    }

    public void setTransfamt(String transfamt) {
        this.transfamt = transfamt;
    }

    public void setCdgx(String cdgx) {
        this.cdgx = cdgx;
    }

    /**
     * This explicit no-argument constructor adds nothing to default initialisation, so every field
     * starts as null until its setter runs.
     */
    public Json_HQHKZJE(){

    }
    String currflag;
    String loancontrcode;

    String transfamt;

    String cdgx;

}
