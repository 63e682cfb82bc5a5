/*
 * Receives the results of goods-list requests and updates the goods screen. Every message first
 * ends the page bean's update, and at the end stops the pull-to-refresh animation. A failure (-1)
 * shows a toast. A success (1) appends the page's goods, stores the page count, fills the category
 * list once, and updates the list label and the adapter.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.SellerComs;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class GoodsListHandler extends Handler {
	final AS_OnlineStore_goods goodsActivity;

	GoodsListHandler(AS_OnlineStore_goods pmc) {
		goodsActivity = pmc;
	}

	@Override
	public void handleMessage(Message msg) {
		goodsActivity.getPageBean().doUpDateComplete();
		switch (msg.what) {
		case -1: {
			if(NetworkUtil.isNetworkConnected(goodsActivity))
				Toast.makeText(goodsActivity, "请求失败", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(goodsActivity, "请检查网络", Toast.LENGTH_SHORT).show();
			break;
		}
		case 1: {
			// The payload is a list whose first element is a SellerComs; a null or empty list
			// changes nothing.
			if ((null != msg.obj) && (((List<?>) msg.obj).size() > 0)) {
				msg.obj = ((List<?>) msg.obj).get(0);
				SellerComs sellerComs1 = (SellerComs) msg.obj;
				List<Com> coms = sellerComs1.getComs();
				if (!coms.isEmpty())
					goodsActivity.selectedList.addAll(coms);
				
				List<TypeInfo> typeInfos=new ArrayList<TypeInfo>();
				
				// totalpage is text, so a non-numeric value throws NumberFormatException.
				goodsActivity.getPageBean().setPageCount(Integer.parseInt(sellerComs1.getTotalpage()));

				// isVisible is cleared below, so the category list is built only on the first
				// successful reply. It starts with a 全部 entry of id 0, ahead of the server's
				// types.
				if (goodsActivity.isVisible) {

					TypeInfo all = new TypeInfo();
					all.setType_id("0");
					all.setType_name("全部");
					typeInfos.add(all);
					if (sellerComs1.getTypelist() != null)
						typeInfos.addAll(sellerComs1.getTypelist());
					goodsActivity.categoryAdapter.setTypeList(typeInfos);
					goodsActivity.categoryAdapter.notifyDataSetChanged();
					goodsActivity.isVisible = false;
				}
				// Example: with 3 pages and the current page at 3, the label says there is no more
				// data.
				if(goodsActivity.getPageBean().getCurrentPage()>=goodsActivity.getPageBean().getPageCount())
					goodsActivity.goodsListView.getLoadingLayoutProxy().setReleaseLabel("没有更多数据了");
				else
					goodsActivity.goodsListView.getLoadingLayoutProxy().setReleaseLabel("放开以刷新…");
				
				if (goodsActivity.selectedList.size() > 0) {
					goodsActivity.goodsAdapter.setGoodsList(goodsActivity.selectedList);
					goodsActivity.goodsAdapter.notifyDataSetChanged();
				}

			}
			break;
		}
		}

		goodsActivity.goodsListView.onRefreshComplete();
	}

}
