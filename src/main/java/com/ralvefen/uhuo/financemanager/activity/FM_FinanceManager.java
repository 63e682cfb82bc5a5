/*
 * Drives the finance home screen. initViews wires a right-side sliding menu, the user's head image
 * and a sub-type list, and loadData attaches an empty SubTypeAdapter. loadData then starts two
 * background threads with this activity: SubTypeLoader, and FinanceUserInfoLoader behind a loading
 * dialog. The two threads can finish in either order. The decoded head bitmap is owned by the
 * activity and recycled in onDestroy.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.financemanager.adapter.SubTypeAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.SlideHolder;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

// 财务管理
@SuppressLint("HandlerLeak")
public class FM_FinanceManager extends LoginCheckActivity implements
		View.OnClickListener {
	private TextView titleText;// 标题
	private LinearLayout leftButton;// 左侧按钮
	private RelativeLayout rightButton;// 右侧按钮
	private ImageView rightImage;// 右侧图片

	private ListView financeList;

	private ImageView userHeadImage;
	/**
	 * Decoded once in initViews and recycled in onDestroy; it cannot be drawn after that point.
	 */
	private Bitmap headBitmap;
	private TextView nameText;
	TextView myQuestionNum;
	TextView myAttentionNum;
	private RelativeLayout askLayout;
	private RelativeLayout myQuestionLayout;
	private RelativeLayout myAttentionLayout;
	private SlideHolder slideHolder; // SlideHolder对象

	SubTypeAdapter subTypeAdapter;
	/**
	 * Package-private, like the adapter, counters, dialog and handler, so other types in this
	 * package can work with them.
	 */
	ArrayList subTypeList = new ArrayList();
	Dialog loadingDialog;

	Handler handler = new FinanceManagerHandler(FM_FinanceManager.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financemain_ui);
		// Views must be found before loadData writes the user name and attaches the adapter.
		initViews();
		loadData();
	}

	private void initViews() {
		nameText = (TextView) findViewById(R.id.fm_manager_name);
		myQuestionNum = (TextView) findViewById(R.id.fm_manager_myquestion_num);
		myAttentionNum = (TextView) findViewById(R.id.fm_manager_myattention_num);
		askLayout = (RelativeLayout) findViewById(R.id.fm_manager_ask);
		myQuestionLayout = (RelativeLayout) findViewById(R.id.fm_manager_myquestion);
		myAttentionLayout = (RelativeLayout) findViewById(R.id.fm_manager_myattention);
		userHeadImage = (ImageView) findViewById(R.id.menu_head_image);
		// Decoded from a resource into a Bitmap held in a field, instead of being set as a
		// drawable, so onDestroy can recycle it.
		headBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.user_head);
		userHeadImage.setImageBitmap(headBitmap);

		slideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		// Width in pixels of the default display, handed to SlideHolder as its screen width.
		slideHolder.setSyswidth(widthPixels);
		slideHolder.setDirection(-1);
		// Unlike the expert screen, this screen turns off SlideHolder's touch dispatch while the
		// menu is open.
		slideHolder.setDispatchTouchWhenOpened(false);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText(R.string.fm_main_title);

		leftButton = (LinearLayout) findViewById(R.id.left);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightImage = (ImageView) findViewById(R.id.right_image);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageDrawable(getResources().getDrawable(
				R.drawable.rightmenubtn));

		financeList = (ListView) findViewById(R.id.financemain_lv);
		/* 点击事件 */
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		askLayout.setOnClickListener(this);
		myQuestionLayout.setOnClickListener(this);
		myAttentionLayout.setOnClickListener(this);
		// Like the other screens here, the item listener gets the activity itself rather than the
		// data.
		financeList
				.setOnItemClickListener(new FinanceItemClickListener(
						FM_FinanceManager.this));
	}

	private void loadData() {
		nameText.setText(AppConfig.getCurrentUser(this).getUname());
		subTypeAdapter = new SubTypeAdapter(FM_FinanceManager.this);
		financeList.setAdapter(subTypeAdapter);
		// Notifies while the adapter is still empty, before any sub types arrive.
		subTypeAdapter.notifyDataSetChanged();
		// The sub-type thread starts before the loading dialog exists, so the two background tasks
		// overlap.
		loadSubTypes();
		showLoading();
	}

	private void loadSubTypes() {
		new Thread(new SubTypeLoader(FM_FinanceManager.this)).start();
	}

	public void showLoading() {
		// Each call creates a new dialog and overwrites the previous reference.
		loadingDialog = DialogFactory.createCenterLoadingDialog(
				FM_FinanceManager.this, R.string.loading);
		loadingDialog.show();
		new Thread(new FinanceUserInfoLoader(FM_FinanceManager.this)).start();
	}

	@Override
	public void onClick(View v) {
		// The Intent is reused only by the question and attention branches.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.left:
			FM_FinanceManager.this.finish();
			break;
		case R.id.right:
			slideHolder.toggle();
			break;
		case R.id.fm_manager_myquestion:// 我的提问
			intent.setClass(this, FM_myQuestion.class);
			this.startActivity(intent);
			break;
		case R.id.fm_manager_myattention:// 我的关注
			intent.setClass(this, FM_myAttention.class);
			this.startActivity(intent);
			break;
		// askLayout is registered for clicks but has no case here.
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycled after super.onDestroy, once the activity no longer draws; headBitmap must be
		// non-null, which initViews ensures during onCreate.
		headBitmap.recycle();
	}
}
