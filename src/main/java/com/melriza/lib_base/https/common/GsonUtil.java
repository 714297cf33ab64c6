/*
 * Shares one Gson instance with default settings, created when the class loads.
 */
package com.melriza.lib_base.https.common;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
