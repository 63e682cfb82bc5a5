/*
 * Handles the keyboard's search action in the search box. It hides the cursor, swaps the clear
 * icon for the search icon, closes the keyboard, and restarts the goods list when the text is not
 * blank. Other editor actions are ignored.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final AS_OnlineStore_goods goodsActivity;

	SearchEditorActionListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent event) {// 软键盘事件监听
		if (id == EditorInfo.IME_ACTION_SEARCH) {
			goodsActivity.categorySearchInput.setCursorVisible(false);// 将光标隐藏
			goodsActivity.searchIcon.setVisibility(View.VISIBLE);
			goodsActivity.clearIcon.setVisibility(View.GONE);
			// 关闭键盘
			InputMethodManager imn = (InputMethodManager) goodsActivity.categorySearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is closed even for blank input; only the reload depends on the text.
			imn.hideSoftInputFromWindow(goodsActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// 发送请求刷新列表
			if (!goodsActivity.categorySearchInput.getText().toString().trim().equals("")) {
				goodsActivity.selectedList.clear();
				goodsActivity.getPageBean().clearPage(2);
				goodsActivity.getPageBean().doUpdate();
			}
		}
		// Returning false reports the action as not consumed, so the default handling still runs.
		return false;
	}

}
