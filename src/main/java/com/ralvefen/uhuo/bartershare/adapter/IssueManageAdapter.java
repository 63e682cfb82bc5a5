/*
 * Binds the user's own issues to grid rows that hide the reply and collect buttons and show edit
 * and close buttons, plus a money icon and a state badge. Edit taps go to EditClickListener, which
 * opens the publish screen; close taps go to CloseClickListener, whose own CloseHandler removes
 * the issue from this adapter's list and redraws once the server reports success. Both listeners
 * find their row through the button's tag, which getView refreshes on every bind.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.content.Context;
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

public class IssueManageAdapter extends BaseAdapter {

	Context context;
	ArrayList issues = new ArrayList();

	public ArrayList getIssues() {
		return issues;
	}

	public void setIssues(ArrayList issues) {
		this.issues = issues;
	}

	public IssueManageAdapter(Context context,ArrayList issues){
		// A null list keeps the empty default list.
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
		// Returns the position itself; the listeners read the issue from issues directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	private ImageView image;
	private TextView titleText;
	private TextView nameText;
	private ImageView moneyImage;
	private TextView timeText;
	private Button editButton;
	private Button closeButton;
	private ImageView checkImage;
	private Button hiddenButton;
	/**
	 * The view fields point at the row being bound and are overwritten by every getView call.
	 */
	private Button hiddenButton2;
	
	/**
	 * Position of the last edit tap, set and read by EditClickListener.
	 */
	int position;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UpdateDialogViews holder;

		if (convertView == null) {

			// The same grid_item layout as IssueGridAdapter; btn1 and btn2 are hidden here while
			// btn3 and btn4 serve as edit and close.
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
			checkImage = (ImageView) convertView.findViewById(R.id.iv_check);
			holder.setArrowImage(checkImage);
			hiddenButton = (Button) convertView.findViewById(R.id.btn1);
			holder.setCancelButton(hiddenButton);
			// Hidden only when the row is first inflated; recycled rows keep this visibility
			// because nothing here shows these buttons again.
			hiddenButton.setVisibility(View.GONE);
			hiddenButton2 = (Button) convertView.findViewById(R.id.btn2);
			holder.setConfirmButton(hiddenButton2);
			hiddenButton2.setVisibility(View.GONE);
			editButton = (Button) convertView.findViewById(R.id.btn3);
			editButton.setTag(Integer.valueOf(position));
			editButton.setVisibility(View.VISIBLE);
			holder.setUpdateButton(editButton);
			closeButton = (Button) convertView.findViewById(R.id.btn4);
			closeButton.setVisibility(View.VISIBLE);
			holder.setLaterButton(closeButton);
			closeButton.setTag(Integer.valueOf(position));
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
			checkImage=holder.getArrowImage();
			hiddenButton=holder.getCancelButton();
			hiddenButton2=holder.getConfirmButton();
			editButton=holder.getUpdateButton();
			closeButton=holder.getLaterButton();
			// Tags are refreshed on recycled rows so the edit and close listeners read the
			// position this row shows now, not the one it was inflated for.
			editButton.setTag(Integer.valueOf(position));
			closeButton.setTag(Integer.valueOf(position));
		}
		
		if(issues != null && issues.size()>position){
			Issue issue = (Issue)issues.get(position);
			titleText.setText(issue.getThing_content());
			nameText.setText(issue.getIssue_name());
			if(issue.getLast_issue_time()!=null)
			{
				timeText.setText(String.valueOf(issue.getLast_issue_time()));
			}
			ImageLoaderHelper.getDefaultImageLoader().displayImage(issue.getThing_pic(),image,ImageLoaderHelper.getLogoOptions());
			String free = issue.getIs_free();
			// Flag 1 hides the money icon and 2 shows it. Any other value, or a missing, empty or
			// "null" flag, hides the icon. Non-numeric text makes parseInt throw
			// NumberFormatException.
			moneyImage.setVisibility(View.GONE);
			if(free != null && !free.equals("") && !free.equals("null")){
				int fr = Integer.parseInt(free);
				if(fr == 1){
					moneyImage.setVisibility(View.GONE);
				}else if(fr == 2){
					moneyImage.setVisibility(View.VISIBLE);
				}
			}
			// State 1 shows the success badge and state 2 the waiting badge. Any other value
			// hides the badge, and non-numeric text throws NumberFormatException.
			String state = issue.getIssue_state();
			// Hidden first so a recycled row does not keep a badge from an earlier issue.
			checkImage.setVisibility(View.GONE);
			if(state != null && !state.equals("") && !state.equals("null")){
				int st = Integer.parseInt(state);
				if(st == 1){
					checkImage.setVisibility(View.VISIBLE);
					// The badge drawable is set as the view's background, not as its image source.
					checkImage.setBackgroundResource(R.drawable.barter_share_success);
				}
				else if(st == 2) {
					checkImage.setBackgroundResource(R.drawable.barter_share_waiting);
					checkImage.setVisibility(View.VISIBLE);
				}
			}		
		}
		
    	// New listeners are attached on every bind; each CloseClickListener also builds its own
    	// CloseHandler, so a close reply goes to the handler of the listener that was tapped.
    	editButton.setOnClickListener(new EditClickListener(this));
    	
    	closeButton.setOnClickListener(new CloseClickListener(this));
		
		return convertView;
	}
}
