package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Reply of the withdrawal and early repayment steps (A1042, A1043, A1048–A1051).
 */
public class AllClass {
    private String recode;
    private String msg;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean extends RepayWay.ResultBean {
    }
}
