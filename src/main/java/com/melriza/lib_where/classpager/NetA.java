/*
 * Read-only holder for the branch-office reply: each result carries name cells, a coordinate pair
 * and titled detail rows. Only the nested beans are Serializable, so a single ResultBean can be
 * passed between screens but the whole reply cannot.
 */
package com.melriza.lib_where.classpager;

import java.io.Serializable;
import java.util.List;

/**
 * 网点查询（A1020）的返回结果：list[0].info 是网点名称，map 是坐标（y 纬度，x 经度），
 * content 依次是办公时间、电话、微信、地址
 */
public class NetA {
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

    public static class ResultBean implements Serializable {
        private List<ListBean> list;
        private MapBean map;
        private List<ContentBean> content;

        public List<ListBean> getList() {
            return list;
        }

        public MapBean getMap() {
            return map;
        }

        public List<ContentBean> getContent() {
            return content;
        }
    }

    public static class ListBean implements Serializable {
        private String info;

        public String getInfo() {
            return info;
        }
    }

    /**
     * Coordinates arrive as strings, so callers parse them; a result without a map leaves getMap
     * returning null.
     */
    public static class MapBean implements Serializable {
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }

    public static class ContentBean implements Serializable {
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
