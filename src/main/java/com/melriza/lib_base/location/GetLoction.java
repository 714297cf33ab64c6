/*
 * Finds the device location through the system LocationManager and stores latitude and longitude
 * in clearable preferences via PreferenceHelper, and can also hand them to a Loc callback. Each
 * RequestLocation picks the first enabled provider in the order network, GPS, passive. It reports
 * the last known fix at once, then registers a listener for further updates. The listener is kept
 * in a field so stop() can remove it, and each request calls stop() first. When no provider is
 * enabled it tries openGPS and returns, and a missing permission ends in a toast.
 */
package com.melriza.lib_base.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.BaseToast;

import java.util.List;

public class GetLoction {
	/**
	 * Recreated on every request and passed to openGPS for its failure message.
	 */
	BaseToast toast;
	private LocationManager locationManager;// 位置管理者
	/**
	 * Provider chosen by the latest RequestLocation, used both for the cached fix and for update
	 * registration.
	 */
	private String locationProvider;// 位置提供器
	private LocationListener listener;// 已注册的位置监听（再次请求或 stop 时注销）
	/**
	 * Stores each fix in preferences only. With mode 1 the settings dialog appears when there is
	 * no cached fix; any other mode skips the dialog.
	 */
	public void RequestLocation(final Context context,final int mode) {
		toast = BaseToast.createToastConfig();
		// 获取系统的位置服务
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// true limits the list to enabled providers, and the order of the checks below makes
		// network win over GPS, and GPS over passive.
		List<String> providers = locationManager.getProviders(true);
		if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			// 如果是网络定位
			locationProvider = LocationManager.NETWORK_PROVIDER;
		} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
			// 如果是GPS定位
			locationProvider = LocationManager.GPS_PROVIDER;
		} else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
			locationProvider = LocationManager.PASSIVE_PROVIDER;
		} else {
			// With no enabled provider nothing is stored and no listener is registered.
			openGPS(context,toast);
			return;
		}
		try {
			Location location = locationManager
					.getLastKnownLocation(locationProvider);
			// A null cached fix does not stop the method; updates are still registered below.
			if (location != null) {
				showLocation(context,location);
			}else{
				// 定位失败，弹框
				if(mode == 1)
				goSetting(context);
			}
			// Removes the listener of an earlier request so repeated calls don't pile up
			// listeners.
			stop();
			// Updates come at most every 3000 ms and after at least 1 metre of movement, and each
			// one overwrites the stored coordinates.
			locationManager.requestLocationUpdates(locationProvider, 3000, 1,
					listener = new LocationListener() {
						public void onStatusChanged(String provider,
								int status, Bundle extras) {

						}

						public void onProviderEnabled(String provider) {

						}

						public void onProviderDisabled(String provider) {

						}

						public void onLocationChanged(Location location) {
							showLocation(context, location);
						}
					});

		} catch (SecurityException e) {
			// Both location calls throw SecurityException without location permission, and the
			// request then ends with only this toast.
			toast.ToastShow(context,"请先允许位置权限");
			e.printStackTrace();
		}
	}
	//回调接口方式
	public void RequestLocation(final Context context,final Loc loc,final int mode) { //LatLon传回经纬度
		toast = BaseToast.createToastConfig();
		// 获取系统的位置服务
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = locationManager.getProviders(true);
		if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			// 如果是网络定位
			locationProvider = LocationManager.NETWORK_PROVIDER;
		} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
			// 如果是GPS定位
			locationProvider = LocationManager.GPS_PROVIDER;
		} else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
			locationProvider = LocationManager.PASSIVE_PROVIDER;
		} else {
			// The callback gets 0.0, 0.0 when no provider is enabled, the same pair that a zero
			// fix would give.
			loc.LatLon(0.0D, 0.0D);
			openGPS(context,toast);
			return;
		}
		try {
			final Location location = locationManager
					.getLastKnownLocation(locationProvider);
			if (location != null) {
				showLocation(context,loc,location);
			}else{
				// 定位失败，弹框
				if(mode == 1)
				goSetting(context);
				}
			stop();
			locationManager.requestLocationUpdates(locationProvider, 3000, 1,
					listener = new LocationListener() {
						public void onStatusChanged(String provider,
								int status, Bundle extras) {

						}

						public void onProviderEnabled(String provider) {

						}

						public void onProviderDisabled(String provider) {

						}

						public void onLocationChanged(Location location) {
							showLocation(context, loc,location);
						}
					});

		} catch (SecurityException e) {
			toast.ToastShow(context,"请在应用权限中允许位置权限");
			e.printStackTrace();
		}
	}

	/** 注销 RequestLocation 注册的位置监听 */
	public void stop() {
		// Does nothing when no listener is registered, and clearing the field makes a second call
		// a no-op.
		if (listener != null) locationManager.removeUpdates(listener);
		listener = null;
	}

	/**
	 * Cancel only closes the dialog, and the positive button opens this app's details page in
	 * system settings.
	 */
	void goSetting(final Context context) {
		new AlertDialog.Builder(context).setTitle("提示信息")
				.setMessage("获取地理位置失败！请打开位置权限")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
					}
				})
				.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int which) {
						startAppSettings(context);
					}
				}).show();
	}
	/**
	 * 启动应用的设置
	 *
	 */
	private void startAppSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package: URI picks this app's own details screen.
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		context.startActivity(intent);
	}
	/**
	 * A fix at exactly 0,0 is stored as "0" for both keys. Any other fix is stored by string
	 * concatenation of the double, so 39.9 becomes "39.9".
	 */
	private void showLocation(Context context,Location location) {
		if (location != null) {
			double Lat = location.getLatitude();//纬度
			double Lng = location.getLongitude();//经度
			if(Lat == 0.0D && Lng == 0.0D) {
				PreferenceHelper.putClearable(context, "Lat", "0");
				PreferenceHelper.putClearable(context, "Lng", "0");
			}else{
				PreferenceHelper.putClearable(context, "Lat", Lat + "");
				PreferenceHelper.putClearable(context, "Lng", Lng + "");
			}
		}
	}
	private void showLocation(Context context, Loc loc,Location location) { //LatLon传回经纬度
		if (location != null) {
			double Lat = location.getLatitude();//纬度
			double Lng = location.getLongitude();//经度
			// The callback runs before storing, so preferences read inside LatLon still hold the
			// previous values.
			loc.LatLon(Lat,Lng); //接口回调
			if(Lat == 0.0D && Lng == 0.0D) {
				PreferenceHelper.putClearable(context, "Lat", "0");
				PreferenceHelper.putClearable(context, "Lng", "0");
			}else{
				PreferenceHelper.putClearable(context, "Lat", Lat + "");
				PreferenceHelper.putClearable(context, "Lng", Lng + "");
			}
		}
	}

	/**
	 * Sends a broadcast to the system settings widget provider through a PendingIntent, and any
	 * exception falls back to a toast.
	 */
	public final static void openGPS(Context mContext, BaseToast toast) {
		Intent GPSIntent = new Intent();
		GPSIntent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
		GPSIntent.setData(Uri.parse("custom:3"));
		try {
			// Request code 0 and flags 0.
			PendingIntent.getBroadcast(mContext, 0, GPSIntent, 0).send();
		} catch (Exception e) {
			toast.ToastShow(mContext,"请在设置中打开网路或者gps定位");
		}
	}

}
