/*
 * Turns results delivered to the main community list screen into UI, and each message first marks
 * the page bean's update as complete. For what 1, an ArrayList of AdvList fills the ad scroller
 * from the xiaoquhuodong entry and caches its pictures. An ActiviteList sets the page count, fills
 * the type spinner once, appends activities to pageItems and updates the pull-to-refresh label.
 */
package com.zenteren.community.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.actititive.ActiviteList;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;
import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

class CommunityMainHandler extends Handler {

	final CA_communityMain activity;

	CommunityMainHandler(CA_communityMain main) {
		activity = main;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.getPageBean().doUpDateComplete();
		switch (msg.what) {
		case 1:
			if (msg.obj != null) {
				// 广告图
				if (msg.obj instanceof ArrayList<?>) {
					ArrayList<AdvList> advList = (ArrayList<AdvList>) msg.obj;
					for (AdvList adv : advList) {
						// Only the xiaoquhuodong entry with a positive numeric state and a picture
						// list is used; a non-numeric state makes parseInt throw.
						if (adv.getName().equals("xiaoquhuodong")
								&& Integer.parseInt(adv.getState()) > 0 &&  
								adv.getPiclist()!=null) {
							// 广告图
							PrefsHelper.saveList(
									CommunityMainHandler.this.activity, activity.cacheKey, adv.getPiclist());
							// After the pictures are saved under cacheKey, one CENTER_CROP
							// ImageView per picture is built for adScroll, and the dot indicators
							// are then built from the same list.
							List<ImageView> viewList = new ArrayList<ImageView>();
							for (int i = 0; i < adv.getPiclist().size(); i++) {
								ImageView adImage = new ImageView(activity);

								ImageLoaderHelper.getDefaultImageLoader().displayImage(
										((PicObj) adv.getPiclist().get(i)).getPic(),
										adImage, ImageLoaderHelper.getLogoOptions());
								adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
								viewList.add(adImage);
							}
							activity.adScroll.setList(viewList);
							activity.adScroll
									.buildIndicators((LinearLayout) activity.findViewById(R.id.guide_dot_layout),
											R.layout.ad_bottom_item,
											R.id.ad_item_v,
											R.drawable.dot_focused,
											R.drawable.dot_normal);
						}

					}
				}
				if(msg.obj instanceof ActiviteList){
					final ActiviteList activities = (ActiviteList) msg.obj;
					activity.getPageBean().setPageCount(Integer.parseInt(activities.getTotalpage()));
					// searchActive makes spinner types load only from the first ActiviteList;
					// later pages skip this block.
					if (!activity.searchActive) {
						if (activities.getTypelist() != null) {
							for (TypeInfo type : (ArrayList<TypeInfo>) activities.getTypelist()) {
								activity.typeList.add(type);
							}
							activity.spinnerAdapter.setItems(activity.typeList);
							activity.spinnerAdapter.notifyDataSetChanged();
						}
						activity.searchActive = true;
					}

					// Activities are appended, so pageItems grows across pages.
					for (CommunityActivite active : (ArrayList<CommunityActivite>) activities
							.getActitiveinfolist()) {
						activity.pageItems.add(active);
					}

					// For example, current page 2 of 2 shows the no-more-data label, while page 1
					// of 2 shows the release-to-refresh label.
					if (activity.getPageBean().getCurrentPage()>=activity.getPageBean().getPageCount()) {
						activity.pullToRefresh.getLoadingLayoutProxy()
								.setReleaseLabel(
										"没有更多数据了");
					} else {
						activity.pullToRefresh.getLoadingLayoutProxy()
								.setReleaseLabel(
										"放开以刷新…");
					}
					if (activity.pageItems.size() > 0) {
						activity.adapter.setActivities(activity.pageItems);
						activity.adapter.notifyDataSetChanged();
					}
					activity.pullToRefresh.onRefreshComplete();
				}
				
			}

			break;

		default:
			break;
		}
	}
}
