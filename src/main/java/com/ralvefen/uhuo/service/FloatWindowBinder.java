/*
 * Returned from FloatWindowService.onBind; it holds the service instance it was built with.
 */
package com.ralvefen.uhuo.service;

import android.os.Binder;

/**
 * 浮动屏幕的服务所有者。
 */
public class FloatWindowBinder extends Binder{

	final FloatWindowService service;
	public FloatWindowBinder(FloatWindowService updateService) {
		this.service = updateService;
	}
}
