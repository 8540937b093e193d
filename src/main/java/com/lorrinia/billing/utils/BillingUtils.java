/*
 * Gathers device, network and SIM facts for a billing flow and sends plain text SMS messages.
 * Every method is static and stateless, and each looks up its Android system service on every
 * call. The network check, the carrier code from the IMSI prefix and the device id feed the
 * request URLs built elsewhere in the billing package. The resource helpers resolve names to ids
 * at run time through the app's own package name.
 */
package com.lorrinia.billing.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class BillingUtils {

	public static final String TAG = "BillingUtils";

	/**
	 * Result codes of OnCheckNetWrokType; any active network that is neither mobile nor Wi-Fi is
	 * also reported as TYPE_NONETWORK.
	 */
	public static final int TYPE_MOBILE = 0;

	public static final int TYPE_NONETWORK = -1;

	public static final int TYPE_WIFI = 1;

	/**
	 * Returns TYPE_NONETWORK when there is no connectivity service, no active network, or the
	 * active network is not available; otherwise it maps the platform network type to the
	 * constants above.
	 */
	public static int OnCheckNetWrokType(Context context) {

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr == null) {
			return TYPE_NONETWORK;
		} else {
			NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isAvailable()) {
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					return TYPE_MOBILE;
				} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					return TYPE_WIFI;
				} else {
					return TYPE_NONETWORK;
				}
			} else {
				return TYPE_NONETWORK;
			}
		}
	}

	/**
	 * Builds a fully qualified name such as "com.app:drawable/icon" so the type and package
	 * arguments can stay null; getIdentifier returns 0 when no such resource exists.
	 */
	public static int getDrawableByName(Context context, String resName) {
		return context.getResources().getIdentifier(
				context.getPackageName() + ":drawable/" + resName, null, null);
	}

	/**
	 * 获取设备号
	 * 
	 * @param context
	 * @return
	 */
	public static String getIMEI(Context context) {
		return ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * The subscriber id can be null, for example with no SIM; getProviders handles that case.
	 */
	public static String getIMSI(Context context) {
		return ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}

	/**
	 * 获取ID
	 * 
	 * @param context
	 * @param resName
	 * @return
	 */
	public static int getIdByName(Context context, String resName) {
		return context.getResources().getIdentifier(
				context.getPackageName() + ":id/" + resName, null, null);
	}

	/**
	 * 获取布局资源ID
	 * 
	 * @param context
	 * @param resName
	 * @return
	 */
	public static int getLayoutIdByName(Context context, String resName) {
		return context.getResources().getIdentifier(
				context.getPackageName() + ":layout/" + resName, null, null);
	}

	/**
	 * 获取手机系统版本 对应Android版本
	 * 
	 * @return
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 得到运营商信息
	 * 
	 * @param context
	 * @return
	 */
	public static String getProviders(Context context) {
		// Carrier code from the IMSI prefix: "460001234567890" starts with "46000" and gives "1",
		// "46001..." gives "2", "46003..." gives "3", and a null or unmatched IMSI gives "0".
		String PersonImsi = BillingUtils.getIMSI(context);
		if (PersonImsi != null) {
			if (PersonImsi.startsWith("46000") || PersonImsi.startsWith("46002")
					|| PersonImsi.startsWith("46007")) {
				return "1";
			} else if (PersonImsi.startsWith("46001") || PersonImsi.startsWith("46010")) {
				return "2";
			} else if (PersonImsi.startsWith("46003")) {
				return "3";
			} else {
				return "0";
			}
		}
		return "0";
	}

	/**
	 * Stays 0 when the app's own package cannot be found, so callers cannot tell that case from a
	 * real version code of 0.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 判断Gprs 是否在使用（注意是移动数据网络）
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isGprsOpen(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED;
	}

	/**
	 * 判断SIM卡是否准备好
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isSIMReady(Context context) {
		return ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * 判断屏幕是否处于唤醒状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isScreenOn(Context context) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		return pm.isScreenOn();
	}

	/**
	 * 网络是否可用 判断网络是否存在 【注意】 该接口只能确定网络状况是否在用，但无法判断网络是否好用。
	 * 
	 * 需要ACCESS_NETWORK_STATE权限
	 * 
	 * @param context
	 * @return
	 */
	public static boolean networkDetector(Context context) {
		// The same availability test as OnCheckNetWrokType, without regard to the network type.
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr == null) {
			return false;
		}
		NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
		return activeNetInfo != null && activeNetInfo.isAvailable();
	}

	/**
	 * 发送短信
	 * 
	 * @param phone
	 * @param msg
	 */
	public static void sendSms(String phone, String msg) {
		// No PendingIntent is created, so no send result is reported back.
		sendSms(phone, msg, null, null);
	}

	/**
	 * 发送短信，并监听发送结果
	 * 
	 * @param phone
	 * @param msg
	 * @param sendBroadcast
	 * @param context
	 */
	public static void sendSms(String phone, String msg,
			String sendBroadcast, Context context) {
		Log.i(TAG, "发送短信" + phone + "-" + msg);
		SmsManager smsManager = SmsManager.getDefault();
		PendingIntent pi = null;
		// A non-null action name needs a non-null context. The broadcast with that action fires
		// once the radio reports the send outcome. Request code 0 and flags 0 mean a repeat call
		// with the same action reuses the existing PendingIntent.
		if (sendBroadcast != null)
			pi = PendingIntent.getBroadcast(context, 0, new Intent(
					sendBroadcast), 0);
		// A null service center selects the default one, and a null delivery intent means no
		// delivery report.
		smsManager.sendTextMessage(phone, null, msg, pi, null);
	}

}
