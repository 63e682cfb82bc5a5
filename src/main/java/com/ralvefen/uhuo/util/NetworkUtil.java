package com.ralvefen.uhuo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * The server's address, the network state and the device's own numbers and addresses.
 */
public class NetworkUtil {
	/** System property that holds the server's host. */
	public static final String SERVER_HOST_PROPERTY = "uhuo.server.host";

	/**
	 * The server's host: the "uhuo.server.host" setting (a system property), else the address the
	 * app was built with.
	 */
	public static String getServerAddress() {
		return System.getProperty(SERVER_HOST_PROPERTY, "203.0.113.10");
	}

	public static String getServerIp() {
		return getServerAddress();
	}

	public static String getIpAddress() {
		return getServerAddress();
	}

	public static String getServerHost() {
		return getServerAddress();
	}

	public static String getHost() {
		return getServerAddress();
	}

	public static String getNetworkAddress() {
		return getServerAddress();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isWifiConnected(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isMobileConnected(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_MOBILE);
	}

	private static boolean isConnected(Context context, int type) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == type;
	}

	public static boolean isLoggedIn(Context context) {
		return context.getSharedPreferences("LoginMessage", Context.MODE_MULTI_PROCESS)
				.getBoolean("ISLOGIN", false);
	}

	/** The SIM's serial number, or "" when it can't be read. */
	public static String getSimImei(Context context) {
		try {
			String s = telephony(context).getSimSerialNumber();
			return s == null ? "" : s;
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** The device's IMEI, or "" when it can't be read. */
	public static String getDeviceImei(Context context) {
		try {
			String s = telephony(context).getDeviceId();
			return s == null ? "" : s;
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** The SIM's phone number, or null when it can't be read. */
	public static String getPhoneNumber(Context context) {
		try {
			return telephony(context).getLine1Number();
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The device's Wi-Fi address, or "" when not on Wi-Fi. */
	public static String getLocalIpAddress(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wm == null ? null : wm.getConnectionInfo();
		int ip = info == null ? 0 : info.getIpAddress();
		if (ip == 0) {
			return "";
		}
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}

	public static String getIpAddress(Context context) {
		return getLocalIpAddress(context);
	}

	/** The first address of the device's interfaces that is not loopback (IPv4 only if asked). */
	public static String getLocalIpAddress(boolean ipv4) {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				for (Enumeration<InetAddress> addrs = en.nextElement().getInetAddresses(); addrs
						.hasMoreElements();) {
					InetAddress addr = addrs.nextElement();
					if (!addr.isLoopbackAddress() && (!ipv4 || addr instanceof Inet4Address)) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getIpAddress(boolean ipv4) {
		return getLocalIpAddress(ipv4);
	}
}
