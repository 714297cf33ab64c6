/*
 * Request body with two package-private String fields, written by setters and readable within this
 * package.
 */
package com.melriza.lib_base.http_json;

public class Json_Cooper {
    /**
     * transchannel : 13
     * prename : 3
     */

    String transchannel;
    String prename;

    public void setTranschannel(String transchannel) {
        this.transchannel = transchannel;
    }

    public void setPrename(String prename) {
        this.prename = prename;
    }

}
