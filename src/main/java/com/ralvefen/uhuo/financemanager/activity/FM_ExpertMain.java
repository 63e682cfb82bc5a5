/*
 * Runs the expert home screen. It takes an ExperPostInfo from the Intent, sets up a right-side
 * sliding menu sized to the screen width, and binds the info's post list and sub-type list to a
 * ListView and a GridView. initViews already shows a loading dialog and starts
 * ExpertUserInfoLoader on a background thread, so that work begins before bindData attaches any
 * adapters. Clicks either finish the screen, toggle the slide menu or open FM_myAttention.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.beanFinancial.ExperPostInfo;
import com.ralvefen.uhuo.financemanager.adapter.PostAdapter;
import com.ralvefen.uhuo.financemanager.adapter.SubTypeGridAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.SlideHolder;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class FM_ExpertMain extends LoginCheckActivity implements View.OnClickListener {
	private TextView titleText;//标题
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView rightImage;
	
	private SlideHolder slideHolder;
	private LinearLayout myAnswerLayout;
	private LinearLayout myAttentionLayout;
	private TextView nameText;
	private ListView expertList;
	private GridView expertGrid;
	private TextView myAnswerNum;
	TextView myAttentionNum;
	/**
	 * Raw lists that bindData replaces with the ones inside ExperPostInfo; either may end up null.
	 */
	private ArrayList postList = new ArrayList();
	private ArrayList typeList = new ArrayList();
	private SubTypeGridAdapter typeAdapter;
	PostAdapter postAdapter;
	
	private ExperPostInfo expertInfo;
	Dialog loadingDialog;
	
	/**
	 * Package-private, like loadingDialog and postAdapter, so other types in this package can use
	 * them.
	 */
	Handler handler = new ExpertMainHandler(FM_ExpertMain.this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_expertmain_ui);
		if(getIntent() != null){
	    	if(getIntent().hasExtra("ExperPostInfo")){
	    		expertInfo = (ExperPostInfo)getIntent().getSerializableExtra("ExperPostInfo");
	    	}
	    }
		initViews();
		// Without the extra, bindData never runs, and the list and grid keep no adapter.
		if(expertInfo != null){
			bindData(expertInfo);
		}
	}

	private void initViews() {
		slideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		DisplayMetrics dm = new DisplayMetrics();
		// The width is in physical pixels of the default display. SlideHolder uses it as its
		// screen width.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		slideHolder.setSyswidth(widthPixels);
		slideHolder.setDirection(-1);//初始滑动方向在右边
		nameText = (TextView) findViewById(R.id.fm_expert_name);
		// The current user object is dereferenced directly, so a user must be available here.
		nameText.setText(AppConfig.getCurrentUser(this).getUname());

		myAnswerLayout = (LinearLayout) findViewById(R.id.fm_expert_myanswer);
		myAnswerNum = (TextView) findViewById(R.id.fm_expert_myanswerNum);
		myAttentionLayout = (LinearLayout) findViewById(R.id.fm_expert_myattention);
		myAttentionNum = (TextView) findViewById(R.id.fm_expert_myattentionNum);

		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText(R.string.fm_expert_title);
		leftButton = (LinearLayout) findViewById(R.id.left);
		expertList = (ListView) findViewById(R.id.fm_expert_lv);
		expertGrid = (GridView) findViewById(R.id.fm_expert_gridView);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightImage = (ImageView) findViewById(R.id.right_image);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageDrawable(getResources().getDrawable(R.drawable.rightmenubtn));
		
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		myAnswerLayout.setOnClickListener(this);
		myAttentionLayout.setOnClickListener(this);
		
		// The listener receives the activity itself rather than a list of posts.
		expertList.setOnItemClickListener(new ExpertItemClickListener(FM_ExpertMain.this));
		
		// This call sits inside initViews, so the loader thread starts before onCreate reaches
		// bindData.
		showLoading();
	}

	/**
	 * Both adapters are created and attached even when a list is null. They only receive items,
	 * and a notifyDataSetChanged, when their list is non-null. The expertInfo parameter shadows
	 * the field of the same name.
	 */
	private void bindData(ExperPostInfo expertInfo) {
		postList=expertInfo.getPostlist();
		typeList=expertInfo.getTypelist();
		postAdapter =new PostAdapter(FM_ExpertMain.this);
		typeAdapter=new SubTypeGridAdapter(FM_ExpertMain.this);
		expertList.setAdapter(postAdapter);
    	expertGrid.setAdapter(typeAdapter);
    	
		if(postList!=null){
			postAdapter.setPosts(postList);
	    	postAdapter.notifyDataSetChanged();
		}
		if(typeList!=null){
    		typeAdapter.setItems(typeList);
    		typeAdapter.notifyDataSetChanged();
    	}
	}
	private void showLoading()
    {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
		loadingDialog.show();
		// Each call makes a new dialog; the runnable gets the activity so it can reach the handler
		// and the dialog.
		new Thread(new ExpertUserInfoLoader(this)).start();
    }

	@Override
	public void onClick(View v) {
		// A new Intent is built on every click, even though only the attention branch uses it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.left:
			FM_ExpertMain.this.finish();
			break;
		case R.id.right:
			slideHolder.toggle();
			break;
		case R.id.fm_expert_myattention://我的关注 - 右侧滑栏
			intent.setClass(FM_ExpertMain.this, FM_myAttention.class);
			startActivity(intent);
			break;
		// myAnswerLayout is registered as a click source but has no case, so its taps end here.
		default:
			break;
		}
	}
}
