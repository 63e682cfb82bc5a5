/*
 * List adapter that shows one Community name per row through check_zone_item and reuses rows
 * through a ViewHolder tag. For a new row, getView inflates the layout and stores its name view in
 * a holder; for a recycled row it takes the view back from the tag. It then sets getCommunityname.
 * setCommunities replaces the whole list, and getItem and getItemId return the position rather
 * than the element.
 */
package com.ralvefen.uhuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;
import com.ralvefen.uhuo.ui.tools.ViewHolder;

import java.util.ArrayList;

public class CommunityAdapter extends BaseAdapter {

	public CommunityAdapter(Context context) {
		super();
		this.context = context;
	}

	public ArrayList getCommunities() {
		return communities;
	}

	public void setCommunities(ArrayList communities) {
		this.communities = communities;
	}

	private ArrayList communities = new ArrayList();
	private Context context;
	/**
	 * Reassigned on every getView call, so it only points at the row being bound during that call.
	 */
	private TextView nameView;

	@Override
	public int getCount() {
		return communities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Community; the element comes from getCommunities().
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

		// Skips a null list or an out-of-range position; a recycled row then keeps the previous
		// community name.
		if (communities != null && communities.size() > position) {
			Community community = (Community) communities.get(position);
			nameView.setText(community.getCommunityname());
		}

		return convertView;
	}
}
