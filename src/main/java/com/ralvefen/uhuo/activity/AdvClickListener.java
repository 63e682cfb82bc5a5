/*
 * Handles taps on the main screen's advertisement banner. The view's tag holds the list of ads,
 * and the banner's current index picks the tapped one. An adv_flag of 1 opens Assiment_advInfo
 * with the picture URL and ad id, 2 fetches the linked commodity on a background executor, and
 * other values do nothing.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralvefen.uhuo.bean.messagepullbean.PicObj;

import java.util.List;

class AdvClickListener implements OnClickListener{
	final Assistant_UhuoMainActivity activity;
	AdvClickListener(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		List<PicObj> list=(List<PicObj>) v.getTag();
		PicObj advObj=list.get(activity.adScroll.getCurIndex());

		// A null flag, an empty one or the text "null" leaves the tap without effect.
		if(advObj.getAdv_flag()!=null && !advObj.getAdv_flag().equals("null") 
				&& !advObj.getAdv_flag().equals(""))
		{
			switch (Integer.parseInt(advObj.getAdv_flag())) {
			case 1:
				intent.setClass(activity, Assiment_advInfo.class);
				intent.putExtra("picurl", advObj.getPic());
				intent.putExtra("id", advObj.getAdv_id());
				activity.startActivity(intent);
				break;
				
			case 2:
				com.common.thread.pool.BackgroundExecutor.getInstance().execute(
						new CommodityFetchRunnable(this, advObj));
				break;

			default:
				break;
			}
		}
	}

}
