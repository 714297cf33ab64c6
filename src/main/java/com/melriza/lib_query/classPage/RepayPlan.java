/*
 * Read-only holder for a repayment-plan reply, a table of name/title/info cells. It has no setters
 * or constructor, so every field stays null unless it is set reflectively.
 */
package com.melriza.lib_query.classPage;

import java.util.List;

//还款计划返回实体类：每个内层列表是一条记录
public class RepayPlan {
    private List<List<ResultBean>> result;

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public static class ResultBean {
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
