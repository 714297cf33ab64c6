/*
 * Write-only holder for five Strings. Here the fields are private rather than package-private, so
 * with no getters they can be read only through reflection, not even from this package.
 */
package com.melriza.lib_business.classpage;

public class Json_RepayAcount {

    private String dedaccname;
    private String dedbankaccnum;
    private String dedcertinum;
    private String dedoptype;
    private String loancontrcode;

    public void setDedaccname(String dedaccname) {
        this.dedaccname = dedaccname;
    }

    public void setDedbankaccnum(String dedbankaccnum) {
        this.dedbankaccnum = dedbankaccnum;
    }

    public void setDedcertinum(String dedcertinum) {
        this.dedcertinum = dedcertinum;
    }

    public void setDedoptype(String dedoptype) {
        this.dedoptype = dedoptype;
    }

    /**
     * loancontrcode is stored as given. Nothing checks it against dedbankaccnum or the other
     * fields, and the setters may run in any order.
     */
    public void setLoancontrcode(String loancontrcode) {
        this.loancontrcode = loancontrcode;
    }
}
