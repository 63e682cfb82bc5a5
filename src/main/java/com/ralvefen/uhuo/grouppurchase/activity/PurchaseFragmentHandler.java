/*
 * Turns a loaded page of group buys into the two tab lists. Items whose is_on equals 1 go to
 * groupAdapter, and all others go to historyAdapter. The page counter, initialPosition, is also
 * advanced. Messages other than 1 only close the loading dialog.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载结果
 */
class PurchaseFragmentHandler extends Handler {
	final GP_Purchase_Fragmeng_main fragment;

	PurchaseFragmentHandler(GP_Purchase_Fragmeng_main gp_Purchase_Fragmeng_main) {
		fragment = gp_Purchase_Fragmeng_main;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is closed before the code is checked, so failed loads also stop the spinner.
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			/* 更新商品列表信息 */
			GroupPage info = (GroupPage) msg.obj;
			// Total page count, parsed from a string; a non-numeric value makes parseInt throw.
			fragment.selectedType = Integer.parseInt(info.getTotalpage());
			fragment.items = info.getGroupbuylist();
			List<GroupBuy> isStart = new ArrayList<GroupBuy>();
			List<GroupBuy> isOver = new ArrayList<GroupBuy>();
			// When the page has no list, both tabs are cleared to empty lists.
			if (fragment.items != null) {
				for (int i = 0; i < fragment.items.size(); i++) {
					// With is_on values "1", "0" and "2", the first item goes to the open tab and
					// the other two go to history.
					if (Integer.parseInt(fragment.items.get(i).getIs_on()) == 1) {
						isStart.add(fragment.items.get(i));
					} else {
						isOver.add(fragment.items.get(i));
					}
				}
			}
			// Advanced on every success, even when the page is empty.
			fragment.initialPosition++;
			// Both lists were just created, so the adapters are replaced on every success message.
			if (isStart != null || isOver != null) {
				fragment.groupAdapter.setItems(isStart);
				fragment.groupAdapter.notifyDataSetChanged();

				fragment.historyAdapter.setItems(isOver);
				fragment.historyAdapter.notifyDataSetChanged();

			}
			
			break;
		default:
			break;
		}

	}
}
