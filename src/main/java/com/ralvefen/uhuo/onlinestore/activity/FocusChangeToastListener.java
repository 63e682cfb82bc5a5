/*
 * Shows a long toast reading 焦点改变了！ each time the watched view gains or loses focus, whatever the
 * hasFocus value.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.View;
import android.widget.Toast;

class FocusChangeToastListener implements View.OnFocusChangeListener {
	final AS_OnlineStore_goods goodsActivity;

	FocusChangeToastListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		Toast toast = Toast.makeText(goodsActivity, "焦点改变了！", Toast.LENGTH_LONG);
		toast.show();

	}
}
