/*
 * Read-only holder for a loan-progress reply: a message, name/info result pairs and the approval
 * stages as ID/message pairs. Nothing here sets the fields, so each getter returns null until they
 * are filled reflectively.
 */
package com.melriza.lib_query.classPage;

import java.util.List;

//贷款进度返回实体类：dklc 为全部环节，result 中 name 为 dklc 的一项为当前环节
public class Schedule {
    private String msg;
    private List<ResultBean> result;
    private List<DklcBean> dklc;

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<DklcBean> getDklc() {
        return dklc;
    }

    public static class ResultBean {
        private String name;
        private String info;

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * One approval stage, an ID paired with its message text.
     */
    public static class DklcBean {
        private String apprflagID;
        private String apprflagMSG;

        public String getApprflagID() {
            return apprflagID;
        }

        public String getApprflagMSG() {
            return apprflagMSG;
        }
    }
}
