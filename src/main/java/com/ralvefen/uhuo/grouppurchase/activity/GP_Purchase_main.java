/*
 * Shows group buys in two lists: a plain list backed by PurchaseStartAdapter, and a
 * pull-to-refresh list backed by PurchaseAdapter whose rows open the detail screen. initViews
 * wires both lists and starts the first page load. Loading runs PurchaseMainPageLoader on a new
 * thread behind a loading dialog, and results come back through the handler field, a
 * PurchaseMainHandler. A pull refresh is handled by PurchaseRefreshListener, which is given this
 * activity.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.grouppurchase.adapter.PurchaseAdapter;
import com.ralvefen.uhuo.grouppurchase.adapter.PurchaseStartAdapter;
import com.ralvefen.uhuo.ui.pullrefresh.PullToRefreshListView;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
* @ClassName: GP_Purchase_main
* @Description: 团购主页UI
*
 */
public class GP_Purchase_main extends LoginCheckActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private TextView rightText;
	private TextView headTitle;
	PullToRefreshListView pullListView;
	PurchaseAdapter listAdapter;
	PurchaseStartAdapter startAdapter;
	private ListView startListView;
	Dialog loadingDialog;
	/**
	 * Page requested by the first load in initViews; starts at 0.
	 */
	int pageIndex = 0;
	int pageSize = 1;

	List<GroupBuy> groupItems = new ArrayList<GroupBuy>();
	Handler handler = new PurchaseMainHandler(GP_Purchase_main.this);

	private void initViews() {
		startAdapter = new PurchaseStartAdapter(this);
		listAdapter = new PurchaseAdapter(this);
		startListView = (ListView) findViewById(R.id.start_listView);
		pullListView = (PullToRefreshListView) findViewById(R.id.gp_listView);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		rightLayout = (LinearLayout) findViewById(R.id.right);
		rightText = (TextView) findViewById(R.id.right_text);
		headTitle = (TextView) findViewById(R.id.head_title);

		leftLayout.setOnClickListener(this);
		// Clicks on the right layout reach onClick but fall to the default case and do nothing.
		rightLayout.setOnClickListener(this);

		startListView.setAdapter(startAdapter);
		((ListView) pullListView.getRefreshableView()).setAdapter(listAdapter);
		((ListView) pullListView.getRefreshableView()).setOnItemClickListener(this);
		pullListView.setOnRefreshListener(new PurchaseRefreshListener(
				GP_Purchase_main.this));
		// The load starts here, before onCreate sets the title. The last-updated label and refresh
		// completion below are applied right away, without waiting for the thread.
		loadData(pageIndex);
		pullListView.setLastUpdatedLabel(TimeUtils.getCurrentTime());
		pullListView.onPullDownRefreshComplete();
		((ListView) pullListView.getRefreshableView()).setDivider(
				getResources().getDrawable(R.drawable.line_2line));
	}

	private void setupTitle() {
		headTitle.setText(R.string.group_purchase);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(R.string.read);
	}

	/**
	 * The pageIndex parameter shadows the field of the same name, so the loader gets the argument,
	 * not the field.
	 */
	protected void loadData(int pageIndex) {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		new Thread(new PurchaseMainPageLoader(
				GP_Purchase_main.this, pageIndex)).start();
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gp_purrchase_mian_ui);
		initViews();
		setupTitle();
	}

	/**
	 * A row opens the detail of its group buy; the rows of this list are the ended ones (State 1).
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Passes the row's item from the adapter's list by position. State 1 makes the detail
		// screen label its date as the start time.
		startActivity(new Intent(GP_Purchase_main.this,
				GP_purchase_info.class).putExtra("GroupBuy",
				(Serializable) listAdapter.getItems().get(position)).putExtra("State", 1));
	}

}
