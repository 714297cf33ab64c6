/*
 * Write-only holder for drawreason, drawreasoncode1, relation and unitaccnum. Each setter stores
 * its argument unchanged, and no getters exist.
 */
package com.melriza.lib_business.classpage;

public class Json_HQTQZL {

    /**
     * The constructor only calls Object's constructor, so every field starts null.
     */
    public Json_HQTQZL() {
        super();
    }

    String drawreason;
    String drawreasoncode1;
    String relation;

    public void setDrawreason(String drawreason) {
        this.drawreason = drawreason;
    }

    public void setDrawreasoncode1(String drawreasoncode1) {
        this.drawreasoncode1 = drawreasoncode1;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setUnitaccnum(String unitaccnum) {
        this.unitaccnum = unitaccnum;
    }

    String unitaccnum;

}
