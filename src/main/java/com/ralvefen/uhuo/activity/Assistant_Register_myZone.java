/*
 * Lets the user pick a community inside the area passed in by the caller. onCreate reads the area,
 * city and address extras, then builds the views and starts loading. Loading shows a dialog and
 * runs CommunityLoadTask on the shared BackgroundExecutor, handing it this activity. A result with
 * request code 5 is passed back to this screen's caller before it closes.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.adapter.CommunityAdapter;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;

/**
 * 类描述：选择小区
 */
@SuppressLint("HandlerLeak")
public class Assistant_Register_myZone extends LoginCheckActivity implements View.OnClickListener {
    private TextView titleView;
    private LinearLayout backButton;
    private ListView zoneList;

    /**
     * Set only from the intent extras in onCreate; initData reads area for the title, so it runs
     * after the extras are read.
     */
    Area area;
    private City city;
    private int address;
    Dialog loadingDialog;
    CommunityAdapter zoneAdapter;
    ArrayList zoneList2 = new ArrayList();

    Handler handler = new CommunityResultHandler(this);

    private void initViews() {
        titleView = (TextView) findViewById(R.id.head_title);
        backButton = (LinearLayout) findViewById(R.id.left);
        zoneList = (ListView) findViewById(R.id.zone_lv);

        backButton.setOnClickListener(this);
        zoneList.setOnItemClickListener(new CommunityItemClickListener(this));
    }

    private void initData() {
        titleView.setText(area.getAreaname());
        zoneAdapter = new CommunityAdapter(this);
        zoneList.setAdapter(zoneAdapter);
        loadZones();
    }

    /**
     * The dialog is kept in a field rather than a local, so it stays reachable through the
     * activity that CommunityLoadTask is given.
     */
    public void loadZones() {
        loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
        loadingDialog.show();
        BackgroundExecutor.getInstance().execute(new CommunityLoadTask(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code 5 result with RESULT_OK is forwarded unchanged to this screen's caller
        // and the screen finishes, so the pick returns through both screens; other results only
        // reach super.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_zone_ui);

        if (getIntent() != null) {
            if (getIntent().hasExtra("area"))
                this.area = (Area) getIntent().getSerializableExtra("area");
            if (getIntent().hasExtra("city"))
                city = (City) getIntent().getSerializableExtra("city");
            // address stays 0 when the extra is absent; the -1 default is read only when the extra
            // exists.
            if (getIntent().hasExtra("address"))
                address = getIntent().getIntExtra("address", -1);
        }
        // initViews must run first, because initData writes to titleView and zoneList, which are
        // looked up there.
        initViews();
        initData();
    }
}
