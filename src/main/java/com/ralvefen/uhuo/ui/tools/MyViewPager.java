/*
 * Lets a ViewPager's interception of touch events be switched off, so a child such as
 * DragImageView keeps horizontal drags. It intercepts normally until setTouchIntercept(false) is
 * called.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ClassName:MyViewPager
 * 用来提供在左右翻动  ViewPager页面的同时，在页面内部控件不触发左右翻页事件
 */
public class MyViewPager extends ViewPager {

	private boolean touchInterceptEnabled=true;
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPager();
	}

	public void initPager(){
		
	}

	@Override
	public boolean  onInterceptTouchEvent (MotionEvent ev){
		if(touchInterceptEnabled){
			return super.onInterceptTouchEvent(ev);
		}else{
			// Returning false leaves the events with the child under the finger.
			return false;
		}

	}
		
	/**
	 * 设置触屏拦截事件
	 */
	public void setTouchIntercept(boolean intercept){
		touchInterceptEnabled = intercept;
	}
	
}
