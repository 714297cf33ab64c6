/*
 * Shared request constants: one code string and one JSON endpoint name.
 */
package com.melriza.lib_base.https;

public class API_URL {

    public static String Bus_Guide="5521";
    //互动问答 - 问题详情
    public static String bus_qus_detail="appapi70002.json";

}
