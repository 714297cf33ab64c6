/*
 * Compares two yyyy-MM-dd date strings and returns a code saying whether the end date is before,
 * equal to or after the start date.
 */
package com.melriza.lib_base.UtilsClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * 比较两个 yyyy-MM-dd 日期：1 结束早于开始，2 相同，3 结束晚于开始，0 无法解析
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Strict parsing rejects "2020-02-30" and returns 0 instead of rolling it over to March.
        format.setLenient(false);
        try {
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            return end < start ? 1 : end == start ? 2 : 3;
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }
}
