/*
 * Read-only holder for an interest-settlement reply: a reply code and title/info rows. It has no
 * setters, so the fields are null unless they are filled reflectively.
 */
package com.melriza.lib_query.classPage;

import java.util.List;

//结息信息返回实体类
public class Settlment {
    private String recode;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }
}
