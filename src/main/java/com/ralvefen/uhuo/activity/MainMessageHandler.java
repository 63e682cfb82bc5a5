/*
 * Handles the main screen's data replies; only a what of 1 is acted on. A non-null reply with arg1
 * 85 is cast to Com and opens AS_OnlineStore_goodsInfo in state 2. Any other non-null object is
 * read as advertisement lists. For the list named main1, if it has pictures and a state different
 * from activity.state, the new state is saved and the banner is rebuilt with its indicator dots.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlineStore_goodsInfo;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

class MainMessageHandler extends Handler{
	final Assistant_UhuoMainActivity activity;
	MainMessageHandler(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what)
		{
			case 1:
				// 85 marks the commodity lookup sent by CommodityFetchRunnable.
				if(msg.obj!=null && msg.arg1==85)
				{
					Intent intent=new Intent(activity, AS_OnlineStore_goodsInfo.class);
					intent.putExtra("goods", (Com) msg.obj);
					intent.putExtra("state", 2);
					activity.startActivity(intent);
				}
				
				//若与本地缓存中的状态值不同，则刷新广告图片，若相同，则不执行任何操作
				else if(msg.obj!=null)
					{
						ArrayList<AdvList> adList= (ArrayList<AdvList>) msg.obj;//服务器返回的最新广告
						for(AdvList advList:adList)
						{
							if(advList.getName().equals("main1") && advList.getPiclist()!=null 
									&& !advList.getState().equals(activity.state))
							{
								/**
								 * 更新SharedPreferences中保存着的广告记录
								 * 并显示最新的图片
								 * */
								PrefsHelper.saveString(activity, "state", advList.getState());
								List list = activity.createAdViews(
										advList.getPiclist());
								// If createAdViews yields null or no views, the banner stays as it
								// was, though the new state is already saved.
								if(list!=null && list.size()>0)		
								{
									activity.adScroll.setList(list);
									activity.adScroll.buildIndicators(activity.pointLayout,
											R.layout.ad_bottom_item,
											R.id.ad_item_v,
											R.drawable.dot_focused,
											R.drawable.dot_normal);
								}
							}
						}
					}
				break;
			default:
				break;
		}
	}
}
