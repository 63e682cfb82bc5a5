/*
 * Toggles "select all" on the shopping cart screen. If nothing is all-checked yet, it walks every
 * seller's commodity list twice: once to sum whole quantities, and once to sum price times
 * quantity. It stores both sums on the cart and writes them to the checkout button, the total
 * label and the shipping label. It then marks every row selected through the adapter. Otherwise it
 * hands off to the adapter's clearSelection.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

import java.text.DecimalFormat;

class CheckAllClickListener implements View.OnClickListener {
	final AS_OnlieStore_ShopCar shopCar;

	CheckAllClickListener(AS_OnlieStore_ShopCar shopCar) {
		this.shopCar = shopCar;
	}

	@Override
	public void onClick(View v) {
		// Both totals are zeroed first, so neither branch adds to an earlier value.
		shopCar.totalAmount = 0;
		shopCar.selectedCount = 0;
		if (!shopCar.allChecked) {
			// 计算总的件数
			int s_count = 0;// 初始化总件数
			for (int e = 0; e < shopCar.adapter.sellers.size(); e++) {
				for (int f = 0; f < shopCar.adapter.sellers.get(e).getUsercommditylist().size(); f++) {
					// Counts arrive as text such as "2.0". Parsing them as Double and casting
					// truncates the value, so "2.9" counts as 2. Non-numeric text throws
					// NumberFormatException.
					Double count = Double.valueOf(shopCar.adapter.sellers.get(e).getUsercommditylist().get(f).getCount().toString().trim());
					s_count += (int) (count / 1);
				}
			}
			shopCar.selectedCount = s_count;
			shopCar.adapter.selectedCount = shopCar.adapter.countItems();
			// 计算总金额
			shopCar.totalAmount = 0;
			for (int i = 0; i < shopCar.adapter.sellers.size(); i++) {
				for (int j = 0; j < shopCar.adapter.sellers.get(i).getUsercommditylist().size(); j++) {
					Double quantity = Double.valueOf(shopCar.adapter.sellers.get(i).getUsercommditylist().get(j).getCount().toString().trim());// 数量
					int count = (int) (quantity / 1);// 数量取整
					shopCar.totalAmount = shopCar.totalAmount + Double.valueOf(shopCar.adapter.sellers.get(i).getUsercommditylist().get(j).getD_price()) * count;
				}
			}
			((Button) shopCar.findViewById(R.id.online_ShopCar_gocheck)).setText("结算(" + String.valueOf(shopCar.selectedCount) + ")");// 更新结算按钮文字
			((TextView) shopCar.findViewById(R.id.online_ShopCar_savemoney)).setText("合计:￥" + new DecimalFormat("0.00").format(shopCar.totalAmount));
			// Example: two items at 12.5 plus one at 10 give 3 items and 35.00. That is above 30,
			// so the label reads 含运费.
			if (shopCar.totalAmount > 30)// 判断是否包含运费
				((TextView) shopCar.findViewById(R.id.online_ShopCar_totalPrice)).setText("含运费");
			else
				((TextView) shopCar.findViewById(R.id.online_ShopCar_totalPrice)).setText("不包含运费");
			shopCar.allChecked = true;
			((TextView) v).setCompoundDrawablesWithIntrinsicBounds(shopCar.getResources().getDrawable(R.drawable.checked), null, null, null);
			shopCar.adapter.selectAll();
		} else {
			// This method does not reset allChecked; undoing the selection is left to the
			// adapter's clearSelection.
			shopCar.adapter.clearSelection();
		}

	}

}
