/*
 * Adapts a list of PublishMessage items to activity rows with a picture, name, time, description
 * and a fixed publisher label. getView inflates each row once and caches its five views in an
 * UpdateDialogViews tag, then reads them back on reuse. setItems swaps the list without notifying
 * the view.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class WeekendActivityAdapter extends BaseAdapter {
	private ArrayList items = new ArrayList();
	private Context context;
	/**
	 * Views of the row being bound; each getView call reassigns all five.
	 */
	private ImageView imageView;
	private TextView nameView;
	private TextView timeView;
	private TextView contentView;
	private TextView publisherView;
	public WeekendActivityAdapter(Context context)
	{
		this.context = context;
	}
	public ArrayList getItems() {
		return items;
	}
	public void setItems(ArrayList items) {
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			UpdateDialogViews views = new UpdateDialogViews();
			convertView = inflater.inflate(R.layout.pm_weedend_item, null);
			imageView = (ImageView) convertView
					.findViewById(R.id.weedend_item_image);
			views.setIconImage(imageView);
			nameView = (TextView) convertView.findViewById(R.id.weedend_item_name);
			views.setTitleText(nameView);	
			timeView = (TextView) convertView.findViewById(R.id.weedend_item_activityTime);
			// The holder's slots are reused by position rather than meaning: message holds the
			// time, version the description and size the publisher.
			views.setMessageText(timeView);	
			contentView=(TextView) convertView.findViewById(R.id.weedend_item_discribe);
			views.setVersionText(contentView);
			publisherView=(TextView) convertView.findViewById(R.id.weedend_item_pubpeople);
			views.setSizeText(publisherView);
			
			convertView.setTag(views);
		} else {
			UpdateDialogViews views = (UpdateDialogViews) convertView.getTag();
			imageView = views.getIconImage();
			nameView = views.getTitleText();
			timeView=views.getMessageText();
			contentView=views.getVersionText();
			publisherView=views.getSizeText();
		}
		if (items != null && items.size() > position) {
			PublishMessage message = (PublishMessage) items.get(position);
			nameView.setText(message.getP_name());
			// The time follows the label with no separator; a null time shows as the text "null".
			timeView.setText("活动时间"+message.getP_time());
			String springsay=message.getP_content();
			// Each "##" becomes the system line separator, so "a##b" shows on two lines; a null
			// content throws here.
			springsay=springsay.replaceAll("##", System.getProperty("line.separator"));
			contentView.setText(springsay);
			// The same publisher text appears on every row and does not come from the message.
			publisherView.setText("发起人:示例组织");
			// Loads the picture with the user head options rather than the logo options that
			// CenterTypeAdapter uses.
			ImageLoaderHelper
			.getImageLoader()
			.displayImage(message.getP_pic(),
					imageView,
					ImageLoaderHelper.getUserHeadOptions());
		}
		return convertView;
	}
}
