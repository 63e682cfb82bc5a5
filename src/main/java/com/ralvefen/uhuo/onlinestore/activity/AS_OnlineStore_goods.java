/*
 * Shows one seller's goods in a pull-to-refresh list, with a category spinner, a search box with
 * saved history, a dialing dialog for the seller and a shortcut to the cart. onCreate reads the
 * Seller from the intent. initViews wires the views and registers this activity as the page bean's
 * IntCallback. bindSellerInfo installs both adapters, sets the page bean to state 1 and asks it to
 * update. The page bean can then call onFirst, onSecond or onThird, and each of these hands a task
 * built with this activity to BackgroundExecutor. Back from any state other than 1 clears search
 * and category and returns to state 1 instead of closing.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.IntCallback;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;
import com.ralvefen.uhuo.ui.tools.InputHelper;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;
import com.ralvefen.uhuo.util.BadgeView;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * @ClassName: AS_OnlineStore_goods
 * @Description: 超市类别控制器, 处理逻辑入口
 *
 */
 @SuppressLint("HandlerLeak")
 public class AS_OnlineStore_goods extends LoginCheckActivity implements OnClickListener, OnItemClickListener, IntCallback {

	// region views
	private LinearLayout leftLayout;
	private ImageView rightImage;	
	private Spinner  typeSpinner;
	private TextView titleText;
	TextView phoneText;
	private EditText onlineSearchInput;
	PullToRefreshListView goodsListView;
	ImageView searchIcon,clearIcon;
	private ImageView shopCarImage;
	private LinearLayout emptyLayout;
	//endregion
	// region animation views
	private ViewGroup animContainer;
	//endregion
	// region Extra
	Seller seller = null;
	private String[] suggestions;
	BadgeView shopCarBadge;
	//endregion
	private Context context;


	EditText categorySearchInput;
	private SpinnerPopupWindow popupWindow;
	private int pageState = 0;
	private RelativeLayout rightLayout;
	private RelativeLayout searchLayout;
	private ImageView searchImage;
	private TextView searchText;
	private ArrayList history = new ArrayList();
	private Drawable shopIcon;
	// region adapter and list
	TypeAdapter categoryAdapter;
	GoodsAdapter goodsAdapter;

	//endregion

	String typeId = "0";
	ArrayList selectedList = new ArrayList();
	int pageIndex = 0;
	boolean needReload = false;
	boolean isVisible = true;
	// region handler
	public Handler handler = new GoodsListHandler(this);
	// endregion

	private View placeWithMargins(ViewGroup root, View view, int[] screenCoordinates)
	{
		// The window coordinates become left and top margins. That places the view absolutely only
		// because the overlay it sits in is a LinearLayout spanning the whole decor view.
		int x = screenCoordinates[0];
		int y = screenCoordinates[1];
		LinearLayout.LayoutParams params = 	new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;
		view.setLayoutParams(params);
		return view;
	}
	// endregion
	// region init views
	private void initViews() {
		// needReload is raised here and again on every reset to state 1, the two points where the
		// list starts over.
		needReload = true;
		// Passes this activity as the page bean's IntCallback, so the bean can call back onFirst,
		// onSecond and onThird.
		getPageBean().setmIpage(this);
		typeSpinner = (Spinner) findViewById(R.id.spinner1);
		typeSpinner.setPrompt("请选择类型");
		typeSpinner.setSelection(0);
		categorySearchInput = (EditText) findViewById(R.id.cs_input);
		searchIcon = (ImageView) findViewById(R.id.cs_imageffff);
		clearIcon = (ImageView) findViewById(R.id.cs_image);
		shopCarImage = (ImageView) findViewById(R.id.os_goodsinfo_shopcar);
		// The badge is attached to the cart icon, so shopCarImage has to be looked up before this
		// line.
		shopCarBadge = new BadgeView(context, shopCarImage);
		shopCarBadge.setTextColor(Color.WHITE);
		shopCarBadge.setTextSize(12);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		rightLayout = (RelativeLayout) findViewById(R.id.right);
		searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
		searchImage = (ImageView)findViewById(R.id.onlie_search_image);
		searchText = (TextView) findViewById(R.id.onlie_search_text);
		onlineSearchInput = (EditText) findViewById(R.id.onlie_search_input);
		goodsListView = (PullToRefreshListView)findViewById(R.id.online_goods_listview);
		titleText = (TextView)findViewById(R.id.head_title);
		phoneText = (TextView) findViewById(R.id.online_shopPhone);
		rightImage = (ImageView) findViewById(R.id.right_image);
		// The header's right icon becomes a call icon; a click on its container, rightLayout,
		// opens the dialing dialog in onClick.
		rightImage.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_call));
		rightImage.setVisibility(View.VISIBLE);
		rightLayout.setOnClickListener(this);
		shopCarImage.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		categorySearchInput.setOnClickListener(this);
		categorySearchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		typeSpinner.setOnItemSelectedListener(new GoodsTypeSelectedListener(this));
		typeSpinner.setOnFocusChangeListener(new FocusChangeToastListener(this));
		goodsListView.getLoadingLayoutProxy().setPullLabel("上拉刷新");
		// Pull-to-refresh and item taps are both handled by listeners that are given this
		// activity.
		goodsListView.setOnRefreshListener(new GoodsPullRefreshListener(this));
		goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
	}
	// endregion
	// region animateToCart
	final void animateToCart(final View view, int[] location) {
		// Each call builds a fresh overlay on the decor view, and the field keeps only the latest
		// one.
		animContainer = null;
		animContainer = createOverlayLayer();
		animContainer.addView(view);
		View viewCopy = view;
		View animView = placeWithMargins(animContainer, viewCopy, location);
		int[] cartLocationb = new int[2];
		shopCarImage.getLocationInWindow(cartLocationb); //购物车图标在窗口中的坐标.
		// Horizontal travel ends 40 px from the window's left edge, so a view at x 300 moves by
		// -260. Vertical travel is the gap down to the cart icon, so with the cart at y 1700 and
		// the view at y 500 it moves by 1200.
		int x = 0 - location[0]+40;
		int y = cartLocationb[1] - location[1];

		// Linear sideways motion combined with the accelerating downward motion below makes the
		// view fall along a curve rather than a straight line.
		TranslateAnimation translateX = new TranslateAnimation(0, x , 0, 0);
        translateX.setInterpolator(new LinearInterpolator());
        translateX.setRepeatCount(0);

		translateX.setFillAfter(true);
        
		TranslateAnimation translateY = new TranslateAnimation(0, 0 , 0, y);
		translateY.setInterpolator(new AccelerateInterpolator());
        translateY.setRepeatCount(0);
		translateX.setFillAfter(true);
        // Passing false lets each child keep its own interpolator. The 800 ms duration set on the
        // set applies to both children.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateY);
        animationSet.addAnimation(translateX);


        animationSet.setDuration(800);
        animView.startAnimation(animationSet);
		// ViewHideAnimationListener is given this activity and the flown view.
		animationSet.setAnimationListener(new ViewHideAnimationListener(this, view));
	}
	// endregion
	// region bind and load views
	private void bindSellerInfo()
	{
		// seller is read without a check, so the intent must carry the "seller" extra.
		titleText.setText(seller.getName());
		phoneText.setText(seller.getPhone());
		// Both adapters receive this activity twice, as context and as callback, together with the
		// seller.
		goodsAdapter = new GoodsAdapter(this,this,seller );
		categoryAdapter = new TypeAdapter(this, this, seller);
		typeSpinner.setAdapter(categoryAdapter); 
		
		goodsListView.setAdapter(goodsAdapter);
		// State 1 is the state in which back closes the activity, and every reset in onClick and
		// onKeyDown returns to it.
		getPageBean().setState(1);
		getPageBean().doUpdate();
	}

	private ViewGroup createOverlayLayer() {
		// transparent full-screen layer on the decor view that hosts the flying view
		ViewGroup root = (ViewGroup)getWindow().getDecorView();
		LinearLayout overlay = new LinearLayout(this);
		LayoutParams params = 
				new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(params);

		// Every layer made by this method gets this same id.
		overlay.setId(Integer.MAX_VALUE);
		overlay.setBackgroundResource(android.R.color.transparent);	
		root.addView(overlay);
		return overlay;
	}

	// endregion
	
	@Override
	public void onFirst(int Ui) {
		emptyLayout = (LinearLayout) findViewById(R.id.linearLayout_empty);
		// The empty view is attached only in this callback, so it applies from the first load
		// onward.
		goodsListView.setEmptyView(emptyLayout);
		goodsAdapter.notifyDataSetChanged();
		// Uses the same key, "AS_OnlineStore_goods", that the cs_input click passes to
		// InputHelper.showHistory.
		InputHelper.saveHistory(this, categorySearchInput,"AS_OnlineStore_goods");
		BackgroundExecutor.getInstance().execute(new LoadFirstGoodsPageTask(this));

	}

	@Override
	public void onSecond(int Ui) {
		goodsAdapter.notifyDataSetChanged();
		// Clears the search box before the type-based load is queued.
		categorySearchInput.setText("");
		BackgroundExecutor.getInstance().execute(new LoadGoodsByTypeTask(this));
	}

	@Override
	public void onThird(int Ui) {
		BackgroundExecutor.getInstance().execute(new LoadGoodsListTask(this));
	}	

	// region onClick listeners
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left://后退
			// In state 1 back closes the screen. Otherwise it clears the search text and selected
			// list, puts the spinner on its first entry and returns to state 1 through
			// doUpdate(false), the same reset onKeyDown performs.
			if(getPageBean().getState() == 1){
				this.finish();
			}
			else{
				needReload = true;
				categorySearchInput.setText("");
				selectedList.clear();
				typeSpinner.setSelection(0);
				getPageBean().setState(1);
				getPageBean().doUpdate(false);
			}
			break;
		case R.id.right:
			Bitmap bitmap;
			try {				
				// Loads the seller picture synchronously for the dialog logo. A null bitmap or any
				// exception falls back to the logo_bg drawable.
				bitmap = ImageLoaderHelper.getDefaultImageLoader().loadImageSync(
						seller.getPic_url(),ImageLoaderHelper.getUserHeadOptions());
				if(bitmap==null){
					shopIcon = getResources().getDrawable(R.drawable.logo_bg);
				}else{
					shopIcon = new BitmapDrawable(getResources(),bitmap);
				}
			} catch (Exception e) {
				shopIcon = getResources().getDrawable(R.drawable.logo_bg);
			}
			Intent  myintent = new Intent();
			DialingDialogBuilder ddb = new DialingDialogBuilder(AS_OnlineStore_goods.this);
			// The dial button's listener receives the empty Intent created above; cancel and
			// dismiss each get their own listener.
			ddb.setContent(seller.getName())
			.setLeftButton("拨号", new CallSellerDialogListener(this,myintent))
			.setRightButton("取消", new CancelDialogListener(this))
			.setLogo(shopIcon)
			.setExitListener(new GoodsDismissDialogListener(this))
			.setRightBackground(R.drawable.u_btn_red_click)
			.setLeftBackground(R.drawable.u_btn_green_click);

			Dialog dialog = ddb.create();
			dialog.show();
			break;
		case R.id.cs_input:
			// Focusing the search box swaps the search icon for a clear icon, which only now gets
			// its click listener.
			searchIcon.setVisibility(View.GONE);
			clearIcon.setVisibility(View.VISIBLE);
			clearIcon.setOnClickListener(new SearchClickListener(this));
			// showHistory returns the suggestions in slot 0 and the popup in slot 1. On null the
			// previous values stay. onItemClick indexes these suggestions and dismisses this
			// popup, so it depends on this branch having run.
			Object[] pop = InputHelper.showHistory(this,this, categorySearchInput,"AS_OnlineStore_goods");
			if(pop != null){
				popupWindow = (SpinnerPopupWindow) pop[1];
				suggestions = (String[]) pop[0];
			}
			categorySearchInput.setCursorVisible(true);
			categorySearchInput.setHint("");
			break;
		case R.id.search_layout:
			searchImage.setVisibility(View.GONE);
			searchText.setVisibility(View.GONE);
			break;
		case R.id.os_goodsinfo_shopcar://进入购物车.
			// The cart screen opens only for logged-in users; others get the auth dialog.
			if(!isLoggedIn()){
				showAuthDialog();
			}else{
				Intent intent = new Intent(this,
						AS_OnlieStore_ShopCar.class);
				this.startActivity(intent);
			}	

			break;
		}
	}
	//endregion

	// 加载界面
	@Override//第一次进入页面的时候
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.as_onlinestore_goods);
		context = this;
		// Without the extra, seller stays null.
		if (getIntent().hasExtra("seller")) { 
			seller = (Seller) getIntent().getSerializableExtra("seller");
		}
		initViews();
		bindSellerInfo();
	}
	// 返回键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Outside state 1, back is consumed and does the same reset as the header's back
			// button.
			if(getPageBean().getState() != 1){
				needReload = true;
				categorySearchInput.setText("");
				selectedList.clear();
				this.typeSpinner.setSelection(0);
				getPageBean().setState(1);
				getPageBean().doUpdate(false);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Fills the box with the picked suggestion, clears page 2 of the page bean and updates,
		// then closes the history popup.
		categorySearchInput.setText(suggestions[position]);
		categorySearchInput.requestFocus();
		categorySearchInput.setFocusable(true);
		getPageBean().clearPage(2);
		getPageBean().doUpdate();
		popupWindow.dismiss();	

	}


}
