/*
 * Shows the group-buy items passed in by the caller, prefills the current user's phone and
 * address, and submits the order. Tapping confirm shows a loading dialog and runs OrderSubmitTask
 * on a new thread. That task posts its result to the handler field, an OrderHandler, which
 * dismisses the dialog and reacts on the main thread. buyList is the state shared by the list
 * adapter and the submit task.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.grouppurchase.adapter.OrderAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

/**
 * 
* @ClassName: GP_Order
* @Description: 团购订单UI
*
 */
@SuppressLint("HandlerLeak")
public class GP_Order extends LoginCheckActivity implements View.OnClickListener {
	private TextView headTitle;
	private LinearLayout leftLayout;
	private Button sureButton;
	private EditText phoneEdit, addressEdit;
	private OrderAdapter orderAdapter;
	Dialog loadingDialog;
	private ListView listView;

	/**
	 * Raw list of items to order. onCreate replaces it with the "buylist" extra when present;
	 * otherwise it stays empty.
	 */
	ArrayList buyList = new ArrayList();
	/**
	 * Created with the activity on the main thread, so messages sent from the submit thread are
	 * handled there.
	 */
	Handler handler = new OrderHandler(this);

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.true_name_phone);
		addressEdit = (EditText) findViewById(R.id.true_name_address);
		headTitle = (TextView) findViewById(R.id.head_title);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		sureButton = (Button) findViewById(R.id.gp_order_sure);
		listView = (ListView) findViewById(R.id.gp_order_listview);
		leftLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	private void fillData() {
		phoneEdit.setText(AppConfig.getCurrentUser(this).getPhone());
		addressEdit.setText(AppConfig.getCurrentUser(this).getAddress());
		orderAdapter = new OrderAdapter(this);
		orderAdapter.setItems(buyList);
		orderAdapter.notifyDataSetChanged();
		listView.setAdapter(orderAdapter);
		headTitle.setText("团购订单");
	}

	/**
	 * Each tap creates and shows a new dialog before starting the thread. Only the latest is kept
	 * in loadingDialog, for the handler to dismiss.
	 */
	private void submitOrder() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(
				GP_Order.this, R.string.loading);
		loadingDialog.show();
		new Thread(new OrderSubmitTask(GP_Order.this))
				.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gp_order_sure:
			submitOrder();	
			break;
		case R.id.left:
			buyList.clear();
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gp_order_ui);
		if (getIntent() != null) {
			if (getIntent().hasExtra("buylist"))
				buyList = (ArrayList) getIntent().getSerializableExtra(
						"buylist");
		}
		initViews();
		fillData();
	}
}
