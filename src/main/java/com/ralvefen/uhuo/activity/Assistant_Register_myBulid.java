/*
 * Lists the buildings for the area and community chosen earlier in registration. onCreate reads
 * area, city, community and address type from the intent and reuses the zone list layout. initData
 * sets the header to the area and community names, and loadBuildings then shows a loading dialog
 * and runs BulidLoadTask on a background executor. BulidResultHandler and BulidItemClickListener
 * both receive this activity, so they can reach its package-private fields such as buildings,
 * buildingAdapter and loadingDialog.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.adapter.BuildAdapter;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class Assistant_Register_myBulid extends LoginCheckActivity implements
		View.OnClickListener {

	private TextView headTitle;
	private LinearLayout backLayout;
	private ListView buildingList;
	BuildAdapter buildingAdapter;
	int pendingCode;

	private Area area;
	private City city;
	Community community;

	ArrayList communities = new ArrayList();
	/**
	 * Typed to Bulid, unlike the raw communities list beside it.
	 */
	List<Bulid> buildings = new ArrayList<Bulid>();
	private int addressType;

	Dialog loadingDialog;

	Handler handler = new BulidResultHandler(this);

	private void initViews() {

		headTitle = (TextView) findViewById(R.id.head_title);
		backLayout = (LinearLayout) findViewById(R.id.left);
		buildingList = (ListView) findViewById(R.id.zone_lv);
		backLayout.setOnClickListener(this);
		buildingList.setOnItemClickListener(new BulidItemClickListener(this));
	}

	private void initData() {
		// Needs both the area and Community extras: a missing one leaves its field null and this
		// line throws. Area "X" and community "Y" show as "X * Y".
		headTitle.setText(area.getAreaname() + " * " + community.getCommunityname());
		buildingAdapter = new BuildAdapter(this);
		buildingList.setAdapter(buildingAdapter);
		loadBuildings();
	}

	public void loadBuildings() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		com.common.thread.pool.BackgroundExecutor.getInstance().execute(new BulidLoadTask(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// As on the city and zone screens, request code 5 with RESULT_OK is passed up with its
		// data and this screen closes.
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			this.setResult(Activity.RESULT_OK, data);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the zone screen's layout, which is why the list is looked up by the id zone_lv.
		setContentView(R.layout.include_zone_ui);
		if (getIntent() != null) {
			if (getIntent().hasExtra("area")) {
				area = (Area) getIntent().getSerializableExtra("area");
			}
			if (getIntent().hasExtra("city")) {
				city = (City) getIntent().getSerializableExtra("city");
			}
			if (getIntent().hasExtra("Community")) {
				community = (Community) getIntent().getSerializableExtra("Community");
			}
			if (getIntent().hasExtra("address")) {
				addressType = getIntent().getIntExtra("address", -1);
			}
		}

		initViews();
		initData();
	}

}
