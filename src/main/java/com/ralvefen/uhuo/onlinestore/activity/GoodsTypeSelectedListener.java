/*
 * Reacts to a category choice. It records the chosen type id and, unless the one-shot needReload
 * flag is set, clears the goods list and restarts paging to fetch that category.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

class GoodsTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final AS_OnlineStore_goods goodsActivity;

	GoodsTypeSelectedListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((TextView) ((LinearLayout) view).findViewById(R.id.pop_text)).setGravity(Gravity.CENTER);
		goodsActivity.typeId = goodsActivity.categoryAdapter.typeList.get(position).getType_id();
		// When the flag is set, it is consumed and this one selection sends no request, though the
		// type id is still updated.
		if (goodsActivity.needReload)
			goodsActivity.needReload = false;
		else {
			goodsActivity.selectedList.clear();
			goodsActivity.getPageBean().clearPage(3);
			goodsActivity.getPageBean().doUpdate();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
