/*
 * Computes great-circle distance in km with the haversine formula and an earth radius of 6371 km;
 * unparseable coordinates count as 0.
 */
package com.melriza.lib_base.UtilsClass;

import java.util.Locale;

public class Distance {

    /** 两点（纬度、经度）间的球面距离，单位公里，保留两位小数 */
    public static String DistanceOfTwoPoints(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(NumberUtils.SubZero(lat1)), a2 = Math.toRadians(NumberUtils.SubZero(lat2));
        double dLat = a2 - a1;
        double dLng = Math.toRadians(NumberUtils.SubZero(lng2) - NumberUtils.SubZero(lng1));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLng / 2), 2);
        // min(1, …) keeps asin from returning NaN if rounding pushes the value above 1. Example:
        // (0,0) to (0,1) gives 6371·π/180 and returns "111.19".
        return String.format(Locale.US, "%.2f", 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
