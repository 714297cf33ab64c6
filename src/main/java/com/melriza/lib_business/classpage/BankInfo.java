package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Reply of the bank lists (A1036, A1041): each bank is a list whose entry 0 holds the code and
 * entry 1 the name.
 */
public class BankInfo {
    private String recode;
    private List<List<ResultBean>> result;

    public String getRecode() {
        return recode;
    }

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public static class ResultBean extends RepayWay.ResultBean {
    }
}
