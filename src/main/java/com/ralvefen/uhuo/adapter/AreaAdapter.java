/*
 * List adapter that shows one Area name per row and reuses rows through a ViewHolder tag. For a
 * new row, getView inflates check_zone_item and stores its name TextView in a holder; for a
 * recycled row it takes the view back from the tag. It then sets the area name. setAreas replaces
 * the whole list, and getItem and getItemId both return the position rather than the element.
 */
package com.ralvefen.uhuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.ui.tools.ViewHolder;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {

	public AreaAdapter(Context context) {
		super();
		this.context = context;
	}

	private Context context;
	private ArrayList areas = new ArrayList();
	/**
	 * Points at the row currently being bound; getView reassigns it on every call, so it is only
	 * valid during that call.
	 */
	private TextView nameView;

	public ArrayList getAreas() {
		return areas;
	}

	public void setAreas(ArrayList areas) {
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Area; the Area itself comes from getAreas().
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so the item root's layout params are not applied.
			convertView = mInflater.inflate(R.layout.check_zone_item, null);
			nameView = (TextView) convertView
					.findViewById(R.id.check_zone_item_name);

			holder.setNameView(nameView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

			nameView = holder.getNameView();
		}

		// Skips a null list or a position past its end; such a row keeps its old text, which for a
		// recycled row is the previous name.
		if (areas != null && areas.size() > position) {
			Area area = (Area) areas.get(position);
			nameView.setText(area.getAreaname());
		}

		return convertView;
	}

}
