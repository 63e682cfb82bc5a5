// Stand-in for ShareSDK's QQ platform: sharing needs the QQ client app.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
	public static final String NAME = "QQ";

	public QQ(Context context) {
		super(context);
	}

	@Override
	protected Throwable checkClient() {
		return installed("com.tencent.mobileqq") ? null : new Exception("QQ client not installed");
	}
}
