/*
 * Shows the user's questions in two tabs backed by a ViewPager. Position 0 is a WaitingFragment
 * and position 1 an AnsweredFragment; QuestionPagerAdapter creates each lazily and caches it in
 * fragments. Tapping a tab header moves the pager, and QuestionPageChangeListener restyles the
 * headers through updateTabs when a page is selected. On start, MyPostsRunnable fetches the user's
 * posts on a new thread while a loading dialog shows. QuestionHandler then dismisses the dialog
 * and writes the counts into the two tab headers.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.HashMap;
import java.util.Map;

/*
 * 我的问题
 */
@SuppressLint({ "UseSparseArrays", "HandlerLeak" })
public class FM_myQuestion extends FragmentActivity implements
		View.OnClickListener {

	private TextView titleView;
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView rightImage;

	private RelativeLayout leftTab;
	private TextView leftTabText;
	TextView leftTabNum;

	private RelativeLayout rightTab;
	private TextView rightTabText;
	TextView rightTabNum;

	ViewPager pager;
	// Maps a boxed Integer page position to its fragment. QuestionPagerAdapter.getItem fills it,
	// so each position is created once.
	Map fragments;
	// leftIndex and rightIndex are compile-time constants, which lets updateTabs use them as
	// switch case labels. They equal pager positions 0 and 1.
	private final int leftIndex = 0;
	private final int rightIndex = 1;
	private int halfWidth;
	private String[] titles;

	Dialog loadingDialog;

	Handler handler = new QuestionHandler(this);

	@SuppressLint("NewApi")
	void updateTabs(int index) {
		switch (index) {
		case leftIndex:
			leftTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.left_orange_bac));
			leftTabText.setTextColor(getResources()
					.getColor(R.color.common_white));
			leftTabNum.setTextColor(getResources().getColor(
					R.color.common_white));

			rightTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.right_white_bac));
			rightTabText.setTextColor(getResources().getColor(
					R.color.orange_light));
			rightTabNum.setTextColor(getResources()
					.getColor(R.color.orange_light));
			break;
		case rightIndex:

			rightTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.right_orange_bac));
			rightTabText.setTextColor(getResources()
					.getColor(R.color.common_white));
			rightTabNum.setTextColor(getResources().getColor(
					R.color.common_white));

			leftTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.left_white_bac));
			leftTabText.setTextColor(getResources()
					.getColor(R.color.orange_light));
			leftTabNum.setTextColor(getResources()
					.getColor(R.color.orange_light));
			break;
		}

	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText(R.string.fm_myquestion);
		leftButton = (LinearLayout) findViewById(R.id.left);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightImage = (ImageView) findViewById(R.id.right_image);
		rightImage.setVisibility(View.VISIBLE);

		rightImage.setImageDrawable(getResources().getDrawable(
				R.drawable.rightmenubtn));
		leftTab = (RelativeLayout) findViewById(R.id.fm_myquestion_left);
		leftTabText = (TextView) findViewById(R.id.fm_myquestion_leftText);
		leftTabNum = (TextView) findViewById(R.id.fm_myquestion_leftNum);

		rightTab = (RelativeLayout) findViewById(R.id.fm_myquestion_right);
		rightTabText = (TextView) findViewById(R.id.fm_myquestion_rightText);
		rightTabNum = (TextView) findViewById(R.id.fm_myquestion_rightNum);

		pager = (ViewPager) findViewById(R.id.content_view_pager);

		// Styles the left tab as selected before any page event, matching the pager's first page,
		// 0.
		updateTabs(0);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);

	}

	private void initData() {
		fragments = new HashMap();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the screen width in pixels; for example, a 1080 px wide display gives 540.
		halfWidth = dm.widthPixels / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(halfWidth, 0);// 移动到右边

		// The tab titles, whose count sets how many pages the adapter reports.
		titles = getResources().getStringArray(R.array.fm_myquestion_title);
		setupPager();
		loadData();
	}

	private void loadData() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		Thread t = new Thread(new MyPostsRunnable(this));
		t.start();
	}

	private void setupPager() {
		QuestionPagerAdapter adapter = new QuestionPagerAdapter(this,
				getSupportFragmentManager(), titles);
		pager.setAdapter(adapter);
		setupPageListener();
	}

	private void setupPageListener() {
		pager.setOnPageChangeListener(new QuestionPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.fm_myquestion_left:
			// Moving the pager to another page fires onPageSelected, which restyles the tab
			// headers.
			pager.setCurrentItem(0);
			break;
		case R.id.fm_myquestion_right:
			pager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_myquestion_ui);
		// initViews must come first: setupPager needs pager, and QuestionHandler writes to
		// leftTabNum and rightTabNum, all of which are found there.
		initViews();
		initData();
	}

}
