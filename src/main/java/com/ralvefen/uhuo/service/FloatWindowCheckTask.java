/*
 * Runs on the service's Timer thread every 500 ms. When the main activity is on top and no window
 * is shown, it posts a task that shows the small window. When another activity is on top and a
 * window is shown, it posts a hide task. The posted tasks run on the service handler's thread.
 */
package com.ralvefen.uhuo.service;

import java.util.TimerTask;

/**
 * 检查悬浮框显示状态定时任务。
 */
class FloatWindowCheckTask extends TimerTask {

	final FloatWindowService service;
	FloatWindowCheckTask(FloatWindowService service) {
		this.service = service;
	}

	@Override
	public void run() {
		//Uhuo主页面在前台 并且 浮动窗口未创建时，显示小悬浮窗。
		if (!service.isOtherActivityTop() && !FloatWindowManager.isAnyWindowShown()) {
			service.handler.post(new ShowSmallWindowTask(this));
		}
		//其他页面在前台 并且 浮动窗口已经创建时，移除悬浮窗。
		else if (service.isOtherActivityTop() && FloatWindowManager.isAnyWindowShown()) {
			service.handler.post(new HideFloatWindowsTask(this));
		}
		//条件与上一分支相同。
		else if (service.isOtherActivityTop() && FloatWindowManager.isAnyWindowShown()) {
			service.handler.post(new IdleTask(this));
		}
	}
}
