package com.melriza.lib_bus_qus.classPage;

import java.util.List;

/**
 * 法律法规列表（A1017）的返回结果
 */
public class News {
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
        private String releaseDate;
        private String titleId;

        public String getTitle() {
            return title;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getTitleId() {
            return titleId;
        }
    }
}
