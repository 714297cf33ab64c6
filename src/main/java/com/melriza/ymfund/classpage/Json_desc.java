package com.melriza.ymfund.classpage;

import java.io.Serializable;

/** info_desc of an online message: its title and type; also read back in the message history. */
public class Json_desc implements Serializable {
    private String title;
    private String type_key;
    private String type_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_key(String type_key) {
        this.type_key = type_key;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
