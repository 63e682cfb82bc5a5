/*
 * List adapter that shows one City name per row using the check_city_item layout, and reuses rows
 * through a ViewHolder tag. For a new row, getView inflates the layout and stores its
 * checkcity_item_name view in a holder; for a recycled row it takes the view back from the tag. It
 * then sets getCityname. getItem and getItemId return the position rather than the City.
 */
package com.ralvefen.uhuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.ui.tools.ViewHolder;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

	public CityAdapter(Context context) {
		super();
		this.context = context;
	}

	public ArrayList getCities() {
		return cities;
	}

	public void setCities(ArrayList cities) {
		this.cities = cities;
	}

	private Context context;
	/**
	 * Public and also reached through its getter and setter, so outside code can replace it
	 * directly; getCount reads it on every call.
	 */
	public ArrayList cities = new ArrayList();
	/**
	 * Reassigned on every getView call, so it is only valid for the row being bound.
	 */
	private TextView nameView;

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the City element.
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
			convertView = mInflater.inflate(R.layout.check_city_item, null);

			nameView = (TextView) convertView
					.findViewById(R.id.checkcity_item_name);

			holder.setNameView(nameView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			nameView = holder.getNameView();
		}

		// Skips a null list or an out-of-range position; a recycled row then keeps its previous
		// city name.
		if (cities != null && cities.size() > position) {

			City city = (City) cities.get(position);
			nameView.setText(city.getCityname());
		}

		return convertView;
	}

}
