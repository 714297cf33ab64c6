package com.melriza.lib_bus_qus.classPage;

import java.util.List;

/**
 * 问题详情（appapi70002.json）的返回结果，只显示第一条
 */
public class Bus_Qus_detail {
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

    public static class ResultBean {
        private String title;
        private String centername;
        private String content;
        private String releasetime;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getCentername() {
            return centername;
        }

        public String getContent() {
            return content;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public String getImage() {
            return image;
        }
    }
}
