/*
 * Main-thread handler for replies to PM_ConvenienceService_main. Every message first closes the
 * loading dialog; only what == 1 does more. If the payload is a list of ads, each entry named
 * "bianminfuwu" with a positive state and pictures fills the grid adapter, is saved to
 * preferences, and becomes the banner's image views and indicator dots. If the payload is a
 * CenterMenu, it is stored on the activity and its item list is pushed into the service adapter.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.CenterMenu;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

class ConvenienceMainHandler extends Handler {
    final PM_ConvenienceService_main activity;

    ConvenienceMainHandler(PM_ConvenienceService_main apm_ConvenienceService_main) {
        activity = apm_ConvenienceService_main;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dismiss runs before the switch, so a reply with any what code, including unhandled
        // ones, ends the loading state.
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        switch (msg.what) {
        case 1:
            if (msg.obj != null) {
                if (msg.obj instanceof ArrayList) {
                    List<AdvList> list = (ArrayList<AdvList>) msg.obj;
                    for (AdvList temp : list) {
                        // The name must be non-null, and the state must be numeric because
                        // Integer.parseInt throws otherwise. A state of "0" or below skips the
                        // entry, for example state "3" passes and "0" does not.
                        if (temp.getName().equals("bianminfuwu")
                            && Integer.parseInt(temp.getState()) > 0
                            && temp.getPiclist() != null && Integer.parseInt(temp.getState()) > 0
                            && temp.getPiclist() != null) {
                            activity.gridAdapter.setPics(temp.getPiclist());
                            activity.gridAdapter.notifyDataSetChanged();
                            // Persists this entry's picture list under the activity's listKey.
                            PrefsHelper.savePicList(activity, activity.listKey, temp.getPiclist());
                            // One ImageView is built per picture, loaded asynchronously by the
                            // shared image loader with logo options and center-cropped.
                            List views = new ArrayList<>();
                            for (int k = 0; k < temp.getPiclist().size(); k++) {
                                final ImageView view = new ImageView(activity);
                                ImageLoaderHelper.getDefaultImageLoader().displayImage(
                                    ((PicObj) temp.getPiclist().get(k)).getPic(), view,
                                    ImageLoaderHelper.getLogoOptions());
                                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                views.add(view);
                            }
                            // If several entries match, each later one replaces the banner and
                            // grid content again, so the last match is what stays shown.
                            activity.adBanner.setList(views);
                            activity.adBanner
                                .buildIndicators((LinearLayout) activity.findViewById(R.id.guide_dot_layout),
                                    R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused,
                                    R.drawable.dot_normal);
                        }
                    }
                }
                // menu
                if (msg.obj instanceof CenterMenu) {
                    // The menu is stored even when its list is null, but the adapter is only
                    // updated when the list exists.
                    activity.selectedMenu = (CenterMenu) msg.obj;
                    if (activity.selectedMenu.getCenter_menu_List() != null) {
                        activity.serviceAdapter.setItems(activity.selectedMenu
                            .getCenter_menu_List());
                        activity.serviceAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;

        default:
            break;
        }
    }
}
