/*
 * Shows the crash toast with CrashHandler's context on a new thread, which prepares and runs its
 * own Looper.
 */
package com.ralvefen.uhuo.app;

import android.os.Looper;
import android.widget.Toast;

class ToastThread extends Thread {

	final CrashHandler handler;

	ToastThread(CrashHandler crashHandler) {
		handler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(handler.context, "程序出错啦 !", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
	
}
