/*
 * Receives the result of an advertisement fetch on the handler's thread. It either shows the ad on
 * the owning screen or switches that screen to its error view.
 */
package com.ralvefen.uhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvefen.uhuo.bean.messagepullbean.ADVInfo;

class AdvInfoHandler extends Handler {
	final Assiment_advInfo owner;
	AdvInfoHandler(Assiment_advInfo owner) {
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		// Code 1 with a null obj does nothing. Every other code sets loadFailed and hides the web
		// view behind the error layout.
		switch(msg.what) {
			case 1:
				ADVInfo advInfo=(ADVInfo)msg.obj;
				if(advInfo!=null) {
					owner.showAdv(advInfo);
				}
				break;
			default:
				owner.loadFailed=true;
				owner.webView.setVisibility(View.GONE);
				owner.errorLayout.setVisibility(View.VISIBLE);
				break;
		}
	}
}
