package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Reply of the work info query (A1021): the person's rows and the four option lists (code, label).
 */
public class WorkInfo {
    private String recode;
    private List<RepayWay.ResultBean> result;
    private List<XueliBean> xueli;
    private List<ZhiyeBean> zhiye;
    private List<ZhichengBean> zhicheng;
    private List<ZhiwuBean> zhiwu;

    public String getRecode() {
        return recode;
    }

    public List<RepayWay.ResultBean> getResult() {
        return result;
    }

    public List<XueliBean> getXueli() {
        return xueli;
    }

    public List<ZhiyeBean> getZhiye() {
        return zhiye;
    }

    public List<ZhichengBean> getZhicheng() {
        return zhicheng;
    }

    public List<ZhiwuBean> getZhiwu() {
        return zhiwu;
    }

    public static class Option {
        private String apprflagID;
        private String apprflagMSG;

        public String getApprflagID() {
            return apprflagID;
        }

        public String getApprflagMSG() {
            return apprflagMSG;
        }
    }

    public static class XueliBean extends Option {
    }

    public static class ZhiyeBean extends Option {
    }

    public static class ZhichengBean extends Option {
    }

    public static class ZhiwuBean extends Option {
    }
}
