/*
 * Callback through which GetLoction hands back a latitude and longitude pair.
 */
package com.melriza.lib_base.location;

public interface Loc {
	void LatLon(double Lat,double Lon); //返回经纬度数值

}
