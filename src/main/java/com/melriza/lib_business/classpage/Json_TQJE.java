/*
 * Write-only holder for nineteen package-private String fields, each set through its own setter.
 * No constructor or getter is defined, so a new instance has every field null, and its values can
 * be read only from this package or by reflection.
 */
package com.melriza.lib_business.classpage;

public class Json_TQJE {


    /**
     * No field is validated. certinum and certitype are set separately, as are owncertinum and
     * owncertitype and matecertinum and matecertitype, so nothing here keeps a number consistent
     * with its type.
     */
    String accnum;
    String accname;
    String certinum;
    String certitype;
    String procode;
    String repaymode;
    String yrepayamt;
    String drawreason;
    String relation;
    String owncertitype;
    String owncertinum;
    String matecertinum;
    String unitaccname;
    String matecertitype;
    String matename;
    String buyhousename;
    /**
     * loansum and bal hold amounts as text, so no numeric range, sign or rounding applies here.
     */
    String loansum;
    String bal;
    String firstflag;

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public void setAccname(String accname) {
        this.accname = accname;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public void setCertitype(String certitype) {
        this.certitype = certitype;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public void setRepaymode(String repaymode) {
        this.repaymode = repaymode;
    }

    public void setYrepayamt(String yrepayamt) {
        this.yrepayamt = yrepayamt;
    }

    /**
     * drawreason and relation are independent fields. Setting one does not change or check the
     * other.
     */
    public void setDrawreason(String drawreason) {
        this.drawreason = drawreason;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setOwncertitype(String owncertitype) {
        this.owncertitype = owncertitype;
    }

    public void setOwncertinum(String owncertinum) {
        this.owncertinum = owncertinum;
    }

    public void setMatecertinum(String matecertinum) {
        this.matecertinum = matecertinum;
    }

    public void setUnitaccname(String unitaccname) {
        this.unitaccname = unitaccname;
    }

    public void setMatecertitype(String matecertitype) {
        this.matecertitype = matecertitype;
    }

    public void setMatename(String matename) {
        this.matename = matename;
    }

    public void setBuyhousename(String buyhousename) {
        this.buyhousename = buyhousename;
    }

    public void setLoansum(String loansum) {
        this.loansum = loansum;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }

    /**
     * firstflag accepts any string or null. No set of allowed values is enforced.
     */
    public void setFirstflag(String firstflag) {
        this.firstflag = firstflag;
    }
}
