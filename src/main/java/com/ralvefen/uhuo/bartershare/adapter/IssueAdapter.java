/*
 * Lists issues with a head image, the issue content as title and the unread reply count, reusing
 * recycled row views through an UpdateDialogViews holder.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class IssueAdapter extends BaseAdapter {
	private Context context;
	private ArrayList issues=new ArrayList<>();
	/**
	 * These fields point at the views of the row being bound and are overwritten by every getView
	 * call, so they mean nothing outside one call.
	 */
	private ImageView headImage;
	private TextView titleText;
	private TextView numText;

	public IssueAdapter(Context context)
	{
		this.context=context;
	}
	
	public void setIssues(ArrayList issues)
	{
		// The list is replaced by reference; rows change on screen only after notifyDataSetChanged
		// is called.
		this.issues=issues;
	}
	
	@Override
	public int getCount() {
		return issues.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the issue at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UpdateDialogViews holder;
		if (convertView == null) {
			holder = new UpdateDialogViews();
			convertView = LayoutInflater.from(context).inflate(R.layout.bs_mes_item, parent, false);
			headImage = (ImageView) convertView.findViewById(R.id.bs_mes_item_head);
			holder.setIconImage(headImage);
			titleText = (TextView) convertView.findViewById(R.id.bs_mes_item_title);
			holder.setTitleText(titleText);
			numText = (TextView) convertView.findViewById(R.id.bs_mes_item_num);
			holder.setMessageText(numText);
			convertView.setTag(holder);
		}
		else
		{
			// A recycled row gets its views back from the holder stored in its tag, avoiding
			// findViewById lookups.
			holder=(UpdateDialogViews) convertView.getTag();
			headImage=holder.getIconImage();
			titleText=holder.getTitleText();
			numText=holder.getMessageText();
		}
		
		if(issues != null && issues.size()>position){
			Issue issue = (Issue)issues.get(position);
			titleText.setText(issue.getThing_content());
			numText.setText(issue.getReply_unread_count());
			ImageLoaderHelper.getImageLoader().displayImage(issue.getThing_pic(), headImage,ImageLoaderHelper.getUserHeadOptions());
		}
		
		return convertView;
	}
}
