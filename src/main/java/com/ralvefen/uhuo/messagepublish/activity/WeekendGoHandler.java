/*
 * Main-thread handler for PM_WeekendGo that clears and nulls loadingDialog before anything else.
 * For what 1 it takes two payloads: an ArrayList of AdvList for the banner, and a PublishInfoList
 * page for the list. A list page may reset items, adds spinner types once and appends messages. It
 * then compares currentPage with pageSize to either advance currentPage and show load more, or
 * hide and remove the footer.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

import java.util.ArrayList;

class WeekendGoHandler extends Handler {
	private final PM_WeekendGo activity;
	/**
	 * Set once types have been added to cachedItems; it lasts as long as this handler instance.
	 */
	private boolean typesLoaded;
	
	WeekendGoHandler(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		switch (msg.what) {
		case 1:
			if (msg.obj != null) {
				if (msg.obj instanceof ArrayList) {
					ArrayList<AdvList> result = (ArrayList<AdvList>) msg.obj;
					for (AdvList list : result) {
						// Only the entry named zhoumoquna feeds guideAdapter and the dots, and
						// only with a state above 0 and a non-null picture list; getState must
						// parse as an integer.
						if (list.getName().equals("zhoumoquna")) {
							if (Integer.parseInt(list.getState()) > 0) {
								if (list.getPiclist() != null) {
									activity.guideAdapter.setPics(list.getPiclist());
									activity.guideAdapter.notifyDataSetChanged();
									activity.createGuideDots(list.getPiclist().size());
								}
							}
						}
					}
				}
				if (msg.obj instanceof PublishInfoList) {
					// Refresh, search and type change set one of these flags, so earlier items are
					// dropped and both flags cleared before the new page is appended.
					if (activity.showDialogOnLoad || activity.hasMoreData) {
						activity.items.clear();
						activity.showDialogOnLoad = false;
						activity.hasMoreData = false;
					}
					PublishInfoList list = (PublishInfoList) msg.obj;
					// totalpage must be a numeric string; it is the page count the paging branches
					// compare against.
					activity.pageSize = Integer.parseInt(list.getTotalpage());
					// The type list is added once, and only while pendingRefresh is false. Choosing
					// "全部" sets it, so a reload does not add the same types again.
					if (!activity.pendingRefresh && !typesLoaded) {
						if (list.getTypelist() != null) {
							for (TypeInfo info : (ArrayList<TypeInfo>) list.getTypelist()) {
								activity.cachedItems.add(info);
							}
							typesLoaded = true;
							activity.spinnerAdapter.setItems(activity.cachedItems);
							activity.spinnerAdapter.notifyDataSetChanged();
						}
					}
					for (PublishMessage message : (ArrayList<PublishMessage>) list.getPublishlist()) {
						activity.items.add(message);
					}
					
					// One page or fewer ends paging at once. Example: with totalpage 3 and
					// currentPage 1 the middle branch shows load more and moves currentPage to 2;
					// at currentPage 3 the footer is hidden and removed.
					if (activity.pageSize <= 1) {
						activity.footerButton.setVisibility(View.GONE);
						activity.footerProgress.setVisibility(View.GONE);
						activity.footerText.setText("无更多数据");
						activity.loadedOnce = true;
						activity.footerView.setVisibility(View.GONE);
						Toast.makeText(activity, "无更多数据", Toast.LENGTH_SHORT)
								.show();
						activity.listView.removeFooterView(activity.footerView);
					}
					else {
						if (activity.currentPage < activity.pageSize) {
							activity.footerButton.setVisibility(View.VISIBLE);
							activity.footerProgress.setVisibility(View.GONE);
							activity.footerText.setText("加载更多");
							if (activity.showDialogOnLoad) {
								activity.initialPage++;
							}
							if (activity.hasMoreData) {
								activity.defaultPage ++;
							}
							activity.currentPage++;
							
							activity.loadedOnce = false;
						}
						else if (activity.currentPage == activity.pageSize) {
							activity.footerProgress.setVisibility(View.GONE);
							activity.footerButton.setVisibility(View.GONE);
							activity.footerText.setText("无更多数据");
							activity.loadedOnce = true;
							activity.footerView.setVisibility(View.GONE);
							Toast.makeText(activity, "无更多数据",
									Toast.LENGTH_SHORT).show();
							activity.listView.removeFooterView(activity.footerView);
						}
						else {
							activity.footerProgress.setVisibility(View.GONE);
							activity.footerButton.setVisibility(View.GONE);
							activity.footerText.setText("无更多数据");
							activity.loadedOnce = true;
							activity.footerView.setVisibility(View.GONE);
							Toast.makeText(activity, "无更多数据",
									Toast.LENGTH_SHORT).show();
							activity.listView.removeFooterView(activity.footerView);
						}
					}
					// slideEnabled and setItems happen only for a non-empty list, while
					// notifyDataSetChanged runs in every case.
					if (activity.items.size() > 0) {
						activity.slideEnabled = true;
						activity.listAdapter.setItems(activity.items);
					}
					activity.listAdapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}
}
