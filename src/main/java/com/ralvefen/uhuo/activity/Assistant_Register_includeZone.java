/*
 * Lists the areas of one city during registration. The city comes in the intent and its name
 * becomes the header. loadZones shows a loading dialog while AreaLoadTask runs on a background
 * executor, and ZoneListHandler also holds this activity. When a later screen returns request code
 * 5 with RESULT_OK, the returned community decides whether this screen passes the result up or
 * stays open and shows a toast.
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
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.adapter.AreaAdapter;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class Assistant_Register_includeZone extends LoginCheckActivity implements
		View.OnClickListener {

	private TextView headTitle;
	private LinearLayout backLayout;
	private ListView zoneList;
	Dialog loadingDialog;
	AreaAdapter zoneAdapter;

	ArrayList zones = new ArrayList();
	City city;
	int addressType;
	Handler handler = new ZoneListHandler(this);

	private void initViews() {

		headTitle = (TextView) findViewById(R.id.head_title);
		backLayout = (LinearLayout) findViewById(R.id.left);
		zoneList = (ListView) findViewById(R.id.zone_lv);
		backLayout.setOnClickListener(this);
		zoneList.setOnItemClickListener(new ZoneItemClickListener(this));
	}

	private void initData() {
		// Needs the city extra: without it, city is null and this call throws.
		headTitle.setText(city.getCityname());
		zoneAdapter = new AreaAdapter(this);
		zoneList.setAdapter(zoneAdapter);
		loadZones();
	}

	public void loadZones() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();

		com.common.thread.pool.BackgroundExecutor.getInstance().execute(new AreaLoadTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			Community tempcommunity = (Community) data
					.getSerializableExtra("Community");
			Area temparea = (Area) data.getSerializableExtra("area");
			// A community counts as chosen only when both its name and its id are set; otherwise
			// the user is told that the area has no property community, and the screen stays open.
			if (tempcommunity.getCommunityname() != null
					&& tempcommunity.getCommunityid() != null) {
				// Sets the shared flag that Assistant_Register's back handling reads: "2" sets it
				// and any other value clears it. equals is called on the value itself, so
				// is_affirm must be non-null here.
				if (tempcommunity.getIs_affirm().equals("2")) {
					AppFlags.enabled = true;
				} else {
					AppFlags.enabled = false;
				}
				// The data Intent, with its Community and area, goes back unchanged to this
				// screen's caller.
				this.setResult(Activity.RESULT_OK, data);
				this.finish();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"'" + temparea.getAreaname()
								+ "' 没有所属物业小区,请重新选择 !", Toast.LENGTH_SHORT)
						.show();
			}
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
		setContentView(R.layout.include_zone_ui);

		if (getIntent() != null) {
			if (getIntent().hasExtra("city")) {
				city = (City) getIntent().getSerializableExtra("city");
			}
			if (getIntent().hasExtra("address")) {
				// Stays 0 when the extra is absent, and becomes -1 only when the extra is not an
				// int.
				addressType = getIntent().getIntExtra("address", -1);
			}
		}

		initViews();
		initData();
	}
}
