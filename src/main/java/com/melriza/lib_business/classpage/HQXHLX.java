package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Reply of the retirement interest query (A1035); the row named intamt holds the interest.
 */
public class HQXHLX {
    private String recode;
    private List<RepayWay.ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public List<RepayWay.ResultBean> getResult() {
        return result;
    }
}
