/*
 * Hosts the shopping-cart screen: a row of radio-button tabs sits over a ViewPager, with a sliding
 * indicator bar under the tabs. onCreate sets the layout, initViews looks up the views, and
 * initData gives each tab an equal share of the screen width and builds the tabs from a string
 * array. It then attaches a ShopCarPagerAdapter and only after that binds the page-change and
 * tab-check listeners. slideIndicator is public so those listeners can move the bar, and it keeps
 * currentPage so each call animates from the last position it was given.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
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
import com.ralvefen.uhuo.ui.tools.SyncHorizontalScrollView;

import java.util.HashMap;
import java.util.Map;

public class Assiment_shopCarFragment_main extends FragmentActivity implements
		View.OnClickListener {
	private TextView headTitle;
	private LinearLayout backLayout;
	private TextView shopcarScrollView;

	/** 切换标题显示区域 */
	RadioGroup titleGroup;
	/** 切换标题名称Array */
	private String[] titles;

	/** Tabs中间显示的用于滑动的横线 */
	private ImageView indicator;
	/** 显示切换标题 */
	private SyncHorizontalScrollView scrollView;
	/** viewPager */
	ViewPager viewPager;
	/** 每个Tab占的宽度 */
	private int tabWidth;
	/** 记录当前Tab的标记 */
	private int currentPage = 0;

	/** 第一个Tab的位置 */
	private final int firstIndex = 0;

	/** 第二个Tab的位置 */
	private final int secondIndex = 1;

	private boolean scrolled = false;

	private int scrollOffset = 0;

	private int tabIndex = 0;

	Map tabCache;
	private int tabCount = 0;

	private void bindListeners() {
		viewPager.setOnPageChangeListener(new ShopCarPageChangeListener(this));

		titleGroup.setOnCheckedChangeListener(new ShopCarTabListener(this));
	}

	/**
	 * Rebuilds the tab row from titles, clearing the group first so a second call does not
	 * duplicate buttons. Each button's id is set to its index, so the first tab has id 0, and each
	 * button is tabWidth wide. With null titles the group is left empty.
	 */
	private void createTabs() {
		titleGroup.removeAllViews();
		if (titles != null) {
			LayoutInflater inflater = getLayoutInflater();
			for (int i = 0; i < titles.length; i++) {
				RadioButton radioButton = (RadioButton) inflater.inflate(
						R.layout.radiogroup_item, null);
				radioButton.setId(i);
				radioButton.setText(titles[i]);
				radioButton.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
						ViewGroup.LayoutParams.MATCH_PARENT));
				titleGroup.addView(radioButton);
			}
			// Clicking the first button checks it; this runs inside initData, before initViewPager
			// binds the check listener.
			if (titleGroup.getChildCount() > 0) {
				View radioButton = titleGroup.getChildAt(0);
				radioButton.performClick();
			}
		}
	}

	/** 滑动模块全部区域的指示图方法 */
	public void slideIndicator(int position) {
		// Moves the bar from the stored page to the new one in whole tab widths: with tabWidth 360
		// and currentPage 0, a call with position 2 slides it from x 0 to x 720.
		Animation animation = new TranslateAnimation(tabWidth * currentPage, // 起始位置
				tabWidth * position, // 结束位置
				0, // 开始和结束的Y坐标用0表示
				0);
		// Stored before the animation starts so that the next call begins from this position.
		currentPage = position;
		// 记录最后一页停留的位置
		animation.setFillAfter(true);
		animation.setDuration(100);
		indicator.startAnimation(animation);
	}

	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.left);
		headTitle = (TextView) findViewById(R.id.head_title);
		headTitle.setText("购物车");
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		titleGroup = (RadioGroup) findViewById(R.id.title_text_content);
		scrollView = (SyncHorizontalScrollView) findViewById(R.id.scroll_view);
		indicator = (ImageView) findViewById(R.id.title_indicator); // 滚动条
		shopcarScrollView=(TextView)findViewById(R.id.shpcar_scroll_view);
		backLayout.setOnClickListener(this);
	}

	@SuppressLint("UseSparseArrays")
	public void initData() {
		tabCache = new HashMap();
		titles = getResources().getStringArray(R.array.shopcar_title);
		if (titles != null && titles.length > 0) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Equal split of the screen width: a 1080-pixel-wide display with three titles gives
			// tabWidth 360. When the array is empty this block is skipped and tabWidth stays 0, so
			// the tabs are created zero-wide.
			tabWidth = dm.widthPixels / titles.length;

			Matrix matrix = new Matrix();
			// Offsets the drawable inside the indicator by one tab width through its image matrix.
			matrix.postTranslate(tabWidth, 0);
			indicator.setImageMatrix(matrix);
			currentPage = 0;

			// 设置滑动条长度
			ViewGroup.LayoutParams para = indicator.getLayoutParams();
			para.width = tabWidth;
			indicator.setLayoutParams(para);

		}
		RelativeLayout content = (RelativeLayout) findViewById(R.id.title_content);
		final ImageView left_indicator = (ImageView) findViewById(R.id.scroll_left);
		final ImageView right_indicator = (ImageView) findViewById(R.id.scroll_right);
		scrollView.setIndicators(content, left_indicator, right_indicator, this);
		createTabs();
		initViewPager();
	
	}

	public void initViewPager() {
		// The adapter is given the same titles array that was used to build the tabs.
		viewPager.setAdapter(new ShopCarPagerAdapter(this, getSupportFragmentManager(), titles));
		// Binds the page and tab listeners last, once the pager has its adapter.
		bindListeners();
	}
	
	@Override
	public void onClick(View v) {
		// Only the header's back area is handled, and it closes the screen.
		switch (v.getId()) {
		case R.id.left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before initData, which reads the indicator, scroll view and view
		// pager fields that initViews fills.
		setContentView(R.layout.shopcar_fragment_main_ui);
		initViews();
		initData();
	}
}
