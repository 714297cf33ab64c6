package com.melriza.lib_business.classpage;

/**
 * Body of the repay way change (A1023).
 */
public class Json_RepayWay {
    String flag;
    String loancontrnum;
    String loanreason;
    String newrepaymode;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLoancontrnum(String loancontrnum) {
        this.loancontrnum = loancontrnum;
    }

    public void setLoanreason(String loanreason) {
        this.loanreason = loanreason;
    }

    public void setNewrepaymode(String newrepaymode) {
        this.newrepaymode = newrepaymode;
    }
}
