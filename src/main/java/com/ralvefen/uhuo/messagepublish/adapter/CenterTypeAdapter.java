/*
 * Adapts a list of CenterType items to grid cells showing each type's name and picture. getView
 * inflates a cell once, stores its icon and name views in an UpdateDialogViews tag, and reads them
 * back from recycled cells. setItems swaps the whole list and does not notify, so callers must
 * call notifyDataSetChanged themselves.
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
import com.ralvefen.uhuo.bean.messagepullbean.CenterType;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class CenterTypeAdapter extends BaseAdapter {
	private ArrayList items = new ArrayList();
	private Context context;
	/**
	 * Hold the views of the cell being bound; every getView call overwrites them.
	 */
	private ImageView iconView;
	private TextView nameView;
	public CenterTypeAdapter(Context context)
	{
		this.context = context;
	}
	public ArrayList getItems() {
		return items;
	}
	public void setItems(ArrayList items) {
		// Keeps the caller's list itself, so the caller's later changes show up after a notify; a
		// null list makes getCount throw.
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position, not the CenterType; read the element through getItems.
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
			convertView = inflater.inflate(R.layout.pm_grid_item, null);
			iconView = (ImageView) convertView
					.findViewById(R.id.pm_item_image);
			views.setIconImage(iconView);
			nameView = (TextView) convertView.findViewById(R.id.pm_item_name);
			views.setTitleText(nameView);	
			convertView.setTag(views);
		} else {
			UpdateDialogViews views = (UpdateDialogViews) convertView.getTag();
			iconView = views.getIconImage();
			nameView = views.getTitleText();
		}
		// A position past the list end leaves a recycled cell showing its old content.
		if (items != null && items.size() > position) {
			CenterType type = (CenterType) items.get(position);
			nameView.setText(type.getType_name());
			ImageLoaderHelper
			.getDefaultImageLoader()
			.displayImage(type.getType_pic(),
						iconView,
						ImageLoaderHelper.getLogoOptions());
		}
		return convertView;
	}
}
