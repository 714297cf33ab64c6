/*
 * Read-only holder for the message-channel reply: a reply code and one entry per channel with its
 * id, its channel name and its on/off flag, all as strings.
 */
package com.melriza.ymfund.classpage;

import java.util.List;

/** A1034 reply: the person's message channels (pidname "APP"/"微信", sendmessage "1" on). */
public class MessageSetting {
    private String recode;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The id that a setting change names to switch this channel.
         */
        private String id;
        private String pidname;
        private String sendmessage;

        public String getId() {
            return id;
        }

        public String getPidname() {
            return pidname;
        }

        public String getSendmessage() {
            return sendmessage;
        }
    }
}
