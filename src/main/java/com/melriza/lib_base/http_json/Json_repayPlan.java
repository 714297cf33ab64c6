/*
 * Request body holding a begin and end pair of dates, a begin and end pair of terms, and jkhtbh,
 * all as package-private Strings, so even the term bounds travel as text.
 */
package com.melriza.lib_base.http_json;

public class Json_repayPlan {
    /**
     * begdate :
     * begterm : 1
     * enddate :
     * endterm : 1000
     */

    String begdate;
    String begterm;
    String enddate;
    String endterm;
    /**
     * jkhtbh is the same field that Json_loanInfo sends on its own.
     */
    String jkhtbh;

    public void setBegdate(String begdate) {
        this.begdate = begdate;
    }

    public void setBegterm(String begterm) {
        this.begterm = begterm;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEndterm(String endterm) {
        this.endterm = endterm;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
