/*
 * Outgoing request body with two private String fields that only its setters write.
 */
package com.melriza.lib_base.http_json;

//后台请求json发送实体类
public class Json_Schedule {

    private String certinum;
    private String jkrxm;

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public void setJkrxm(String jkrxm) {
        this.jkrxm = jkrxm;
    }

}
