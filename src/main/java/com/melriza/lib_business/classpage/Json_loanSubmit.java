/*
 * Write-only holder for twenty-five package-private String fields. Each field has a setter that
 * stores its argument as given and has no getter. A caller builds an instance by calling setters
 * in any order, and the values can be read only from this package or by reflection. Many of its
 * field names also appear in Json_TQJE, Json_HQTQZL and Json_TXXHTQ, but it shares no code with
 * them, so a change to one class does not carry over.
 */
package com.melriza.lib_business.classpage;

public class Json_loanSubmit {
    String accnum;
    String accname;
    String certinum;
    String certitype;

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

    /**
     * drawreason and drawreasoncode1 are separate fields. Setting one does not fill or check the
     * other.
     */
    public void setDrawreason(String drawreason) {
        this.drawreason = drawreason;
    }

    public void setDrawreasoncode1(String drawreasoncode1) {
        this.drawreasoncode1 = drawreasoncode1;
    }

    public void setOwncertinum(String owncertinum) {
        this.owncertinum = owncertinum;
    }

    public void setOwncertitype(String owncertitype) {
        this.owncertitype = owncertitype;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setYrepayamt(String yrepayamt) {
        this.yrepayamt = yrepayamt;
    }

    public void setBuyhousename(String buyhousename) {
        this.buyhousename = buyhousename;
    }

    public void setLoansum(String loansum) {
        this.loansum = loansum;
    }

    public void setFirstflag(String firstflag) {
        this.firstflag = firstflag;
    }

    public void setMonpaysum(String monpaysum) {
        this.monpaysum = monpaysum;
    }

    /**
     * chkamt, drawamt and inputamt are separate text fields. Nothing here compares them or derives
     * one from another.
     */
    public void setChkamt(String chkamt) {
        this.chkamt = chkamt;
    }

    public void setDrawamt(String drawamt) {
        this.drawamt = drawamt;
    }

    public void setInputamt(String inputamt) {
        this.inputamt = inputamt;
    }

    public void setLinkrow(String linkrow) {
        this.linkrow = linkrow;
    }

    /**
     * orelation and relation are distinct fields that are set independently.
     */
    public void setOrelation(String orelation) {
        this.orelation = orelation;
    }

    /**
     * payeebankacc0 and payeebankaccnm0 are single fields, not indexed lists, so each holds only
     * one value.
     */
    public void setPayeebankacc0(String payeebankacc0) {
        this.payeebankacc0 = payeebankacc0;
    }

    public void setPayeebankaccnm0(String payeebankaccnm0) {
        this.payeebankaccnm0 = payeebankaccnm0;
    }

    public void setPayeebankname(String payeebankname) {
        this.payeebankname = payeebankname;
    }

    /**
     * payeeflag accepts any string or null. No allowed values are enforced.
     */
    public void setPayeeflag(String payeeflag) {
        this.payeeflag = payeeflag;
    }

    String drawreason;
    String drawreasoncode1;
    String owncertinum;
    String owncertitype;
    String relation;
    String yrepayamt;
    String buyhousename;
    String loansum;
    String firstflag;
    String monpaysum;
    String chkamt;
    String drawamt;
    String inputamt;
    String linkrow;
    String orelation;
    String payeebankacc0;
    String payeebankaccnm0;
    String payeebankname;
    String payeeflag;

    /**
     * unitaccnum and bal are declared after the rest, with their setters at the end. Like every
     * field here, they start null.
     */
    String unitaccnum;
    String bal;

    public void setUnitaccnum(String unitaccnum) {
        this.unitaccnum = unitaccnum;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }
}
