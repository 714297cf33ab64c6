package com.melriza.ymfund.classpage;

/** A message-setting change: the setting id and the new state ("1" on, "0" off). */
public class Json_mess_set {
    private String ids;
    private String sendmessage;

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setSendmessage(String sendmessage) {
        this.sendmessage = sendmessage;
    }
}
