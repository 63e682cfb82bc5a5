/*
 * Shows the details of a single goods item passed in the intent as a Com, together with its Seller
 * and an optional state number. onCreate reads these extras, initViews looks up and wires the
 * views, and bindGoodsInfo copies the item's fields into them. When a logged-in user taps
 * add-to-cart, a small image flies toward the cart badge through a transparent overlay while
 * GoodsInfoAddToCartTask starts on BackgroundExecutor. Other background work such as
 * GoodsPicturesTask is also built with this activity and can reach GoodsInfoHandler through it.
 * The heart icon toggles between two drawables locally, and the cart and back controls open the
 * cart screen or close this one.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.BadgeView;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_Property;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
 public class AS_OnlineStore_goodsInfo extends LoginCheckActivity implements OnClickListener {

	// region views
	private LinearLayout backLayout;
	private TextView titleText;
	ScrollView scrollView;
	private ImageView collectImage;
	private ImageView goodsPicImage;
	private ImageView joinCarImage;
	PullToRefreshScrollView scrollRefreshView;
	private Context context;
	//endregion
	// region good info fields
	private TextView goodNameText;
	private TextView goodCodeText;
	private TextView realPriceText;
	private TextView originalPriceText;
	private TextView brandText;
	private TextView productNameText;
	private TextView producingAreaText;
	private TextView productSizeText;
	private ImageView shopCarNumImage; 
	private FrameLayout moreClickLayout;
	private LinearLayout morePicLayout;
	//endregion
	// region Extra:
	private boolean collected = true;
	Seller seller = null;
	Com goods;
	private ImageView flyImage;
	private ViewGroup animContainer;
	BadgeView shopCarBadge;
	boolean initialized = true;
	//endregion
	private int unusedCount = 0;
	/**
	 * Stays -1 when the intent has no "state" extra.
	 */
	int state = -1;
	private ArrayList unusedList = new ArrayList();
	// region Handler
	Handler handler = new GoodsInfoHandler(this);
	// endregion
	private View placeWithMargins(ViewGroup root, View view, int[] screenCoordinates)
	{
		// The window coordinates become left and top margins, which place the view absolutely only
		// because the overlay is a LinearLayout spanning the whole decor view.
		int x = screenCoordinates[0];
		int y = screenCoordinates[1];

		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;	
		view.setLayoutParams(params);
		return view;
	}
	// endregion
	// region init views

	@SuppressWarnings("deprecation")
	private void initViews() {

		LinearLayout more = (LinearLayout)findViewById(R.id.goodsinfo_more_li);
		// The "more" row is forced visible, and its clicks go to GoodsInfoClickListener.
		more.setVisibility(View.VISIBLE);
		more.setOnClickListener(new GoodsInfoClickListener(this));
		scrollRefreshView = (PullToRefreshScrollView) findViewById(R.id.goodsInfo_scrollview);

		scrollRefreshView.getLoadingLayoutProxy().setPullLabel("上拉刷新");
		scrollRefreshView.setOnRefreshListener(new GoodsInfoRefreshListener(this));
		// scrollView is the inner ScrollView wrapped by the pull-to-refresh view.
		scrollView = scrollRefreshView.getRefreshableView();
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("商品详情");
		goodNameText = (TextView) findViewById(R.id.os_info_goodName);
		goodCodeText = (TextView) findViewById(R.id.os_info_goodCode);
		realPriceText = (TextView) findViewById(R.id.os_info_realMoney);
		originalPriceText = (TextView) findViewById(R.id.os_info_XMoney);
		brandText = (TextView) findViewById(R.id.os_info_brand);
		productNameText = (TextView) findViewById(R.id.os_info_product_name);
		producingAreaText = (TextView) findViewById(R.id.os_info_producing_area);
		productSizeText = (TextView) findViewById(R.id.os_info_product_size);
		shopCarNumImage = (ImageView) findViewById(R.id.os_info_shopcar_num); 
		moreClickLayout = (FrameLayout) findViewById(R.id.os_info_more_click);
		morePicLayout = (LinearLayout) findViewById(R.id.os_info_more_pic);
		shopCarBadge = new BadgeView(context, shopCarNumImage);
		shopCarBadge.setTextColor(Color.WHITE);
		// Unlike the list screen, this badge also gets an explicit red background.
		shopCarBadge.setBackgroundColor(Color.RED);
		shopCarBadge.setTextSize(12);
		backLayout = (LinearLayout) findViewById(R.id.left);
		collectImage = (ImageView) findViewById(R.id.os_info_collect);
		joinCarImage = (ImageView) findViewById(R.id.os_info_joinCar);
		goodsPicImage = (ImageView) findViewById(R.id.os_info_goodspic);
		backLayout.setOnClickListener(this);
		collectImage.setOnClickListener(this);
		joinCarImage.setOnClickListener(this);
		shopCarNumImage.setOnClickListener(this);
	}

	// endregion


	// region private member function

	// region animateToCart
	private void animateToCart(final View view, int[] location) {
		animContainer = null;
		// A new overlay is made for every add-to-cart tap, just as onClick makes a new flyImage
		// each time.
		animContainer = createOverlayLayer();
		animContainer.addView(view);
		View animView = placeWithMargins(animContainer, view, location);
		int[] cartLocationb = new int[2];
		shopCarNumImage.getLocationInWindow(cartLocationb); //购物车图标在窗口中的坐标.
		// The image ends 40 px from the window's left edge and level with the cart icon's top.
		// Starting at (600, 1500) with the cart at y 1650, it moves by -560 and 150.
		int x = 0 - location[0]+40;
		int y = cartLocationb[1] - location[1];
		TranslateAnimation translateX = new TranslateAnimation(0, x , 0, 0);
        translateX.setInterpolator(new LinearInterpolator());
        translateX.setRepeatCount(0);

		translateX.setFillAfter(true);

		TranslateAnimation translateY = new TranslateAnimation(0, 0 , 0, y);
		translateY.setInterpolator(new AccelerateInterpolator());
        translateY.setRepeatCount(0);
		translateX.setFillAfter(true);

        // false lets the linear horizontal part and the accelerating vertical part keep their own
        // interpolators, which gives a curved path. The 800 ms duration applies to both.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateY);
        animationSet.addAnimation(translateX);


        animationSet.setDuration(800);
 
        animView.startAnimation(animationSet);

        // BadgeAnimationListener is given this activity and the flown view.
        animationSet.setAnimationListener(new BadgeAnimationListener(this, view));
	}
	// endregion
	// region bind data
	private void bindGoodsInfo() {

		// Each field is written only when it is non-null, so a missing value leaves whatever the
		// layout shows; brand and area instead fall back to their bare labels.
		if(goods.getCommodity_name()!=null){
			goodNameText.setText(goods.getCommodity_name());
		}
		if(goods.getCom_barcode()!=null){
			// The literal string "null" is treated as a missing barcode and shown as empty text.
			goodCodeText.setText(goods.getCom_barcode().equals("null")?"":goods.getCom_barcode());
		}
		if(goods.getD_price()!=null){
			realPriceText.setText("￥" + goods.getD_price().toString());
		}
		if(goods.getPrice()!=null){
			SpannableString sp = new SpannableString("原价: ￥" + goods.getPrice());
			// The prefix "原价: ￥" is 5 characters, so the strike covers the prefix and the price
			// text. For price 12.5 the text is "原价: ￥12.5", 9 characters long, and the span runs 0
			// to 9, the whole string.
			sp.setSpan(new StrikethroughSpan(), 0, 5+goods.getPrice().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			originalPriceText.setText(sp);
		}
		if(goods.getBrand()!=null){
			brandText.setText("品牌: " + goods.getBrand());
		}else{
			brandText.setText("品牌:");
		}
		if(goods.getType_name()!=null){
			productNameText.setText("类型: " + goods.getType_name());
		}
		if(goods.getProduct_area()!=null){
			producingAreaText.setText("产地:" + goods.getProduct_area());
		}else{
			producingAreaText.setText("产地:");
		}
		// The size line is skipped for null as well as for the literal string "null".
		if(goods.getCom_size()!=null&&!goods.getCom_size().equals("null")){
			productSizeText.setText("规格: " + goods.getCom_size());
		}
		if(goods.getPic()!=null){
			// displayImage fills the view asynchronously, using the logo display options.
			ImageLoaderHelper.getDefaultImageLoader().displayImage(
					goods.getPic(),goodsPicImage,ImageLoaderHelper.getLogoOptions());			
		}
	}
	// endregion

	private void submitAddToCart() 
	{
		// The add-to-cart request runs off the UI thread and is given this activity.
		BackgroundExecutor.getInstance().execute(new GoodsInfoAddToCartTask(this));	
	}

	// 加载商品的更多图片, 结果以 arg1 16 交给 handler
	final void loadMorePictures()
	{
		BackgroundExecutor.getInstance().execute(new GoodsPicturesTask(this));
	}

	private ViewGroup createOverlayLayer() {
		// transparent full-screen layer on the decor view that hosts the flying view
		ViewGroup root = (ViewGroup)getWindow().getDecorView();
		LinearLayout overlay = new LinearLayout(this);
		LayoutParams params = 
				new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(params);

		overlay.setId(Integer.MAX_VALUE);
		overlay.setBackgroundResource(android.R.color.transparent);	

		root.addView(overlay);
		return overlay;
	}
	// endregion

	final void openNotice() {
		// Ends any running pull-to-refresh first. The notice screen then gets tag "1" and the
		// item's com_id.
		scrollRefreshView.onRefreshComplete();
		Intent it  =new Intent();
		it.setClass(AS_OnlineStore_goodsInfo.this, VN_villageNotice_Property.class);
		it.putExtra("tag", "1");
		it.putExtra("comId", goods.getCom_id());
		this.startActivity(it);
	}
	
	final void refreshTimestamp() {

		TimeUtils tu = new TimeUtils();
		// The last-updated label shows the current time, formatted by TimeUtils.formatChineseDate.
		String StringTime = tu.formatChineseDate(System.currentTimeMillis());
		scrollRefreshView.setLastUpdatedLabel(StringTime);
	}
	// endregion

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.os_info_collect:
			// Pure local toggle: true switches to the bl03heartf drawable, false switches back to
			// bl03hearts.
			if(collected){
				collectImage.setImageDrawable(getResources().getDrawable(R.drawable.bl03heartf));
				collected = false;
			}else{
				collectImage.setImageDrawable(getResources().getDrawable(R.drawable.bl03hearts));
				collected = true;
			}
			break;
		case R.id.os_info_joinCar:

			if(!isLoggedIn()){
				showAuthDialog();
			}else{
				// Logged-in path only. The badge text is set first, then the animation starts,
				// then the request.
				shopCarBadge.setText(String.valueOf(AppConfig.retryCount));
				//1. 动画; 2. http;
				int[] location = new int[2];
				// The fly image starts at the join button's window position, which animateToCart
				// turns into margins.
				v.getLocationInWindow(location);//加入购物车按钮的位置
				flyImage = new ImageView(context);
				flyImage.setImageResource(R.drawable.sign);//贴片
				animateToCart(flyImage,location);//动画				
				// The request is queued right after the animation starts, so neither waits for the
				// other.
				submitAddToCart();
			}
			break;
		case R.id.os_info_shopcar_num:
			if(!isLoggedIn()){
				showAuthDialog();
			}else{
				Intent intent = new Intent(this,
						AS_OnlieStore_ShopCar.class);
				this.startActivity(intent);
			}	
			break;
		case R.id.left:
			this.finish();
			break;

		}
	}

	// 加载界面
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.as_os_goodsinfo_ui);
		context = this;
		//加载界面
		if (getIntent() != null) { 
			if(getIntent().hasExtra("goods")){
				goods = (Com) getIntent().getSerializableExtra("goods");
			}
			if(getIntent().hasExtra("seller")){
				seller = (Seller) getIntent().getSerializableExtra("seller");
			}
			if(getIntent().hasExtra("state")){
				state = getIntent().getIntExtra("state",-1);
			}
		}
		initViews();
		bindGoodsInfo();
	}
	// 返回键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes on back but still returns super's result, so the key is not consumed here.
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
