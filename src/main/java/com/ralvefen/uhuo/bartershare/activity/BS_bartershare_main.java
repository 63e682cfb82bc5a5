package com.ralvefen.uhuo.bartershare.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.IntCallback;
import com.ralvefen.uhuo.bean.PageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 物物交换首页: four tabs (all posts, my posts, my collection, my responses) over a pager, and
 * the publish button.
 */
@SuppressLint("UseSparseArrays")
public class BS_bartershare_main extends LoginCheckFragmentActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	// Tab fragments by position, filled by BartershareFragmentAdapter.getItem.
	Map fragments = new HashMap();
	// Page beans by tab position (see getPageBean).
	private Map pageBeans = new HashMap();
	private BackKeyHandler backKeyHandler;
	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private ImageView indicator;
	private int tabWidth;
	private int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bs_main_ui);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.head_title)).setText(R.string.bs_main_title);
		((TextView) findViewById(R.id.right_text)).setText("发布");
		findViewById(R.id.left).setOnClickListener(this);
		findViewById(R.id.right).setOnClickListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.title_text_content);
		indicator = (ImageView) findViewById(R.id.title_indicator);
		viewPager = (ViewPager) findViewById(R.id.content_view_pager);

		String[] titles = getResources().getStringArray(R.array.bs_main_tabs);
		tabWidth = getResources().getDisplayMetrics().widthPixels / titles.length;
		indicator.getLayoutParams().width = tabWidth;
		viewPager.setAdapter(new BartershareFragmentAdapter(this,
				getSupportFragmentManager(), titles));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		tabGroup.check(tabGroup.getChildAt(0).getId());
		tabGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Tabs 1 and 2 page through the activity's bean. Each tab gets its own, bound to it: the pager
	 * shows a tab, and the tab starts loading, before it reports the page as selected.
	 */
	@Override
	public PageBean getPageBean() {
		if (viewPager == null) {
			return super.getPageBean();
		}
		int position = viewPager.getCurrentItem();
		PageBean pageBean = (PageBean) pageBeans.get(position);
		if (pageBean == null) {
			pageBean = new PageBean(this);
			pageBeans.put(position, pageBean);
		}
		Object fragment = fragments.get(position);
		if (fragment instanceof IntCallback) {
			pageBean.setmIpage((IntCallback) fragment);
		}
		return pageBean;
	}

	/**
	 * The pager shows the tab at position: its radio button is checked, the indicator moves
	 * under it and back goes to it.
	 */
	void showView(int position) {
		tabGroup.check(tabGroup.getChildAt(position).getId());
		Animation animation = new TranslateAnimation(tabWidth * currentIndex,
				tabWidth * position, 0, 0);
		currentIndex = position;
		animation.setFillAfter(true);
		animation.setDuration(100);
		indicator.startAnimation(animation);
		Object fragment = fragments.get(position);
		backKeyHandler = fragment instanceof BackKeyHandler ? (BackKeyHandler) fragment : null;
		// A tab reached by a tap on its title was told it is visible before its view existed;
		// now that it is shown it is told again, so it loads the first time.
		if (fragment instanceof Fragment) {
			((Fragment) fragment).setUserVisibleHint(true);
		}
	}

	/**
	 * Each tab offers itself when it resumes; the pager resumes the tabs beside the shown one
	 * too, so only the shown tab is kept.
	 */
	void setBackKeyHandler(BackKeyHandler handler) {
		if (handler == fragments.get(viewPager.getCurrentItem())) {
			backKeyHandler = handler;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			if (backKeyHandler == null || !backKeyHandler.handleBack(this)) {
				finish();
			}
			break;
		case R.id.right:
			startActivity(new Intent(this, BS_bartershare_publish.class));
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && backKeyHandler != null) {
			return backKeyHandler.handleKey(keyCode, event, this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
