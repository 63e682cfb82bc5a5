/*
 * Hosts the group-buy home as a tabbed ViewPager whose tab titles come from the gp_title string
 * array. onCreate binds views, and setupView then gives each tab an equal share of the screen
 * width, builds one radio button per title, attaches the pager adapter and its listeners, and
 * starts loading the first type. Loading runs PurchasePageLoader on a new thread behind a loading
 * dialog, and its results go to the handler field. currentIndex and tabWidth are shared between
 * tab building and the indicator animation.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.grouppurchase.adapter.PurchaseAdapter;
import com.ralvefen.uhuo.grouppurchase.adapter.PurchaseStartAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
* @ClassName: GP_Purchase_Fragmeng_main
* @Description: 团购首页主页UI
*
 */
public class GP_Purchase_Fragmeng_main extends FragmentActivity
		implements View.OnClickListener {
	PurchaseStartAdapter groupAdapter;
	PurchaseAdapter historyAdapter;
	Dialog loadingDialog;
	private String[] titles;
	private TextView headTitle;
	private TextView rightText;
	private LinearLayout leftLayout;
	ViewPager viewPager;
	RadioGroup tabGroup;
	private ImageView indicator;
	private SyncHorizontalScrollView scrollView;
	private int tabWidth;

	Map cache;
	// 当前标签索引
	private int currentIndex = 0;

	private final int startIndex = 0;
	private final int stepValue = 1;

	/**
	 * Type passed to the first loadData call in setupView.
	 */
	int initialPosition = 0;

	int selectedType = 1;
	List<GroupBuy> items = new ArrayList<GroupBuy>();

	Handler handler = new PurchaseFragmentHandler(GP_Purchase_Fragmeng_main.this);

	private void bindListeners() {
		viewPager.setOnPageChangeListener(new PurchasePageChangeListener(
				GP_Purchase_Fragmeng_main.this));
		tabGroup.setOnCheckedChangeListener(new PurchaseTabCheckedListener(
				GP_Purchase_Fragmeng_main.this));
	}

	/**
	 * Each button's id is its index in titles, so a checked id maps straight to a title and page
	 * position. The first child is clicked to check it. bindListeners only runs later, in
	 * setupPager, so this initial check reaches no change listener, and the first data load comes
	 * from setupView's loadData call instead.
	 */
	private void buildTabs() {
		tabGroup.removeAllViews();
		if (null != titles) {
			LayoutInflater inflater = getLayoutInflater();
			for (int i = 0; i < titles.length; i++) {
				RadioButton radioButton = (RadioButton) inflater.inflate(
						R.layout.radiogroup_item, null);
				radioButton.setId(i);
				radioButton.setText(titles[i]);
				radioButton.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
						ViewGroup.LayoutParams.MATCH_PARENT));
				tabGroup.addView(radioButton);
			}

			if (tabGroup.getChildCount() > 0) {
				tabGroup.getChildAt(0).performClick();
			}
		}
	}

	// 移动指示器到指定位置
	public void moveIndicator(int index) {
		// Slides from the current tab to the target in whole tab widths: with tabWidth 360, moving
		// from tab 0 to tab 2 animates x from 0 to 720. currentIndex is updated at once so the
		// next move starts where this one ends. setFillAfter keeps the indicator at the end
		// position.
		Animation animation = new TranslateAnimation(tabWidth * currentIndex,
				tabWidth * index, 0, 0);
		currentIndex = index;
		animation.setFillAfter(true);
		animation.setDuration(100);
		indicator.startAnimation(animation);
	}

	protected void loadData(int type) {
		// A new dialog is created on every call and stored in loadingDialog, replacing the
		// reference to any earlier one.
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		new Thread(new PurchasePageLoader(
				GP_Purchase_Fragmeng_main.this, type)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		default:
			break;
		}
	}

	public void initViews() {
		groupAdapter = new PurchaseStartAdapter();
		historyAdapter = new PurchaseAdapter();
		leftLayout = (LinearLayout) findViewById(R.id.left);
		rightText = (TextView) findViewById(R.id.right_text);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabGroup = (RadioGroup) findViewById(R.id.title_text_content);
		scrollView = (SyncHorizontalScrollView) findViewById(R.id.scroll_view);
		indicator = (ImageView) findViewById(R.id.title_indicator);
		headTitle = (TextView) findViewById(R.id.head_title);
		leftLayout.setOnClickListener(this);
	}

	@SuppressLint("UseSparseArrays")
	public void setupView() {
		headTitle.setText(R.string.group_purchase);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(R.string.read);

		cache = new HashMap();
		titles = getResources().getStringArray(R.array.gp_title);

		if (null != titles && titles.length > 0) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// One tab per equal share of the screen: 1080 pixels and 3 titles give 360 each. The
			// length check above keeps this from dividing by zero, and with no titles tabWidth
			// stays 0.
			tabWidth = dm.widthPixels / titles.length;

			Matrix matrix = new Matrix();
			matrix.postTranslate(tabWidth, 0);
			indicator.setImageMatrix(matrix);

			currentIndex = 0;

			ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
			layoutParams.width = tabWidth;
			indicator.setLayoutParams(layoutParams);
		}

		RelativeLayout titleContent = (RelativeLayout) findViewById(R.id.title_content);
		ImageView leftScroll = (ImageView) findViewById(R.id.scroll_left);
		ImageView rightScroll = (ImageView) findViewById(R.id.scroll_right);
		// 设置当前要显示的view，为左右滚动做准备
		scrollView.setIndicators(titleContent, leftScroll, rightScroll,
				this);
		// Order matters here: buildTabs needs tabWidth from above, and setupPager needs titles.
		buildTabs();
		setupPager();
		// 加载初始类型的数据
		loadData(initialPosition);
	}

	public void setupPager() {
		viewPager.setAdapter(new PurchaseFragmentPagerAdapter(this,
				getSupportFragmentManager(), titles));
		bindListeners();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gp_purrchase_mian_viewpage_ui);
		initViews();
		setupView();
	}
}
