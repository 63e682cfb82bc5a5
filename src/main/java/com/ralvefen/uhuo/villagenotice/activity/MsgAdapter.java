/*
 * Binds a list of MsgInfo messages to rows that show title, relative send time, content and an
 * optional selection checkbox. A row's checkbox is visible when the item's isShow is "1" and
 * checked when its isChick is "1". Each bound checkbox carries its position as a tag and a
 * CheckChangeListener, which flips isChick and notifies the hosting activity.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.myMessage.MsgInfo;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

import java.util.ArrayList;

public class MsgAdapter extends BaseAdapter {
	Context context;

	public MsgAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Raw list of MsgInfo objects; callers replace it through setItems and then call
	 * notifyDataSetChanged.
	 */
	ArrayList items = new ArrayList();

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewHolder holder;
		// Rows are recycled: a new row is inflated and its child views are cached in a ViewHolder
		// tag, otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(
					R.layout.vn_villagenotice_main_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.message_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.message_content);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// A position past the end of items leaves the recycled row's old content in place.
		if (items != null && items.size() > position) {
			holder.titleView.setText(((MsgInfo) items.get(position)).getName());
			if (((MsgInfo) (items.get(position))).getContent() != null) {
				// "##" in content marks a line break and is replaced with the platform line
				// separator.
				String content = ((MsgInfo) items.get(position)).getContent() == null ? ""
						: ((MsgInfo) items.get(position)).getContent()
								.replaceAll("##", System.getProperty("line.separator"));
				holder.contentView.setText(content);
			}
			holder.timeView.setText(TimeUtils
					.formatRelativeDate(((MsgInfo) items.get(position))
							.getSendtime()));
			// Hidden by default and shown again only for isShow "1", so a recycled row never keeps
			// a stale visible checkbox.
			holder.checkBox.setVisibility(View.GONE);
			if ((((MsgInfo) items.get(position)).getIsShow()).equals("1")) {
				holder.checkBox.setVisibility(View.VISIBLE);
			}
			// The listener is detached before setChecked so restoring a recycled row's state does
			// not fire CheckChangeListener and flip isChick a second time.
			holder.checkBox.setOnCheckedChangeListener(null);
			if ((((MsgInfo) items.get(position)).getIsChick()).equals("1"))
				holder.checkBox.setChecked(true);
			else
				holder.checkBox.setChecked(false);
			// CheckChangeListener reads this tag back to find the item.
			holder.checkBox.setTag(Integer.valueOf(position));
			holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
		}
		return convertView;
	}
}
