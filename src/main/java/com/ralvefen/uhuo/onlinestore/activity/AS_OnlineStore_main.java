/*
 * Lists the community convenience store's shops in a ListView backed by WebShopAdapter. onCreate
 * builds the views, then loadShops shows a centred loading dialog and hands LoadSellersTask to
 * BackgroundExecutor. StoreMainHandler is created with this activity, and the dialog is kept in a
 * field. Item taps go to StoreItemClickListener, and clicks show or hide the search view.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.soltera.cart.adapter.WebShopAdapter;

/**
 * @Title: AS_OnlineStore_main.java
 * @Package com.ralvefen.uhuo.onlinestore.activity 
 * @ module name: 小区便利店便利店入口，主要用于显示网上店铺的列表
 */
 @SuppressLint("HandlerLeak")
 public class AS_OnlineStore_main extends LoginCheckActivity implements OnClickListener {
 	//region views
	private LinearLayout leftLayout;
	private TextView titleText;
	private SearchView searchView;
	private ListView shopListView;
	private ImageView searchImage, backImage;
	//endregion
	//region adapter
	WebShopAdapter adapter;
	//endregion
	//handler
	Handler handler = new StoreMainHandler(this);
	/**
	 * Kept as a package-visible field, not a local, so code outside loadShops can reach the dialog
	 * after the task starts.
	 */
	Dialog loadingDialog; 
	// endregion

	private void initViews()
	{
		leftLayout = (LinearLayout) findViewById(R.id.left);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("小区便利店");
		adapter = new WebShopAdapter(this);
		searchView = (SearchView) findViewById(R.id.web_shop_search_input);
		shopListView = (ListView) findViewById(R.id.webshop_list);
		searchImage = (ImageView) findViewById(R.id.web_shop_searchImage);
		backImage = (ImageView) findViewById(R.id.web_shop_back);
		// The adapter is attached before any data is loaded, so the list starts empty.
		shopListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		searchView.setOnClickListener(this);
		searchImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		shopListView.setOnItemClickListener(new StoreItemClickListener(this));
	}

	private void loadShops() 
	{
		loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
		// The dialog is shown before the task is queued, so it is already visible when loading
		// begins.
		loadingDialog.show();
		BackgroundExecutor.getInstance().execute(new LoadSellersTask(this));	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.web_shop_searchImage://打开
			// The search icon shows the search view, and a click on the search view itself hides
			// it again.
			searchView.setVisibility(View.VISIBLE);
			break;
		case R.id.web_shop_search_input://关闭
			searchView.setVisibility(View.GONE);
			break;
		case R.id.left://后退
			this.finish();
			break;
		}
	}
	//加载界面, 加载店铺信息.显示列表
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.as_webshop_main_ui);
		initViews();
		loadShops();
	}
	// 返回键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed and simply closes the screen.
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
