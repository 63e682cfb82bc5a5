/*
 * Shows the list of group buys that are open to start, and lets the user add one to the cart. The
 * view is inflated once in onCreate and reused by onCreateView. A row click opens the detail
 * screen and binds a JoinClickListener to that row's image. That listener starts the fly animation
 * through flyToCart and an AddToCartTask, whose result reaches the handler field.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.grouppurchase.adapter.PurchaseStartAdapter;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.BadgeView;

import java.io.Serializable;
import java.util.Date;

/**
 * 发起团购列表
 * 
 * 
 */
@SuppressLint({ "ValidFragment", "HandlerLeak", "SimpleDateFormat" })
public class ProductListFragment extends Fragment implements AdapterView.OnItemClickListener {
	private View rootView;

	private ImageView itemImage;

	private ImageView cartIcon;
	private int lastIndex = 0;
	// Set only by the adapter constructor; with the no-argument constructor it stays null, and the
	// list view gets no data.
	PurchaseStartAdapter productAdapter;

	// [ 动画所用参数
	private ViewGroup overlay;
	// Replaced by JoinClickListener on each join tap.
	ImageView flyImage;
	// Application context, taken in onCreate, so it outlives the activity.
	Context context;
	// Cart counter badge drawn over cartIcon, created in initViews.
	BadgeView badge;

	// Needed so the system can recreate the fragment; such an instance has no adapter.
	public ProductListFragment() {
	}

	// /动画所用参数
	public ProductListFragment(Adapter adapter) {
		productAdapter = (PurchaseStartAdapter) adapter;
	}

	// Positions the view by turning the window coordinates into left and top margins inside the
	// overlay LinearLayout.
	private View placeAt(ViewGroup root, View view, int[] location) {
		final int left = location[0];
		final int top = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = left;
		lp.topMargin = top;
		view.setLayoutParams(lp);
		return view;
	}

	private void initViews() {

		cartIcon = (ImageView) rootView.findViewById(R.id.gp_purchase_shopCar);
		badge = new BadgeView(context, cartIcon);
		badge.setTextColor(Color.WHITE);
		badge.setBackgroundColor(Color.RED);
		badge.setTextSize(12);

		cartIcon.setOnClickListener(new OpenCartClickListener(this));
		// The adapter gets the application context rather than the activity.
		if (productAdapter != null) {
			productAdapter.setContext(getActivity().getApplicationContext());
		}
		((ListView) rootView.findViewById(R.id.start_listView)).setAdapter(productAdapter);
		((ListView) rootView.findViewById(R.id.start_listView)).setOnItemClickListener(this);
		((ListView) rootView.findViewById(R.id.start_listView)).setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}

	/**
	 * 加入购物车动画
	 */
	void flyToCart(final View view, final int[] location) {
		// Each call builds a fresh overlay layer on the window for this animation.
		overlay = null;
		overlay = createOverlay();
		overlay.addView(view);

		// placeAt runs after addView, so the new layout params with their margins replace the ones
		// given by addView.
		View anim = placeAt(overlay, view, location);
		int[] topLocation = new int[2];
		cartIcon.getLocationInWindow(topLocation);

		// ////计算位置
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, 0 - location[0] + 40, 0, 0);
		// X and Y use different interpolators, which is why the AnimationSet below is created with
		// false so each child keeps its own.
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);
		// With the button at y=900 and the cart icon at y=100, the image moves by -800 pixels.
		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, topLocation[1] - location[1]);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);
		AnimationSet set = new AnimationSet(false);
		// The set does not keep its final state, so the view would snap back; FlyAnimationListener
		// hides it when the animation ends.
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		// The duration set on the set applies to both translations, so they end together after 800
		// ms.
		set.setDuration(800);// 动画的执行时间
		anim.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new FlyAnimationListener(this, view));
	}

	/**
	 * 判断日期是否过期
	 * 
	 * @return true 未过期 false 过期
	 */
	public static boolean isNotExpired(Date date) {
		// Returns true only when the date is still in the future; an equal or earlier date returns
		// false.
		Date dateNow = new Date();
		// 如果现在的日期在传入日期之前.(Date.before() 如果此 Date 在指定 Date 之前，则返回 true；否则返回 false。)
		if (dateNow.before(date)) {
			return true;
		}

		return false;

	}

	/**
	 * 创建动画 视图
	 */
	private ViewGroup createOverlay() {

		// The overlay goes on the decor view, so it can cover the whole window, including the area
		// outside this fragment.
		ViewGroup root = (ViewGroup) getActivity().getWindow().getDecorView();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		View view = new LinearLayout(getActivity());
		view.setLayoutParams(lp);
		// All overlays get the same id, Integer.MAX_VALUE.
		view.setId(Integer.MAX_VALUE);
		view.setBackgroundResource(android.R.color.transparent);
		// Each call adds another full-size transparent child to the decor view.
		root.addView(view);
		return (ViewGroup) view;
	}

	// /// 动画所需参数^

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before initViews, because BadgeView is built from it.
		context = getActivity().getApplicationContext();

		// The view is built in onCreate instead of onCreateView, so initViews can run before any
		// view is requested.
		if (rootView == null) {
			rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.gp_purrchase_start_list_ui, null);
		}
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The same rootView is returned each time, so it must be detached from its old parent
		// first; otherwise adding it again throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(getActivity(), GP_purchase_info.class);
		// The row's tag must be an UpdateDialogViews set by the adapter, or this cast fails.
		UpdateDialogViews updateDialogViews = (UpdateDialogViews) view.getTag();
		itemImage = updateDialogViews.getCloseImage();

		// The join listener is attached only here, so a row's image responds only after that row
		// has been clicked once.
		itemImage.setOnClickListener(new JoinClickListener(this,position));

		// GroupBuy is passed as Serializable, and State 0 is sent to the detail screen.
		intent.putExtra("GroupBuy", (Serializable) productAdapter.getItems().get(position));
		intent.putExtra("State", 0);
		startActivity(intent);

	}

	// Created during construction, so it runs messages on the thread that built the fragment.
	final Handler handler = new JoinResultHandler(this);
}
