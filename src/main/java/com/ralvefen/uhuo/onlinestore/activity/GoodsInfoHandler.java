/*
 * Handles replies on the goods-detail page, branching on what and then arg1. A what of -1 reports
 * a missing network or, with arg1 16, a failed request, closing the pull refresh; any other -1
 * confirms the add to cart. A what of 1 with arg1 16 carries the extra picture list; any other
 * what 1 is a successful add.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.allCommodityPic;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

class GoodsInfoHandler extends Handler{
final	AS_OnlineStore_goodsInfo activity;

GoodsInfoHandler(AS_OnlineStore_goodsInfo activity) {
	this.activity = activity;
}
@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				// The network check comes first, so with no connection the arg1 test is never
				// reached.
				if(!NetworkUtil.isNetworkAvailable(activity)){
					Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
					activity.scrollRefreshView.onRefreshComplete();
					break;
				}
				if(msg.arg1==16){
				Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
				activity.scrollRefreshView.onRefreshComplete();
				break;
				}
				Toast.makeText(activity, "已经加入购物车", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				if(msg.arg1==16){
					LinearLayout goodsinfo_img_more_li = (LinearLayout) activity.scrollView.findViewById(R.id.goodsinfo_img_more_li);
					LinearLayout more = (LinearLayout) activity.scrollView.findViewById(R.id.goodsinfo_more_li);
					more.setVisibility(View.GONE);
					// One ImageView per picture URL is appended to the image container and loaded
					// through the shared loader.
					if(msg.obj!=null){
						ArrayList<String> pics = ((allCommodityPic)msg.obj).getPiclist();
						for (String string : pics) {
							ImageView img = new ImageView(activity);
							img.setScaleType(ImageView.ScaleType.CENTER_CROP);
							ImageLoaderHelper.getDefaultImageLoader().displayImage(string,img, ImageLoaderHelper.getLogoOptions());
							goodsinfo_img_more_li.addView(img);
							goodsinfo_img_more_li.setVisibility(View.VISIBLE);
						}
					}
				activity.scrollRefreshView.onRefreshComplete();
				// Clearing initialized stops GoodsInfoClickListener and GoodsInfoRefreshListener
				// from calling loadMorePictures again, so the pictures load once.
				activity.initialized = false;
				activity.refreshTimestamp();
				break;
				}
				
			Toast.makeText(activity, "加入成功,请到购物车修改数量", Toast.LENGTH_SHORT).show();
				break;


			default:
				break;
			}
		}
	}
