/*
 * Shows responses as rows that are either a main post or a reply, chosen by each response's
 * is_main flag. Each row's views are kept in an UpdateDialogViews holder whose slots are named for
 * other kinds of views, so the inflate path and the recycle path must use the same setter and
 * getter pairs.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.thingbean.Response;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class ResponseAdapter extends BaseAdapter {
	/**
	 * Starts empty; getCount reports its size.
	 */
	private ArrayList responses = new ArrayList<>();
	private Context context;
	
	private RelativeLayout mainLayout;
	private ImageView image;
	private TextView mainName;
	private TextView mainTime;
	private TextView extraText;
	private TextView mainContent;
	private RelativeLayout replyLayout;
	private ImageView replyLogo;
	private TextView replyName;
	private TextView replyTime;
	private TextView peopleName;
	private TextView replyContent;
	private ImageView goodPic;
	private TextView goodText;

	public ResponseAdapter(Context context) {
		this.context=context;
	}

	@Override
	public int getCount() {
		return responses.size();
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
		// The inflater is fetched from the system service on every call.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		UpdateDialogViews holder;
		if (convertView == null) {
			holder = new UpdateDialogViews();
			
			
			convertView = inflater.inflate(R.layout.message_item, null);
			// Pairs used here must match those read back below: replyName goes in the progress
			// text slot, replyTime in the state text slot, peopleName in the percent slot,
			// replyContent in the time text slot and goodText in the speed text slot.
			holder.setSizeText(mainContent);
			replyLayout = (RelativeLayout) convertView.findViewById(R.id.mes_repaly_layout);
			holder.setBottomLayout(replyLayout);
			replyLogo = (ImageView) convertView.findViewById(R.id.mes_repaly_Logo);
			holder.setCloseImage(replyLogo);
			replyName = (TextView) convertView.findViewById(R.id.mes_repaly_name);
			holder.setProgressText(replyName);
			replyTime = (TextView) convertView.findViewById(R.id.mes_repaly_time);
			holder.setStateText(replyTime);
			peopleName = (TextView) convertView.findViewById(R.id.mes_repaly_peopleName);;
			holder.setPercentText(peopleName);
			replyContent = (TextView) convertView.findViewById(R.id.mes_repaly_message);
			holder.setTimeText(replyContent);
			goodPic = (ImageView) convertView.findViewById(R.id.mes_good_pic);
			holder.setArrowImage(goodPic);
			goodText = (TextView) convertView.findViewById(R.id.mes_good_text);
			holder.setSpeedText(goodText);
			convertView.setTag(holder);
		}
		else
		{
			// A recycled row takes all its views from the holder, including the main post views
			// read through getTopLayout, getIconImage, getTitleText, getMessageText,
			// getVersionText and getSizeText.
			holder=(UpdateDialogViews) convertView.getTag();
			mainLayout = holder.getTopLayout();
			image=holder.getIconImage();
			mainName=holder.getTitleText();
			mainTime=holder.getMessageText();
			extraText=holder.getVersionText();
			mainContent=holder.getSizeText();
			replyLayout = holder.getBottomLayout();
			replyLogo = holder.getCloseImage();
			replyName = holder.getProgressText();
			replyTime = holder.getStateText();
			peopleName = holder.getPercentText();
			replyContent = holder.getTimeText();
			goodPic = holder.getArrowImage();
			goodText = holder.getSpeedText();
			
		}
		
		if(responses != null && responses.size()>position){
			Response response = (Response)responses.get(position);
			if(response.getIs_main()!=null){
				
				// Flag 1 shows the main post layout and hides the reply layout, 2 does the
				// reverse, and any other number leaves both as they were; a null flag skips
				// binding and non-numeric text makes parseInt throw NumberFormatException.
				switch (Integer.parseInt(response.getIs_main())) {
				case 1:
					mainLayout.setVisibility(View.VISIBLE);
					replyLayout.setVisibility(View.GONE);
					mainName.setText(response.getResponse_uname());
					// The formatted time is followed by 发布, "published"; replies below use 回复,
					// "reply".
					mainTime.setText(TimeUtils.parseTimeMillis(response.getResponse_time())+"发布");
					mainContent.setText(response.getContext());
					
					break;
				case 2:
					mainLayout.setVisibility(View.GONE);
					replyLayout.setVisibility(View.VISIBLE);
					replyName.setText(response.getResponse_uname());
					replyTime.setText(TimeUtils.parseTimeMillis(response.getResponse_time())+"回复");
					replyContent.setText(response.getContext());
					break;
				default:
					break;
				}
			}
			
		}
		return convertView;
	}

}
