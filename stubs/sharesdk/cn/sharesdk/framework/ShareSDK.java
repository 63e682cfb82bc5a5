// Stand-in for ShareSDK's entry point: it keeps the settings and hands out the platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stores both timeouts but never uses them, unlike ShareSDK, whose network requests follow these
 * settings.
 */
public class ShareSDK {
	private static Context context;
	private static int connTimeout;
	private static int readTimeout;

	public static void initSDK(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static void setConnTimeout(int timeout) {
		connTimeout = timeout;
	}

	public static void setReadTimeout(int timeout) {
		readTimeout = timeout;
	}

	public static Platform getPlatform(String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat(context);
		}
		if (QQ.NAME.equals(name)) {
			return new QQ(context);
		}
		if (ShortMessage.NAME.equals(name)) {
			return new ShortMessage(context);
		}
		return null;
	}
}
