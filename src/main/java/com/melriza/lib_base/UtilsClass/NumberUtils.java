/*
 * Small text helpers that parse numbers, trim trailing zeros and mask the middle of IDs.
 */
package com.melriza.lib_base.UtilsClass;

import java.math.BigDecimal;

public class NumberUtils {

    /** 数字文本转 double，null 或非数字为 0 */
    public static double SubZero(String s) {
        try {
            // A null string throws on trim and "abc" fails to parse, and both return 0.
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 去掉数字末尾多余的 0（"1200.00" → "1200"），非数字原样返回 */
    public static String SubZeroDou(String s) {
        try {
            // "1.50" becomes "1.5" and "100" stays "100"; toPlainString avoids the "1E+2" form
            // that stripTrailingZeros gives for 100.
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return s;
        }
    }

    /** 证件号、手机号、账号中间打码，长度不变：138****0001、000000********0011 */
    public static String HideCardNo(String no) {
        if (no == null || no.length() < 4) return no == null ? "" : no;
        int n = no.length();
        // 18 characters keep 6 at the start and 4 at the end, with 8 stars. 11 characters keep 3
        // and 4, with 4 stars. For 8 characters head is 2 and tail is 2, leaving 4 stars; 4
        // characters become "****".
        int head = n >= 15 ? 6 : n >= 11 ? 3 : (n - 4) / 2;
        int tail = n >= 11 ? 4 : n - 4 - head;
        StringBuilder sb = new StringBuilder(no.substring(0, head));
        for (int i = head; i < n - tail; i++) sb.append('*');
        return sb.append(no.substring(n - tail)).toString();
    }
}
