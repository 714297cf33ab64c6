/*
 * Write-only holder for fifteen package-private String fields. Each field has a setter that stores
 * its argument as given, and none has a getter. Callers fill an instance one setter at a time, in
 * any order, and the values can be read only from this package or by reflection. Its fields match
 * Json_JEQR one for one, but the two classes are separate, so an edit to one does not carry over.
 */
package com.melriza.lib_business.classpage;

public class Json_earlySubmit {
    /**
     * ahdrepayamt sits apart from the other fields, which are declared after the setters. Java
     * allows this, and behaviour is unchanged.
     */
    String ahdrepayamt;

    public void setAhdrepayamt(String ahdrepayamt) {
        this.ahdrepayamt = ahdrepayamt;
    }

    public void setCashsum(String cashsum) {
        this.cashsum = cashsum;
    }

    public void setDedbankcode(String dedbankcode) {
        this.dedbankcode = dedbankcode;
    }

    public void setLoancontrcode(String loancontrcode) {
        this.loancontrcode = loancontrcode;
    }

    public void setNewloanterm(String newloanterm) {
        this.newloanterm = newloanterm;
    }

    public void setNewrepaymode(String newrepaymode) {
        this.newrepaymode = newrepaymode;
    }

    public void setRepayorder(String repayorder) {
        this.repayorder = repayorder;
    }

    /**
     * repaytolamt, transfsum and cashsum are text, so no rounding, sign or format check is applied
     * here.
     */
    public void setRepaytolamt(String repaytolamt) {
        this.repaytolamt = repaytolamt;
    }

    public void setRepaytype(String repaytype) {
        this.repaytype = repaytype;
    }

    public void setSettlemode(String settlemode) {
        this.settlemode = settlemode;
    }

    public void setShttermflag(String shttermflag) {
        this.shttermflag = shttermflag;
    }

    public void setStepseqno(String stepseqno) {
        this.stepseqno = stepseqno;
    }

    public void setTransfsum(String transfsum) {
        this.transfsum = transfsum;
    }

    /**
     * freeuse10 takes any string or null. Nothing restricts its content.
     */
    public void setFreeuse10(String freeuse10) {
        this.freeuse10 = freeuse10;
    }

    public void setCurrflag(String currflag) {
        this.currflag = currflag;
    }

    /**
     * Unset fields remain null, so a partly filled instance still holds every field, with null in
     * each unset one.
     */
    String cashsum;
    String dedbankcode;
    String loancontrcode;
    String newloanterm;
    String newrepaymode;
    String repayorder;
    String repaytolamt;
    String repaytype;
    String settlemode;
    String shttermflag;
    String stepseqno;
    String transfsum;
    String freeuse10;
    String currflag;
}
