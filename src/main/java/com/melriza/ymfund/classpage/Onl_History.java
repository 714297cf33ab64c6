/*
 * Serializable holder for the online-message history, so the whole reply can be stored as a
 * fragment argument and read back by OnlHistoryFragment. Each entry pairs a Json_desc, which
 * carries the title and type, with the message text and its creation time.
 */
package com.melriza.ymfund.classpage;

import java.io.Serializable;
import java.util.List;

/** A4001 wkfFlag 7 reply: the person's online messages, newest first. */
public class Onl_History implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private Json_desc info_desc;
        private String information;
        private String createtime;

        public Json_desc getInfo_desc() {
            return info_desc;
        }

        public String getInformation() {
            return information;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
