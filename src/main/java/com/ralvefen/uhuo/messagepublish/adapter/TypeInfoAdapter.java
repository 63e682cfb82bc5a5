/*
 * Adapts a list of TypeInfo items to spinner rows that show only each type's name. Each row is
 * inflated once, with its text view cached in an UpdateDialogViews tag for reuse.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class TypeInfoAdapter extends BaseAdapter {
	private ArrayList items = new ArrayList();
	private Context context;
	/**
	 * Text view of the row being bound, replaced on each getView call.
	 */
	private TextView nameView;
	public TypeInfoAdapter(Context context)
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
		// Returns the position itself, not the TypeInfo at that position.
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
			convertView = inflater.inflate(R.layout.spiner_item, null);
			nameView = (TextView) convertView.findViewById(R.id.error_message);
			views.setTitleText(nameView);	
			convertView.setTag(views);
		} else {
			UpdateDialogViews views = (UpdateDialogViews) convertView.getTag();
			nameView = views.getTitleText();
		}
		// A position past the list end keeps the recycled row's old text.
		if (items != null && items.size() > position) {
			String text=((TypeInfo)items.get(position)).getType_name();
			// A name equal to the text "null" shows as empty; a null name throws, since equals is
			// called on it.
			nameView.setText(text .equals("null") ? "" : text);
		}
		return convertView;
	}
}
