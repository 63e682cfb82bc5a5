/*
 * Shows one post's detail screen. It reads a SubType and a post id from the launching Intent,
 * builds the header and an empty reply list, then shows a loading dialog and runs
 * AnswerStatusUpdater on a background thread with this activity. showDetail fills in the issuer,
 * the date and the content, and switches between the no-reply layout and the reply list. The
 * handler, adapter, dialog and post id are package-private, so other types in this package can
 * reach them.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.beanFinancial.PostDetail;
import com.ralvefen.uhuo.bean.beanFinancial.SubType;
import com.ralvefen.uhuo.financemanager.adapter.ReplyAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

@SuppressLint("HandlerLeak")
public class FM_AnswerInfo extends LoginCheckActivity implements View.OnClickListener {
	private SubType subType;
	String postId;
	private TextView titleText;// 标题
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView rightImage;
	private TextView nameTimeText;
	private TextView messageText;
	private LinearLayout noReplyLayout;
	private ListView replyList;
	ReplyAdapter adapter;
	Dialog loadingDialog;
	/**
	 * Built when the field is initialised, before onCreate runs, and bound to the thread that
	 * creates the activity.
	 */
	Handler handler = new AnswerInfoHandler(FM_AnswerInfo.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_answerinfo_ui);
		// Both extras are optional; a missing one leaves its field null.
		if (getIntent() != null) {
			if (getIntent().hasExtra("subtype")) {
				subType = (SubType) getIntent().getSerializableExtra("subtype");
			}
			if (getIntent().hasExtra("postid")) {
				postId = getIntent().getStringExtra("postid");
			}

		}
		// Has to come after setContentView, because every findViewById lookup in initViews
		// searches that layout; initViews then starts loadData itself.
		initViews();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.head_title);
		// The layout's own title text stays in place when the sub name is null.
		if (subType.getSub_name() != null) {
			titleText.setText(subType.getSub_name());
		}
		leftButton = (LinearLayout) findViewById(R.id.left);
		rightImage = (ImageView) findViewById(R.id.right_image);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageDrawable(getResources().getDrawable(
				R.drawable.rightmenubtn));
		rightButton = (RelativeLayout) findViewById(R.id.right);
		nameTimeText = (TextView) findViewById(R.id.fm_answerinfo_name_time);
		messageText = (TextView) findViewById(R.id.fm_answerinfo_mes);
		noReplyLayout = (LinearLayout) findViewById(R.id.fm_answerinfo_no);
		replyList = (ListView) findViewById(R.id.fm_answerinfo_lv);
		// 添加点击事件
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		
		// The adapter is attached while still empty and before loadData starts the background
		// work, so the list already has an adapter.
		adapter=new ReplyAdapter(FM_AnswerInfo.this);
		replyList.setAdapter(adapter);
		loadData();
	}
	
	 public void loadData()
	    {
	    	// Each call creates a new dialog and overwrites the reference. The dialog is shown
	    	// before the thread starts, so it is visible for the whole background run.
	    	loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
			loadingDialog.show();
	    	new Thread(new AnswerStatusUpdater(FM_AnswerInfo.this)).start();
	    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			FM_AnswerInfo.this.finish();
			break;
		// The right button also routes here, but its id has no case, so its clicks do nothing.
		default:
			break;
		}
	}
	
	/**
	 * A null reply info shows the no-reply layout and hides the list; any non-null value shows the
	 * list. The issue time must be at least 10 characters long, or subSequence throws. Example:
	 * for a 16-character time string, only characters 0 to 9 are shown after the issuer name and
	 * two spaces.
	 */
	final void showDetail(PostDetail detailpost) {
		if(detailpost.getReplyinfo()==null){
			noReplyLayout.setVisibility(View.VISIBLE);
			replyList.setVisibility(View.GONE);
		}
		else{
			noReplyLayout.setVisibility(View.GONE);
			replyList.setVisibility(View.VISIBLE);
		}
		nameTimeText.setText(detailpost.getIssuer_name() + "  "
				+ detailpost.getIssue_time().subSequence(0, 10));
		messageText.setText(detailpost.getContent());
	}
}
