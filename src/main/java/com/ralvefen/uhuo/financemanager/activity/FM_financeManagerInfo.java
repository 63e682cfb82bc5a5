/*
 * Lists the posts of one SubType passed in the Intent. onCreate wires a right-side slide menu and
 * a bottom load-more bar, then bindData attaches an empty PostAdapter. It starts two background
 * threads with this activity: UserInfoRunnable, and SubTypePostsRunnable in refresh mode. The menu
 * can open the publish screen for this sub type, start ExpertVerifyRunnable, or open the question
 * and attention screens. Tapping the bottom bar goes through FinanceLoadMoreListener.
 * showBottomLoading shows progress and, 2000 ms later, posts FinishLoadMoreRunnable on
 * bottomHandler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.beanFinancial.SubType;
import com.ralvefen.uhuo.financemanager.adapter.PostAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.SlideHolder;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class FM_financeManagerInfo extends LoginCheckActivity implements View.OnClickListener
{
	private TextView titleText;// 标题
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView rightImage;
	private SlideHolder slideHolder; // SlideHolder对象
	
	private RelativeLayout expertLayout;
	private RelativeLayout askLayout;
	private RelativeLayout myQuestionLayout;
	private RelativeLayout myAttentionLayout;
	private ListView infoList;
	private TextView headName;
	/**
	 * Parts of the bottom load-more bar; showBottomLoading shows the progress bar, hides the
	 * button and sets the "加载中" text.
	 */
	private LinearLayout bottomButton = null;
	ProgressBar bottomProgress = null;
	Button bottomFlashButton = null;
	TextView bottomText = null;
	TextView myQuestionNum;
	TextView myAttentionNum;
	
	SubType subType;
	/**
	 * Package-private, along with the adapter, sub type, counters and bottom widgets, so the
	 * helper types in this package can update them.
	 */
	ArrayList postList = new ArrayList();
	PostAdapter postAdapter;

	/**
	 * Mode codes passed to SubTypePostsRunnable: 1 for a refresh and 2 for loading more. bindData
	 * uses the refresh code.
	 */
	int refreshMode = 1;
	int loadMoreMode = 2;

	/**
	 * bottomHandler schedules FinishLoadMoreRunnable. delayHandler is built with
	 * FinanceInfoStatusHandler; both are bound to the creating thread.
	 */
	Handler bottomHandler = new FinanceInfoHandler(FM_financeManagerInfo.this);
	Handler delayHandler = new FinanceInfoStatusHandler(FM_financeManagerInfo.this);

	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_financeinfo_ui);
		if (getIntent() != null)
		{
			// A missing "subtype" extra leaves subType null, and bindData reads it directly.
			if (getIntent().hasExtra("subtype"))
			{
				subType = (SubType) getIntent().getSerializableExtra("subtype");
			}
		}
		initViews();
		// bindData sets the name and title and starts loading, so it has to follow initViews.
		bindData();
	}

	private void initViews()
	{
		slideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		slideHolder.setSyswidth(widthPixels);
		slideHolder.setDirection(-1);
		// Touch dispatch is turned off while the menu is open, the same as on the finance home
		// screen.
		slideHolder.setDispatchTouchWhenOpened(false);
		headName = (TextView) findViewById(R.id.fm_right_menu_head_name);
		expertLayout = (RelativeLayout) findViewById(R.id.fm_right_menu_expert);
		askLayout = (RelativeLayout) findViewById(R.id.fm_right_menu_askfor);
		myQuestionLayout = (RelativeLayout) findViewById(R.id.fm_right_menu_myquestion);
		myQuestionNum = (TextView) findViewById(R.id.fm_right_menu_myquestion_num);
		myAttentionLayout = (RelativeLayout) findViewById(R.id.fm_right_menu_myattention);
		myAttentionNum = (TextView) findViewById(R.id.fm_right_menu_myattention_num);
		bottomButton = (LinearLayout)findViewById(R.id.list_bottom_btn);
        bottomFlashButton = (Button)findViewById(R.id.list_bottom_btn_flash);
        bottomProgress = (ProgressBar) findViewById(R.id.list_bottom_btn_progress);
        bottomText = (TextView) findViewById(R.id.list_bottom_btn_text);

		titleText = (TextView) findViewById(R.id.head_title);
		leftButton = (LinearLayout) findViewById(R.id.left);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightImage = (ImageView) findViewById(R.id.right_image);
		infoList = (ListView) findViewById(R.id.fm_financeInfo_lv);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageDrawable(getResources().getDrawable(
				R.drawable.rightmenubtn));
		/*点击事件*/
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		askLayout.setOnClickListener(this);
		myQuestionLayout.setOnClickListener(this);
		myAttentionLayout.setOnClickListener(this);
		expertLayout.setOnClickListener(this);
		// The item listener and the load-more listener both receive the activity rather than the
		// data.
		infoList.setOnItemClickListener(new PostItemClickListener(
				FM_financeManagerInfo.this));
		bottomButton
        .setOnClickListener(new FinanceLoadMoreListener(FM_financeManagerInfo.this));
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		switch (v.getId())
		{
			case R.id.left:
				FM_financeManagerInfo.this.finish();
				break;
			case R.id.right:
				slideHolder.toggle();
				break;
			case R.id.fm_right_menu_askfor:
				intent.setClass(FM_financeManagerInfo.this, FM_publishMes.class);
				// The publish screen gets the current sub type's id under the "Sub_id" key.
				intent.putExtra("Sub_id", subType.getSub_id());
				startActivity(intent);
				break;
			case R.id.fm_right_menu_expert:
				loadExperts();
				break;
			case R.id.fm_right_menu_myquestion:// 我的提问
				intent.setClass(this, FM_myQuestion.class);
				this.startActivity(intent);
				break;
			case R.id.fm_right_menu_myattention:// 我的关注
				intent.setClass(this, FM_myAttention.class);
				this.startActivity(intent);
				break;
		}
	}

	/**
	 * Each call creates a new dialog and replaces the field, unlike loadExperts, which reuses an
	 * existing one. The mode reaches SubTypePostsRunnable unchanged.
	 */
	final void loadPosts(int mode)
	{
		loadingDialog = DialogFactory.createCenterLoadingDialog(FM_financeManagerInfo.this, R.string.loading);
		loadingDialog.show();
		Thread t = new Thread(new SubTypePostsRunnable(FM_financeManagerInfo.this, mode));
		t.start();
	}

	private void loadExperts()
	{
		// If loadPosts has already run, the dialog it left in the field is shown again rather than
		// a new one being made.
		if (loadingDialog != null)
		{
			loadingDialog.show();
		}
		else
		{
			loadingDialog = DialogFactory.createCenterLoadingDialog(FM_financeManagerInfo.this, R.string.loading);
			loadingDialog.show();
		}
		// The runnable gets the activity so it can reach the shared dialog and the handlers.
		Thread t = new Thread(new ExpertVerifyRunnable(this));
		t.start();
	}
	final void showBottomLoading()
    {
        bottomProgress.setVisibility(View.VISIBLE);
        bottomFlashButton.setVisibility(View.GONE);
        bottomText.setText("加载中");
        // After a fixed 2000 ms delay, FinishLoadMoreRunnable runs on bottomHandler's thread. The
        // delay is measured from this call, not from any load finishing.
        bottomHandler.postDelayed(new FinishLoadMoreRunnable(this), 2000);
    }

	private void bindData()
	{
		headName.setText(AppConfig.getCurrentUser(this).getUname());
		// The title comes straight from the sub type, with no null check, unlike FM_AnswerInfo.
		titleText.setText(subType.getSub_name());
		postAdapter = new PostAdapter(FM_financeManagerInfo.this);
		infoList.setAdapter(postAdapter);
		// Notifies while the adapter is still empty, before any posts arrive.
		postAdapter.notifyDataSetChanged();
		// The user-info thread and the post thread are started back to back, so they run at the
		// same time and can finish in either order.
		refreshData();
		loadPosts(refreshMode);
	}

	private void refreshData()
	{
		// Unlike loadPosts, this thread shows no loading dialog.
		Thread t = new Thread(new UserInfoRunnable(this));
		t.start();
	}

}
