/*
 * Response shape for the announcement detail: recode, msg and a list of entries, each holding
 * title, centername, content and releasetime as strings. The class has getters only, so instances
 * are filled by field access, as Gson does by reflection when parsing JSON into it.
 */
package com.melriza.lib_base.https.classPage;

import java.util.List;

/** A1028/5501 公告详情的返回 */
public class AllDetail {

    private String recode;
    private String msg;
    /**
     * Null when the JSON has no result member, since Gson leaves such fields unset.
     */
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
        private String centername;
        private String content;
        private String releasetime;

        public String getTitle() {
            return title;
        }

        public String getCentername() {
            return centername;
        }

        public String getContent() {
            return content;
        }

        public String getReleasetime() {
            return releasetime;
        }
    }
}
