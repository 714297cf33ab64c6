package com.melriza.lib_query.classPage;

import java.util.List;

//账户明细、贷款还款明细返回实体类：每个内层列表是一条记录
public class BasicInfoDetail {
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
