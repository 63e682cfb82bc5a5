/*
 * Binds issues to grid rows showing picture, content, name, time, reply and collect counts and a
 * money icon, and wires each row's collect button. A tap on that button runs CollectClickListener,
 * which starts CollectRunnable to send the request, and the reply comes back to the one
 * CollectHandler the adapter holds. The row's position travels from getView to the runnable
 * through the collect button's tag.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class IssueGridAdapter extends BaseAdapter {

	Context context;
	ArrayList issues = new ArrayList();
	
	public ArrayList getIssues() {
		return issues;
	}

	public void setIssues(ArrayList issues) {
		this.issues = issues;
	}

	/**
	 * Created with the adapter, so it is bound to the looper of the thread that builds the adapter
	 * and is shared by every row's collect request.
	 */
	Handler handler=new CollectHandler(this);
	public IssueGridAdapter(Context context,ArrayList issues){
		// A null list keeps the empty default, so getCount never sees null from this constructor.
		if(issues!=null)
		{
			this.issues=issues;
		}
		
		this.context = context;
	}

	@Override
	public int getCount() {
		return issues.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	private ImageView image;
	private TextView titleText;
	private TextView nameText;
	private TextView timeText;
	private Button collectButton;
	private Button replyButton;
	private ImageView moneyImage;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UpdateDialogViews holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
			holder = new UpdateDialogViews();
			image = (ImageView) convertView.findViewById(R.id.image);
			holder.setIconImage(image);
			titleText = (TextView) convertView.findViewById(R.id.title);
			holder.setTitleText(titleText);
			nameText = (TextView) convertView.findViewById(R.id.name);
			holder.setMessageText(nameText);
			timeText = (TextView) convertView.findViewById(R.id.time);
			holder.setVersionText(timeText);
			moneyImage = (ImageView) convertView.findViewById(R.id.iv_money);
			holder.setCloseImage(moneyImage);
			replyButton = (Button) convertView.findViewById(R.id.btn1);
			holder.setCancelButton(replyButton);
			collectButton = (Button) convertView.findViewById(R.id.btn2);
			holder.setConfirmButton(collectButton);
	
			collectButton.setTag(Integer.valueOf(position));
			convertView.setTag(holder);
		}
		else
		{
			holder=(UpdateDialogViews) convertView.getTag();
			image=holder.getIconImage();
			titleText=holder.getTitleText();
			nameText=holder.getMessageText();
			timeText=holder.getVersionText();
			moneyImage=holder.getCloseImage();
			replyButton=holder.getCancelButton();
			collectButton=holder.getConfirmButton();
			// Set on both paths so a recycled button reports the position it shows now, which
			// CollectRunnable reads when tapped.
			collectButton.setTag(Integer.valueOf(position));
		}
	
		if(issues != null && issues.size()>position){
			Issue issue = (Issue)issues.get(position);
			titleText.setText(issue.getThing_content());
			nameText.setText(issue.getIssue_name());
			if(issue.getLast_issue_time()!=null)
			{
				// The time is followed by a tab and a ">>" marker.
				timeText.setText(String.valueOf(issue.getLast_issue_time())+"\t >>");
			}
			replyButton.setText(issue.getReply_count());
			collectButton.setText(issue.getCollect_count());
			ImageLoaderHelper.getDefaultImageLoader().displayImage(issue.getThing_pic(),image,ImageLoaderHelper.getLogoOptions());
			String free = issue.getIs_free();
			// Flag 2 shows the money icon; flag 1, any other number, or a missing, empty or "null"
			// flag hides it, and non-numeric text makes parseInt throw NumberFormatException.
			moneyImage.setVisibility(View.GONE);
			if(free != null && !free.equals("") && !free.equals("null")){
				int fr = Integer.parseInt(free);
				if(fr == 1){
					moneyImage.setVisibility(View.GONE);
				}else if(fr == 2){
					moneyImage.setVisibility(View.VISIBLE);
				}
			}		
		}
			
    	// A new listener is attached on every bind and replaces the button's previous one.
    	collectButton.setOnClickListener(new CollectClickListener(this));
		
		return convertView;
	}
}
