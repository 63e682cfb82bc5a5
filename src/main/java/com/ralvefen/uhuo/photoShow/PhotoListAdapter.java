/*
 * Binds a list of TakeInfo records to rows of the ps_mainlist_item layout and lets each row delete
 * its record. getView reuses row views through PhotoListViewHolder. It fills in name, content,
 * minute-truncated time, a state label and a screen-sized image, and attaches a
 * DeleteClickListener for the row. A delete goes from deletePhoto to a DeletePhotoTask on the
 * background executor, which hands this adapter's handler to the connection. DeleteResultHandler
 * then removes the row and refreshes. The list, activity, request map and handler are
 * package-private, and those helper classes read them directly.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.photoShow.TakeInfo;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.common.thread.pool.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;

public class PhotoListAdapter extends BaseAdapter{

	/**
	 * Raw list held by reference; every read casts entries to TakeInfo, so another type fails with
	 * ClassCastException at bind or delete.
	 */
	List takeInfos;
	Activity activity;
	/**
	 * One map reused by every delete request; DeletePhotoTask overwrites its take_pic_id before
	 * each call.
	 */
	HashMap requestParams = new HashMap();
	
	public PhotoListAdapter(List takeInfos, Activity activity) {
		this.takeInfos = takeInfos;
		this.activity = activity;
	}
	//处理删除结果的Handler。
	Handler handler = new DeleteResultHandler(this);
	
	/**
	 * 异步删除照片信息。
	 * @param position
	 */
	public void deletePhoto(int position) {
		// Returns at once; the network delete runs on the shared executor.
		BackgroundExecutor.getInstance().execute(new DeletePhotoTask(this, position));
	}
	
	@Override
	public int getCount() {
		return takeInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return takeInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when a row is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoListViewHolder viewHolder;
		// Only a new view is inflated and searched for children; a recycled view already carries
		// its holder in its tag.
		if (convertView == null) {
			viewHolder = new PhotoListViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.ps_mainlist_item, null);
			viewHolder.headImage = (ImageView)convertView.findViewById(R.id.imageView_head);
			viewHolder.contentImage = (ImageView) convertView.findViewById(R.id.imageView_url);
			viewHolder.nameText =  (TextView) convertView.findViewById(R.id.textView_name);
			viewHolder.contentText =  (TextView) convertView.findViewById(R.id.textView_content);
			viewHolder.timeText = (TextView)convertView.findViewById(R.id.textView_time);
			viewHolder.stateText = (TextView)convertView.findViewById(R.id.textView_state);
			viewHolder.deleteText = (TextView)convertView.findViewById(R.id.textView_del);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PhotoListViewHolder)convertView.getTag();
		}
		
		//设置头像。
		ImageLoaderHelper.getImageLoader().displayImage(
			AppConfig.getCurrentUser(activity).getPic(),
			viewHolder.headImage,
			ImageLoaderHelper.getUserHeadOptions());
		
		viewHolder.nameText.setText(((TakeInfo)takeInfos.get(position)).getUname());
		viewHolder.contentText.setText(((TakeInfo)takeInfos.get(position)).getT_content());
		viewHolder.timeText.setText(
			TimeUtils.truncateToMinute(((TakeInfo)takeInfos.get(position)).getT_time()));
		// The pending look is applied first, then state "2" or "3" overrides it; any other value
		// keeps it. Resetting all three properties on each bind stops a recycled row keeping the
		// previous row's state.
		viewHolder.stateText.setText(" 待处理");
		viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.ps_list_state1));
		viewHolder.stateText.setCompoundDrawablesWithIntrinsicBounds(
			activity.getResources().getDrawable(R.drawable.ps_state1), null, null, null);
		// getT_state must not return null here, since equals is called on it.
		if(((TakeInfo)takeInfos.get(position)).getT_state().equals("2")) {
			viewHolder.stateText.setText(" 正在处理");
			viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.ps_list_state1));
			viewHolder.stateText.setCompoundDrawablesWithIntrinsicBounds(
				activity.getResources().getDrawable(R.drawable.ps_state1), null, null, null);
		}
		if(((TakeInfo)takeInfos.get(position)).getT_state().equals("3")) {
			viewHolder.stateText.setText(" 已处理");
			viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.ps_list_state3));
			viewHolder.stateText.setCompoundDrawablesWithIntrinsicBounds(
				activity.getResources().getDrawable(R.drawable.ps_state3), null, null, null);
		}
		
		RelativeLayout.LayoutParams params =
			(RelativeLayout.LayoutParams)viewHolder.contentImage.getLayoutParams();
		// Width is screen width minus 90dp. For example, 1080 px at density 3 gives 1080 − 270 =
		// 810, and height 810*3/4 = 607 px for a 4:3 image. Only the height is written back.
		int width = (int) (activity.getResources().getDisplayMetrics().widthPixels
			- 90.0f * activity.getResources().getDisplayMetrics().density);
		int height = width * 3 / 4;
		params.height = height;
		viewHolder.contentImage.setLayoutParams(params);
		ImageLoaderHelper.getDefaultImageLoader().displayImage(
			((TakeInfo) takeInfos.get(position)).getPic_url(),
			viewHolder.contentImage,
			ImageLoaderHelper.getLogoOptions());
		
		// A fresh listener on each bind so a recycled row deletes the position it now shows.
		viewHolder.deleteText.setOnClickListener(new DeleteClickListener(this, position));
		return convertView;
	}

}
