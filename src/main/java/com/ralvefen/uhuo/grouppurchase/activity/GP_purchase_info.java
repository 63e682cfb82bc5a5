/*
 * Shows one group buy in detail and lets the user add it to the cart. onCreate reads the GroupBuy
 * and State extras, binds views and calls loadDetail, which shows a loading dialog, loads the
 * picture and runs GroupDetailTask on a new thread. bindInfo fills the screen from a GroupComInfo.
 * Tapping buy checks the end time, flies an icon toward the cart icon and runs
 * PurchaseInfoAddToCartTask on another thread, while loadingDialog is created once and shared by
 * both loads.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.activity.Assiment_shopCarFragment_main;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupComInfo;
import com.ralvefen.uhuo.bean.groupBuyBean.Group_Com;
import com.ralvefen.uhuo.grouppurchase.adapter.GroupComAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.BadgeView;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 
* @ClassName: GP_purchase_info
* @Description: 团购详细UI
*
 */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class GP_purchase_info extends LoginCheckActivity implements
		View.OnClickListener {

	private ImageView picView;
	private TextView headTitle;
	private LinearLayout leftLayout;
	private TextView nameText, priceText, originalPriceText, timeText,
			totalNumText, countText;
	private ListView listView;
	GroupComAdapter listAdapter;
	// Read from the "GroupBuy" extra. loadDetail reads its picture, so this screen needs that
	// extra.
	GroupBuy groupBuy;
	private double totalPrice;
	private TextView infoText;
	// The buy button reads the end time from this, so it must be filled before that button is
	// tapped.
	GroupComInfo groupInfo;
	private Button buyButton;
	private TextView stateTimeText;
	private ViewGroup overlayContainer;
	private ImageView flyImage;
	BadgeView badgeView;
	private Context context;

	private ImageView shopCarImage;
	Dialog loadingDialog;
	private SpannableString priceSpan = null;
	ArrayList selected = new ArrayList();
	// Comes from the "State" extra. 0 labels the date as the end time and 1 as the start time; any
	// other value, including the default -1, leaves both time labels unset by bindInfo.
	private int state = -1;

	Handler refreshHandler = new PurchaseInfoHandler(GP_purchase_info.this);
	Handler submitHandler = new PurchaseComInfoHandler(GP_purchase_info.this);

	// Places the view at origin by setting left and top margins on new wrap-content LinearLayout
	// params, which suit the LinearLayout overlay it sits in.
	private View placeView(ViewGroup container, View view, int[] origin) {
		final int x = origin[0];
		final int y = origin[1];
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	private void initViews() {
		headTitle = (TextView) findViewById(R.id.head_title);
		headTitle.setText("团购详情");
		leftLayout = (LinearLayout) findViewById(R.id.left);
		shopCarImage = (ImageView) findViewById(R.id.gp_shopCar);
		badgeView = new BadgeView(context, shopCarImage);
		badgeView.setTextColor(Color.WHITE);
		badgeView.setBackgroundColor(Color.RED);
		badgeView.setTextSize(12);
		stateTimeText = (TextView) findViewById(R.id.gp_info_Statetime);
		buyButton = (Button) findViewById(R.id.gp_info_buy);
		picView = (ImageView) findViewById(R.id.gp_info_goodspic);
		nameText = (TextView) findViewById(R.id.gp_info_Name);
		priceText = (TextView) findViewById(R.id.gp_info_price);
		originalPriceText = (TextView) findViewById(R.id.gp_info_xprice);
		timeText = (TextView) findViewById(R.id.gp_info_time);
		totalNumText = (TextView) findViewById(R.id.gp_info_totalnum);
		countText = (TextView) findViewById(R.id.gp_info_num);
		infoText = (TextView) findViewById(R.id.gp_info_info);
		listView = (ListView) findViewById(R.id.gp_infolist);
		listAdapter = new GroupComAdapter(this);
		shopCarImage.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		listAdapter.setItems(selected);
		listView.setAdapter(listAdapter);
		leftLayout.setOnClickListener(this);
	}

	private void animateToCart(View flyView, int[] startLocation) {
		overlayContainer = null;
		overlayContainer = addOverlay();
		overlayContainer.addView(flyView);
		View viewObj = placeView(overlayContainer, flyView, startLocation);
		int[] destLocation = new int[2];
		shopCarImage.getLocationInWindow(destLocation);
		// Horizontal travel ends at x 40 in the window, and vertical travel ends at the cart
		// icon's top. From a start of (300, 900) with the cart at y 100, this gives -260 and -800.
		int aximationX = 0 - startLocation[0] + 40;
		int aximationY = destLocation[1] - startLocation[1];

		TranslateAnimation xAnimation = new TranslateAnimation(0, aximationX, 0,
				0);
		xAnimation.setInterpolator(new LinearInterpolator());
		xAnimation.setRepeatCount(0);
		xAnimation.setFillAfter(true);

		TranslateAnimation yAnimation = new TranslateAnimation(0, 0, 0,
				aximationY);
		yAnimation.setInterpolator(new AccelerateInterpolator());
		yAnimation.setRepeatCount(0);
		xAnimation.setFillAfter(true);

		// Passing false lets each child keep its own interpolator, so linear x and accelerating y
		// combine into a curved path. The 800 ms duration is set on the set and applies to both
		// children.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(yAnimation);
		set.addAnimation(xAnimation);
		set.setDuration(800);
		viewObj.startAnimation(set);
		set.setAnimationListener(new CartBadgeAnimationListener(
				GP_purchase_info.this, flyView));
	}

	// Writes only to views, so it must run on the main thread.
	void bindInfo(GroupComInfo groupInfo) {
		for (int i = 0; i < groupInfo.getListgroupcom().size(); i++) {
			// Adds each item's group price, parsed as a double, onto totalPrice, which starts at 0
			// for a new screen. Prices 12.5 and 7.5 give "￥20.0", shown struck through after the
			// label meaning value. A non-numeric price throws NumberFormatException.
			totalPrice = Double.parseDouble(((Group_Com) groupInfo.getListgroupcom().get(i))
					.getGroup_price())
					+ totalPrice;
		}
		nameText.setText(groupInfo.getGroup_name());
		priceText.setText("￥" + groupInfo.getPrice());
		String sourcePrice = "￥" + totalPrice;
		priceSpan = new SpannableString(sourcePrice);
		priceSpan.setSpan(new StrikethroughSpan(), 0, sourcePrice.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		originalPriceText.setText(TextUtils.concat("价值", priceSpan));
		countText.setText(groupInfo.getP_count() + "人已团购");
		totalNumText.setText("共" + groupInfo.getAstrict_count() + "份");
		if (state == 0) {
			stateTimeText.setText("截止时间");
			// Keeps the first ten characters, the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss string.
			// A shorter value throws StringIndexOutOfBoundsException.
			timeText.setText(groupInfo.getEnd_time().substring(0, 10));
		} else if (state == 1) {
			stateTimeText.setText("开始时间");
			timeText.setText(groupInfo.getStart_time().substring(0, 10));
		}
		String s = System.getProperty("line.separator");
		// The description marks line breaks with ##, which become the platform line separator.
		String t = groupInfo.getGroup_info().replace("##", s);
		infoText.setText(t);
	}

	// True only when now is strictly before sourceDate; a date equal to or earlier than now counts
	// as expired.
	public static boolean isNotExpired(Date sourceDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(sourceDate);
		return calendar.before(calendar1);
	}

	private void loadDetail() {
		// Created once and reused by submitBuy, so both loads show and dismiss the same dialog.
		if (loadingDialog == null) {
			loadingDialog = DialogFactory.createCenterLoadingDialog(
					GP_purchase_info.this, R.string.loading);
		}
		loadingDialog.show();
		ImageLoaderHelper.getDefaultImageLoader().displayImage(
				groupBuy.getPic(), picView,
				ImageLoaderHelper.getLogoOptions());
		new Thread(new GroupDetailTask(
				GP_purchase_info.this)).start();
	}

	private void submitBuy() {
		if (loadingDialog == null) {
			loadingDialog = DialogFactory.createCenterLoadingDialog(
					GP_purchase_info.this, R.string.loading);
		}
		loadingDialog.show();
		new Thread(new PurchaseInfoAddToCartTask(
				GP_purchase_info.this)).start();
	}

	// Each call adds a new full-screen transparent LinearLayout on top of the window's decor view,
	// so the flying view can move over all content.
	private ViewGroup addOverlay() {
		ViewGroup decor = (ViewGroup) getWindow().getDecorView();
		LinearLayout overlay = new LinearLayout(this);
		LinearLayout.LayoutParams overlayParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(overlayParams);
		overlay.setId(Integer.MAX_VALUE);
		overlay.setBackgroundResource(android.R.color.transparent);
		decor.addView(overlay);
		return overlay;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.gp_shopCar:
			startActivity(new Intent(this, Assiment_shopCarFragment_main.class));
			break;
		case R.id.gp_info_buy:
			Date date = new Date();
			String dateStr = groupInfo.getEnd_time();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// If parsing fails, date keeps the moment it was created. That moment is not after the
			// now taken in isNotExpired, so the buy is refused as expired.
			try {
				date = format.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (isNotExpired(date)) {
				// Sets the cart badge text to AppConfig.retryCount before the add-to-cart request
				// starts.
				badgeView.setText(AppConfig.retryCount + "");
				int[] start_location = new int[2];
				v.getLocationInWindow(start_location);
				flyImage = new ImageView(context);
				flyImage.setImageResource(R.drawable.sign);
				animateToCart(flyImage, start_location);
				submitBuy();
			} else {
				Toast.makeText(this, "团购已过期", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gp_purchase_info_ui);
		// Must be set before initViews, which builds the BadgeView from it; onClick also uses it
		// for the flying image.
		context = this;
		if (getIntent() != null) {
			if (getIntent().hasExtra("GroupBuy"))
				groupBuy = (GroupBuy) getIntent().getSerializableExtra(
						"GroupBuy");
			if (getIntent().hasExtra("State")) {
				state = getIntent().getIntExtra("State", -1);
			}
		}
		initViews();
		loadDetail();
	}
}
