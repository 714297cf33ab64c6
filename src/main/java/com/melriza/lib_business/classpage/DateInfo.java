/*
 * Mutable holder of six String values, each with a getter and setter that store and return the
 * value exactly as given, null included. Numeric-looking values such as loanmonamt stay text, so
 * any parsing happens in the caller.
 */
package com.melriza.lib_business.classpage;

public class DateInfo {
    private String attermdate;

    public String getAttermdate() {
        return attermdate;
    }

    public void setAttermdate(String attermdate) {
        this.attermdate = attermdate;
    }

    /**
     * Nothing validates or links these fields. Setting one never changes another, and a field that
     * was never set reads back as null.
     */
    private String dkqs;
    private String recode;

    private String loanmonamt;
    private String code;
    private String msg;


    public String getDkqs() {
        return dkqs;
    }

    public void setDkqs(String dkqs) {
        this.dkqs = dkqs;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getLoanmonamt() {
        return loanmonamt;
    }

    public void setLoanmonamt(String loanmonamt) {
        this.loanmonamt = loanmonamt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
