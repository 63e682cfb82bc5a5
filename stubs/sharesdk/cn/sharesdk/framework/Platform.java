// Stand-in for ShareSDK's share platform. Sharing shows nothing here: it answers the listener on
// the main thread, with an error when the platform's client app is missing, else as done.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_IMAGE = 2;
	public static final int ACTION_SHARE = 9;

	protected final Context context;
	private PlatformActionListener listener;
	private boolean ssoDisabled;

	protected Platform(Context context) {
		this.context = context;
	}

	public void SSOSetting(boolean disabled) {
		ssoDisabled = disabled;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		final Platform platform = this;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				Throwable error = checkClient();
				if (error != null) {
					listener.onError(platform, ACTION_SHARE, error);
				} else {
					listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
				}
			}
		});
	}

	/** The error to report when the platform needs a client app that isn't installed, else null. */
	protected Throwable checkClient() {
		return null;
	}

	protected boolean installed(String packageName) {
		return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
	}

	public static class ShareParams {
		String title;
		Bitmap imageData;
		String imagePath;
		int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
