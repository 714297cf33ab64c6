package com.melriza.lib_new.classpage;

import java.util.List;

/**
 * 通知公告、新闻动态、下载中心列表（A1015）的返回结果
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
        private String introduction;
        private String imgUrl;
        private String titleId;

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitleId() {
            return titleId;
        }
    }
}
