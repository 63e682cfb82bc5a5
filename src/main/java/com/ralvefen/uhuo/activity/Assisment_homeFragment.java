/*
 * Shows a menu screen with three tiles, each opening a separate activity through an explicit
 * Intent, and a back area that closes the screen. Despite its name it is an activity built on
 * LoginCheckActivity. onCreate sets the layout, and initViews looks up the tiles and registers
 * this class as their single click listener.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;

@SuppressLint("ValidFragment")
public class Assisment_homeFragment extends LoginCheckActivity implements
		View.OnClickListener {
	private Context appContext;

	private TextView headTitle;
	private LinearLayout backLayout;
	/* 本区互动 */
	private RelativeLayout zoneLayout;
	/* 启動防護 */
	private RelativeLayout protectLayout;
	/* 監控畫面 */
	private RelativeLayout watchLayout;

	private View rootView;

	public Assisment_homeFragment() {
	}

	public Assisment_homeFragment(View view) {
		rootView = view;
	}

	private void initViews() {
		headTitle = (TextView) findViewById(R.id.head_title);
		headTitle.setText("智能门禁");
		backLayout = (LinearLayout) findViewById(R.id.left);
		zoneLayout = (RelativeLayout) findViewById(R.id.home_zone);
		protectLayout = (RelativeLayout) findViewById(R.id.home_protect);
		watchLayout = (RelativeLayout) findViewById(R.id.home_watch);
		zoneLayout.setOnClickListener(this);
		protectLayout.setOnClickListener(this);
		watchLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built up front and given a target class only in the tile cases; the back
		// case never uses it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.home_zone:
			intent.setClass(Assisment_homeFragment.this, Assiment_ZoneMain.class);
			startActivity(intent);
			break;
		case R.id.home_protect:
			intent.setClass(Assisment_homeFragment.this, Assiment_ProtectMain.class);
			startActivity(intent);
			break;
		case R.id.home_watch:
			intent.setClass(Assisment_homeFragment.this, Assiment_WatchMain.class);
			startActivity(intent);
			break;
		case R.id.left:
			this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before the layout is set; this is the application context, not this activity.
		appContext=getApplicationContext();
		this.setContentView(R.layout.assiment_home_ui);
		initViews();
	}
}
