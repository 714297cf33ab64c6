/*
 * Starts an activity by class, passing an int to it through the Intent flags.
 */
package com.melriza.lib_base.UtilsClass;

import android.content.Context;
import android.content.Intent;

public class Jump {

    public static void SkipFragment(Context context, Class<?> cls) {
        SkipFragment(context, cls, 0);
    }

    /** flag 经 Intent.setFlags 交给目标页 */
    public static void SkipFragment(Context context, Class<?> cls, int flag) {
        Intent intent = new Intent(context, cls);
        // The system also reads these bits as launch flags, so a value overlapping FLAG_ACTIVITY_*
        // bits changes how the page starts; 0 sets none.
        intent.setFlags(flag);
        context.startActivity(intent);
    }
}
