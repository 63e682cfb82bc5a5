/*
 * Opens the goods list of the tapped store, passing the seller at that position as the "seller"
 * extra; position indexes the adapter's current sellers, so both must share the same order.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final AS_OnlineStore_main activity;

	StoreItemClickListener(AS_OnlineStore_main activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(activity, AS_OnlineStore_goods.class);
		intent.putExtra("seller", (Serializable)activity.adapter.getSellers().get(position));
		activity.startActivity(intent);
	}
}
