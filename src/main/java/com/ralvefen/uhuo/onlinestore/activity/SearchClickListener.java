/*
 * Handles the search button. It hides the cursor, and if the search box holds non-blank text, it
 * closes the soft keyboard and restarts the goods list so the next request uses the new text.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClickListener implements View.OnClickListener {
	final AS_OnlineStore_goods goodsActivity;

	SearchClickListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
		goodsActivity.categorySearchInput.setCursorVisible(false);// 将光标隐藏
		// 发送请求刷新列表
		if (!goodsActivity.categorySearchInput.getText().toString().trim().equals("")) {
			// 关闭键盘
			InputMethodManager imn = (InputMethodManager) goodsActivity.categorySearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imn.hideSoftInputFromWindow(goodsActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Clearing the collected list before clearPage and doUpdate keeps old results out of
			// the new search. Blank input leaves the list as it is.
			goodsActivity.selectedList.clear();
			goodsActivity.getPageBean().clearPage(2);
			goodsActivity.getPageBean().doUpdate();
		}

	}

}
