/*
 * List adapter that shows one Bulid name per row through check_zone_item and reuses rows through a
 * ViewHolder tag. For a new row, getView inflates the layout and stores its name TextView in a
 * holder; for a recycled row it takes the view back from the tag. It then sets getBulidname.
 * setBuilds replaces the whole list, and getItem and getItemId return the position rather than the
 * element.
 */
package com.ralvefen.uhuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.ui.tools.ViewHolder;

import java.util.ArrayList;

public class BuildAdapter extends BaseAdapter {

	public BuildAdapter(Context context) {
		super();
		this.context = context;
	}

	private Context context;
	private ArrayList builds = new ArrayList();
	/**
	 * Points at the row being bound; getView reassigns it on every call, so it is only valid
	 * during that call.
	 */
	private TextView nameView;


	/**
	 * Returns the raw field under the type ArrayList<Bulid>, an unchecked conversion.
	 */
	public ArrayList<Bulid> getBuilds() {
		return builds;
	}

	public void setBuilds(ArrayList builds) {
		this.builds = builds;
	}

	@Override
	public int getCount() {
		return builds.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Bulid; the element comes from getBuilds().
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
			convertView = mInflater.inflate(R.layout.check_zone_item, null);
			nameView = (TextView) convertView
					.findViewById(R.id.check_zone_item_name);

			holder.setNameView(nameView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

			nameView = holder.getNameView();
		}

		// Skips a null list or an out-of-range position; a recycled row then keeps its previous
		// name.
		if (builds != null && builds.size() > position) {
			Bulid build = (Bulid)builds.get(position);
			nameView.setText(build.getBulidname());
		}

		return convertView;
	}

}
