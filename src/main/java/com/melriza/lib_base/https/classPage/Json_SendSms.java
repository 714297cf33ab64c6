/*
 * Request fields for sending an SMS verification code: certinum, grzh and sjhm. They are set
 * through setters only and stay null until set.
 */
package com.melriza.lib_base.https.classPage;

/**
 * 发送短信验证码的请求字段，只有 setter
 */
public class Json_SendSms {

    private String certinum;
    private String grzh;
    private String sjhm;

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }
}
