// Stand-in for ShareSDK's WeChat platform: sharing needs the WeChat client app.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
	public static final String NAME = "Wechat";

	public Wechat(Context context) {
		super(context);
	}

	@Override
	protected Throwable checkClient() {
		return installed("com.tencent.mm") ? null : new WechatClientNotExistException();
	}
}
