/*
 * Shows the current user's collected posts as a paged list. Each page request runs
 * CollectPageRunnable on a new thread while a loading dialog shows. MyAttentionHandler then
 * dismisses the dialog, appends the page's posts to posts, updates totalPages and pageNo, and
 * refreshes the adapter. The list footer asks for more through AttentionLoadMoreListener, which
 * calls loadMore. That shows a loading state, and after two seconds AttentionLoadMoreRunnable
 * requests pageNo.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.financemanager.adapter.PostMenuAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;

//我关注的
@SuppressLint("HandlerLeak")
public class FM_myAttention extends LoginCheckActivity implements
		View.OnClickListener {

	private TextView titleView;
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView rightImage;
	private ListView listView;
	PostMenuAdapter adapter;

	private LinearLayout bottomButton = null;
	ProgressBar bottomProgress = null;
	Button bottomFlashButton = null;
	TextView bottomText = null;

	/**
	 * pageNo is the next page to request. totalPages starts at 2 so the load-more check (pageNo <=
	 * totalPages) passes before the first response replaces it with the server's count.
	 */
	int pageNo = 1;
	int totalPages = 2;

	Dialog loadingDialog;
	/**
	 * Accumulates posts from every loaded page. The handler appends each page, and the adapter is
	 * always given the whole list.
	 */
	ArrayList posts = new ArrayList();
	Handler handler = new MyAttentionHandler(this);

	private void initViews() {
		bottomButton = (LinearLayout) findViewById(R.id.list_bottom_btn);
		bottomFlashButton = (Button) findViewById(R.id.list_bottom_btn_flash);
		bottomProgress = (ProgressBar) findViewById(R.id.list_bottom_btn_progress);
		bottomText = (TextView) findViewById(R.id.list_bottom_btn_text);

		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText(R.string.fm_myattention);
		leftButton = (LinearLayout) findViewById(R.id.left);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightImage = (ImageView) findViewById(R.id.right_image);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageDrawable(getResources().getDrawable(
				R.drawable.rightmenubtn));
		listView = (ListView) findViewById(R.id.fm_myattention_lv);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		bottomButton.setOnClickListener(new AttentionLoadMoreListener(this));
	}

	/**
	 * Stores the new dialog in loadingDialog so the handler can dismiss it when the reply arrives.
	 */
	final void loadPage(int page) {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		Thread t = new Thread(new CollectPageRunnable(this, page));
		t.start();
	}

	final void loadMore() {
		bottomProgress.setVisibility(ProgressBar.VISIBLE);
		bottomFlashButton.setVisibility(Button.GONE);
		bottomText.setText("加载中");
		// The delayed runnable is posted on the activity's own handler, so it updates the footer
		// views on that handler's thread.
		handler.postDelayed(new AttentionLoadMoreRunnable(this), 2000);
	}

	private void initData() {
		adapter = new PostMenuAdapter(this);
		listView.setAdapter(adapter);
		loadPage(pageNo);
	}

	@Override
	public void onClick(View view) {
		// Only the left button acts, closing the screen. A click on the right button reaches here
		// but changes nothing.
		switch (view.getId()) {
		case R.id.left:
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_myattention_ui);
		// Order matters: initData uses listView and starts a request whose handler updates the
		// footer views, and both are found in initViews.
		initViews();
		initData();
	}

}
