package com.melriza.lib_new.classpage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 业务指南（A1018）的返回结果：floor 为 "1" 的是页签，其余按 pid 归到页签下
 */
public class YWZN {
    // 请求失败时回调收到的是 {"msg":..,"recode":..}，读作 message
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;
    private String __errmsg = "";
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pid;
        private String floor;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getFloor() {
            return floor;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
