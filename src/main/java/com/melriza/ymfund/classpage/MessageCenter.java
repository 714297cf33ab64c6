/*
 * Read-only holder for a page of messages: a reply code, a message and entries that each carry a
 * modification time, a title and detail text. The fields are filled only reflectively.
 */
package com.melriza.ymfund.classpage;

import java.util.List;

/** A4002 reply: one page of the person's messages. */
public class MessageCenter {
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
        /**
         * Kept as the string the reply sends; nothing here parses it as a date.
         */
        private String datemodified;
        private String title;
        private String detail;

        public String getDatemodified() {
            return datemodified;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
