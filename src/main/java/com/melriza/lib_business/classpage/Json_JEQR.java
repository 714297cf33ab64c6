/*
 * Write-only holder for fifteen package-private String fields. Each field has a setter that stores
 * its argument as given, and none has a getter. Callers fill an instance field by field, and the
 * values can be read only from this package or by reflection. Its fields and setters match
 * Json_earlySubmit one for one, but the two classes share no code, so a change to one does not
 * reach the other.
 */
package com.melriza.lib_business.classpage;

public class Json_JEQR {
    /**
     * ahdrepayamt is declared apart from the other fields, which come after the setters.
     * Declaration order has no effect on what the setters do.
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
     * Amounts such as repaytolamt and transfsum are held as text, so no rounding or number format
     * is applied here. Any parsing is up to the caller.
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
     * freeuse10 is stored like every other field, as any string or null, with no check on its
     * content.
     */
    public void setFreeuse10(String freeuse10) {
        this.freeuse10 = freeuse10;
    }

    public void setCurrflag(String currflag) {
        this.currflag = currflag;
    }

    /**
     * Fields left unset stay null, so an instance that is only partly filled still carries every
     * field, with null in each unset one.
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
