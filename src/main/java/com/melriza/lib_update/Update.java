/*
 * Holds the server's reply to the update check as plain beans that Gson fills from JSON. Every
 * value is kept as a String, including ones that look numeric such as version and size. The top
 * level carries status fields, and UpdateUtils tests one of them against the success code. A
 * nested ResultAndroidBean carries the release details that drive the update dialog and the
 * download. No method here validates or converts anything: each getter returns exactly what was
 * set or parsed, null included.
 */
package com.melriza.lib_update;

public class Update {


    /**
     * Android release details. When the reply lacks them this stays null, and UpdateUtils then
     * takes the failure branch and stores "0" as the server version.
     */
    private ResultAndroidBean resultAndroid;
    private String code;
    private String msg;
    private String __errcode;
    private String __token;
    private String __errmsg;
    /**
     * Status code that UpdateUtils compares with Error_Tip.SUCCESS to decide whether the reply is
     * usable. The code, msg and double-underscore fields are carried, but UpdateUtils does not
     * read them.
     */
    private String recode;

    public String get__errmsg() {
        return __errmsg;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public ResultAndroidBean getResultAndroid() {
        return resultAndroid;
    }

    public void setResultAndroid(ResultAndroidBean resultAndroid) {
        this.resultAndroid = resultAndroid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String get__errcode() {
        return __errcode;
    }

    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public String get__token() {
        return __token;
    }

    public void set__token(String __token) {
        this.__token = __token;
    }

    /**
     * Release info for Android, read by UpdateUtils as follows. version_number is compared with
     * the locally stored version. details becomes the dialog message. updateforce chooses between
     * the one-button and two-button dialog. download_url is handed to the downloader.
     */
    public static class ResultAndroidBean {

        private String details;
        /**
         * Dot-separated version string compared segment by segment by compareVersion. For example,
         * "3.0.1" counts as newer than "3.0" because the missing third segment is treated as 0.
         */
        private String version_number;
        private String download_url;
        private String updatesize;
        /**
         * Read through Boolean.parseBoolean, so only "true" in any letter case forces the update;
         * "1", "yes", an empty string or null all give the optional dialog.
         */
        private String updateforce;
        private String twodimensional;
        private String effective_date;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getVersion_number() {
            return version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdatesize() {
            return updatesize;
        }

        public void setUpdatesize(String updatesize) {
            this.updatesize = updatesize;
        }

        public String getUpdateforce() {
            return updateforce;
        }

        public void setUpdateforce(String updateforce) {
            this.updateforce = updateforce;
        }

        public String getTwodimensional() {
            return twodimensional;
        }

        public void setTwodimensional(String twodimensional) {
            this.twodimensional = twodimensional;
        }

        public String getEffective_date() {
            return effective_date;
        }

        public void setEffective_date(String effective_date) {
            this.effective_date = effective_date;
        }
    }

    /**
     * Same seven String fields and accessors as ResultAndroidBean, in the same order.
     */
    public static class ResultIOSPADBean {

        private String details;
        private String version_number;
        private String download_url;
        private String updatesize;
        private String updateforce;
        private String twodimensional;
        private String effective_date;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getVersion_number() {
            return version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdatesize() {
            return updatesize;
        }

        public void setUpdatesize(String updatesize) {
            this.updatesize = updatesize;
        }

        public String getUpdateforce() {
            return updateforce;
        }

        public void setUpdateforce(String updateforce) {
            this.updateforce = updateforce;
        }

        public String getTwodimensional() {
            return twodimensional;
        }

        public void setTwodimensional(String twodimensional) {
            this.twodimensional = twodimensional;
        }

        public String getEffective_date() {
            return effective_date;
        }

        public void setEffective_date(String effective_date) {
            this.effective_date = effective_date;
        }
    }
}
