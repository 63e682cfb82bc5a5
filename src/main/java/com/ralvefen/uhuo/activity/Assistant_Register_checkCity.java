/*
 * Lets the user pick a city during address registration. onCreate reads an optional address type,
 * initViews looks up the search bar, city grid and header, and initData attaches a CityAdapter and
 * calls loadCities. loadCities shows a loading dialog and runs CityLoadTask on a background
 * executor; both the task and CityListHandler receive this activity. When a later screen returns
 * request code 5 with RESULT_OK, this screen passes the same result to its own caller and closes,
 * so the result can travel back through each screen that does the same.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.adapter.CityAdapter;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class Assistant_Register_checkCity extends LoginCheckActivity implements
		View.OnClickListener {

	private TextView headTitle;
	private LinearLayout backLayout;
	private EditText searchInput;
	private TextView searchText, itemName;
	private ImageView searchImage;
	private GridView cityGrid;
	Dialog loadingDialog;
	CityAdapter cityAdapter;

	/**
	 * Stays 0 unless the intent carries an address extra.
	 */
	private int addressType = 0;
	ArrayList cities = new ArrayList();


	Handler handler = new CityListHandler(this);

	private void initViews() {

		headTitle = (TextView) findViewById(R.id.head_title);
		backLayout = (LinearLayout) findViewById(R.id.left);

		searchInput = (EditText) findViewById(R.id.register_city_search_input);
		searchText = (TextView) findViewById(R.id.register_city_search_text);
		searchImage = (ImageView) findViewById(R.id.register_city_search_image);
		cityGrid = (GridView) findViewById(R.id.register_city_girdView);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated separately and given this click listener; its name label is filled in initData.
		View layout = inflater.inflate(R.layout.check_city_item, null);
		itemName = (TextView) layout.findViewById(R.id.checkcity_item_name);
		layout.setOnClickListener(this);

		backLayout.setOnClickListener(this);

		searchImage.setOnClickListener(this);
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));
	}

	private void initData() {
		itemName.setText(R.string.jump_set);
		cityAdapter = new CityAdapter(this);
		cityGrid.setAdapter(cityAdapter);
		headTitle.setText(R.string.regist_search_mycity);
		loadCities();
	}

	public void loadCities() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		// The dialog is created and shown before the task starts, and it is kept in the
		// package-private loadingDialog field so the task can reach it through this activity.
		com.common.thread.pool.BackgroundExecutor.getInstance().execute(new CityLoadTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 5 with RESULT_OK is forwarded, and the data Intent is passed back
		// unchanged.
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			this.setResult(Activity.RESULT_OK, data);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.left:
			this.finish();
			break;
		case R.id.register_city_search_image:
			// Tapping the search icon replaces the static label and icon with the editable input.
			searchInput.setVisibility(View.VISIBLE);
			searchImage.setVisibility(View.GONE);
			searchText.setVisibility(View.GONE);
			break;
		case R.id.checkcity_item:
			intent = new Intent(this, Assistant_login.class);
			startActivity(intent);
			// The login activity is started first, and then the open activities are finished
			// through AppManager.
			AppManager.getInstance().finishAllActivities();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_checkcity_ui);
		if (getIntent() != null) {
			if (getIntent().hasExtra("address")) {
				// The -1 default applies only when the extra exists but is not an int.
				addressType = getIntent().getIntExtra("address", -1);
			}
		}

		initViews();
		initData();
	}

}
