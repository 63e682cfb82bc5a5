/*
 * Applies a loaded page to the main group-buy screen. Every message ends the pull-down refresh and
 * stamps the update time. On success, it splits the page into open items (is_on equal to 1) for
 * startAdapter and all others for listAdapter, then advances pageIndex.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupPage;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载结果
 */
class PurchaseMainHandler extends Handler {
	final GP_Purchase_main fragment;

	PurchaseMainHandler(GP_Purchase_main gp_Purchase_main) {
		fragment = gp_Purchase_main;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog, the refresh indicator and the time label are handled before the code check,
		// so a failed load also ends the refresh.
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		// 刷新结束
		fragment.pullListView.onPullDownRefreshComplete();
		// 更新时间
		fragment.pullListView.setLastUpdatedLabel(TimeUtils.getCurrentTime());
		switch (msg.what) {
		case 1:
			/* 更新商品列表信息 */
			GroupPage info = (GroupPage) msg.obj;
			// Stores the total page count; a non-numeric value makes parseInt throw.
			fragment.pageSize = Integer.parseInt(info.getTotalpage());

			fragment.groupItems = info.getGroupbuylist();
			List<GroupBuy> historyItems = new ArrayList<GroupBuy>();
			List<GroupBuy> startItems = new ArrayList<GroupBuy>();
			// With three items whose is_on values are 1, 0 and 1, startItems gets two and
			// historyItems gets one.
			for (int i = 0; i < fragment.groupItems.size(); i++) {
				if (Integer.parseInt(fragment.groupItems.get(i).getIs_on()) == 1) {
					startItems.add(fragment.groupItems.get(i));
				} else {
					historyItems.add(fragment.groupItems.get(i));
				}
			}
			// Raised on every success, so the next load asks for the next page.
			fragment.pageIndex++;

			// If a page has no items, neither adapter is updated.
			if (fragment.groupItems.size() > 0) {

				// setItems replaces each adapter's list with this page instead of appending to it.
				fragment.listAdapter.setItems(historyItems);
				fragment.startAdapter.setItems(startItems);

				fragment.startAdapter.notifyDataSetChanged();
				fragment.listAdapter.notifyDataSetChanged();
			}

			break;
		default:
			break;
		}

	}
}
