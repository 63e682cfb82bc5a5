/*
 * Handles the reply to a cart change request. A failure (-1) shows a toast chosen by network
 * state. A success (1) resets the selection totals and labels to zero, unchecks select all,
 * empties the shown list, and refetches the cart in the background; that reply goes to the cart's
 * loadHandler. Other codes are ignored.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.text.DecimalFormat;

class ShopCarHandler extends Handler {
	final AS_OnlieStore_ShopCar shopCar;
	ShopCarHandler(AS_OnlieStore_ShopCar pmc) {
		shopCar = pmc;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case -1:
			if(NetworkUtil.isNetworkConnected(shopCar))
				Toast.makeText(shopCar, "请求失败", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(shopCar, "请检查网络", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			shopCar.adapter.selectedCount=0;
			shopCar.selectedCount = 0;
			shopCar.totalAmount = 0;
			((Button) shopCar.findViewById(R.id.online_ShopCar_gocheck)).setText("结算(" + String.valueOf(shopCar.selectedCount) + ")");
			((TextView) shopCar.findViewById(R.id.online_ShopCar_savemoney)).setText("合计:￥"+ new DecimalFormat("0.00").format(shopCar.totalAmount));
			// The total was just reset to 0, so this always picks 不包含运费.
			if(shopCar.totalAmount > 30)
				((TextView) shopCar.findViewById(R.id.online_ShopCar_totalPrice)).setText("含运费");
			else
				((TextView) shopCar.findViewById(R.id.online_ShopCar_totalPrice)).setText("不包含运费");
			shopCar.allChecked = false;
			((TextView) shopCar.findViewById(R.id.textView_allonline_ShopCar)).
			setCompoundDrawablesWithIntrinsicBounds(shopCar.getResources().getDrawable(R.drawable.checkbox), null, null, null);
			Toast.makeText(shopCar, "成功", Toast.LENGTH_SHORT).show();
			// The list is emptied and redrawn before the refetch, so the old rows are gone while
			// the request is under way.
			shopCar.adapter.sellers.clear();
			shopCar.adapter.notifyDataSetChanged();
			BackgroundExecutor.getInstance().execute(new ShopCarLoadTask(this));
			break;
		}
	}

}
