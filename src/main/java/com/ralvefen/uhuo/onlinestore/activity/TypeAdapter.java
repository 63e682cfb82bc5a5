/*
 * Lists product type names for the store goods page, one pop_item row per TypeInfo. Rows are
 * recycled: a new row stores its title TextView in an UpdateDialogViews tag, and a reused row
 * takes it back from that tag.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;
import java.util.List;

class TypeAdapter extends BaseAdapter {
	final AS_OnlineStore_goods store;
	private TextView te;
	private Context context;
	List<TypeInfo> typeList = new ArrayList<TypeInfo>();
	Seller defaultSeller = new Seller();
	Seller seller;

	public TypeAdapter(AS_OnlineStore_goods store,Context context, Seller seller) {
		this.store = store;
		this.context = context;
		this.seller = seller;
	}

	/**
	 * The list is swapped without a redraw; callers must call notifyDataSetChanged afterwards.
	 */
	public void setTypeList(List<TypeInfo> types) {
		this.typeList = types;
	}

	@Override
	public int getCount() {
		return typeList.size();
	}

	@Override
	public Object getItem(int id) {
		// Returns the position itself, not the TypeInfo at that position.
		return id;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		UpdateDialogViews views;
		if (view == null) {
			views = new UpdateDialogViews();
			view = inflater.inflate(R.layout.pop_item, null);
			te = (TextView) view.findViewById(R.id.pop_text);
			views.setTitleText(te);
			view.setTag(views);
		} else {
			views = (UpdateDialogViews) view.getTag();
			te = views.getTitleText();
		}
			// If the list is null or shorter than position, a recycled row keeps its old text.
			if (typeList != null&&typeList.size()>position) {
				te.setText(((TypeInfo) typeList.get(position)).getType_name());
			}
		
		return view;

	}

}
