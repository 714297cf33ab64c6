/*
 * Read-only holder for the cooperation-project reply: a reply code, a message and a list of
 * projects, each a list of name/title/info cells. The fields are only filled reflectively.
 */
package com.melriza.lib_where.classpager;

import java.io.Serializable;
import java.util.List;

/**
 * 合作项目（A1019）的返回结果：每个项目是一组 name/title/info
 */
public class Cooper {
    private String recode;
    private String msg;
    private List<List<ResultBean>> result;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<ResultBean>> getResult() {
        return result;
    }

    /**
     * Serializable, so one project's cells can travel in an Intent or Bundle; the outer Cooper
     * class is not Serializable.
     */
    public static class ResultBean implements Serializable {
        private String name;
        private String title;
        private String info;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }
}
