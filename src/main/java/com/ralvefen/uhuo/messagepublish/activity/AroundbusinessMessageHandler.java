/*
 * Main-thread handler for the list screen. It accepts both kinds of reply sent by the loader tasks
 * and, when what is 1, tells them apart by the type of msg.obj. An ArrayList is treated as
 * advertisement slots and turned into banner image views. A PublishInfoList updates the page
 * count, fills the type spinner once, appends messages to the shared items list and ends the
 * pull-to-refresh. Each message first marks the page bean's update as complete.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

class AroundbusinessMessageHandler extends Handler {
    final PM_Aroundbusiness activity;

    AroundbusinessMessageHandler(PM_Aroundbusiness act) {
        this.activity = act;
    }


    @Override
    public void handleMessage(Message msg) {
        // Because the update is marked complete before the switch, a message with any what value,
        // or a null obj, still ends the pending update.
        activity.getPageBean().doUpDateComplete();

        switch (msg.what) {
            case 1: {
                if (msg.obj != null) {
                    //广告
                    if (msg.obj instanceof ArrayList) {
                        ArrayList<AdvList> list = (ArrayList<AdvList>) msg.obj;

                        for (AdvList advList : list) {
                            //xiaoquxuetang,xiaoquhuodong,xiaoquzhoubian
                            if (advList.getName().equals("xiaoquxuetang")) {
                                //学校广告
                                if (Integer.parseInt(advList.getState()) > 0 && advList.getPiclist() != null) {
                                    // Pictures are saved under the activity's listKey, the same
                                    // key for both slot names, so a later slot overwrites an
                                    // earlier one.
                                    PrefsHelper.saveAdvPics(activity, activity.listKey, advList.getPiclist());

                                    List views = new ArrayList();
                                    // Builds one CENTER_CROP ImageView per picture, each loaded
                                    // with the logo options; the list order sets the order of the
                                    // banner pages.
                                    for (int i = 0; i < advList.getPiclist().size(); i++) {
                                        ImageView imgView = new ImageView(activity);
                                        ImageLoaderHelper.getDefaultImageLoader().displayImage(((PicObj) advList.getPiclist().get(i)).getPic(),
                                                imgView,
                                                ImageLoaderHelper.getLogoOptions());
                                        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        views.add(imgView);
                                    }
                                    // setList replaces the banner pages, then buildIndicators
                                    // builds the indicator dots in dotLayout from the focused and
                                    // normal drawables.
                                    activity.adBanner.setList(views);
                                    activity.adBanner.buildIndicators(activity.dotLayout, R.layout.ad_bottom_item,
                                            R.id.ad_item_v,
                                            R.drawable.dot_focused,
                                            R.drawable.dot_normal);
                                }
                            } else if (advList.getName().equals("xiaoquhuodong")) {

                            } else if (advList.getName().equals("xiaoquzhoubian")) {
                                // Handled the same way as the xiaoquxuetang slot; if both names
                                // arrive, the later one in the list decides the banner and the
                                // saved pictures.
                                if (Integer.parseInt(advList.getState()) > 0 && advList.getPiclist() != null) {
                                    PrefsHelper.saveAdvPics(activity, activity.listKey, advList.getPiclist());

                                    List views = new ArrayList();
                                    for (int i = 0; i < advList.getPiclist().size(); i++) {
                                        ImageView imgView = new ImageView(activity);
                                        ImageLoaderHelper.getDefaultImageLoader().displayImage(((PicObj) advList.getPiclist().get(i)).getPic(),
                                                imgView,
                                                ImageLoaderHelper.getLogoOptions());
                                        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        views.add(imgView);
                                    }
                                    activity.adBanner.setList(views);
                                    activity.adBanner.buildIndicators(activity.dotLayout, R.layout.ad_bottom_item,
                                            R.id.ad_item_v,
                                            R.drawable.dot_focused,
                                            R.drawable.dot_normal);
                                }
                            }
                        }
                    }


                    // This is a separate if, not an else-if, so the object is checked against both
                    // types, although only one can match.
                    if (msg.obj instanceof PublishInfoList) {
                        PublishInfoList arrayList = (PublishInfoList) msg.obj;

                        // totalpage arrives as a string and must parse as an integer.
                        activity.getPageBean().setPageCount(Integer.parseInt(arrayList.getTotalpage()));
                        // loadingFlag adds the type list to cachedItems only on the first list
                        // reply, so later pages do not duplicate spinner entries; the flag is set
                        // even when that reply has no type list.
                        if (!activity.loadingFlag) {
                            if (arrayList.getTypelist() != null) {
                                for (TypeInfo typeInfo : (ArrayList<TypeInfo>) arrayList.getTypelist()) {
                                    activity.cachedItems.add(typeInfo);
                                }
                                activity.spinnerAdapter.setItems(activity.cachedItems);
                                activity.spinnerAdapter.notifyDataSetChanged();
                            }
                            activity.loadingFlag = true;
                        }

                        // Messages are appended rather than replaced, so items grows page by page;
                        // whatever starts a new query has to clear it.
                        ArrayList<PublishMessage> msgList = arrayList.getPublishlist();
                        if (msgList != null) {
                            for (PublishMessage item : msgList) {
                                activity.items.add(item);
                            }
                        }
                        // When the current page has reached the page count, for example page 3 of
                        // 3, the release label reports that there is no more data; otherwise it
                        // prompts the user to release to refresh.
                        if (activity.getPageBean().getCurrentPage() >= activity.getPageBean().getPageCount()) {
                            activity.refreshView.getLoadingLayoutProxy().setReleaseLabel("没有更多数据了");
                        } else {
                            activity.refreshView.getLoadingLayoutProxy().setReleaseLabel("放开以刷新…");
                        }

                        // An empty result leaves the adapter untouched, but onRefreshComplete
                        // still runs, so the pull indicator always stops.
                        if (activity.items.size() > 0) {
                            activity.listAdapter.setMessages(activity.items);
                            activity.listAdapter.notifyDataSetChanged();
                        }
                        activity.refreshView.onRefreshComplete();
                    }
                }
                break;
            }
        }
    }
}
