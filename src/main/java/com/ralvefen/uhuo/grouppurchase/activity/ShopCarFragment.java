/*
 * Shows the user's group-buy cart and sends the selected entries to the order screen. onCreate
 * builds the view, binds the adapter, and starts a ShopCarLoader thread behind a loading dialog.
 * ShopCarHandler later closes the dialog and swaps in the loaded list. Tapping checkout gathers
 * the adapter's selectedMap values into a list, which is passed to GP_Order.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.BuyGroupInfo;
import com.ralvefen.uhuo.grouppurchase.adapter.ShopCarAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;
import java.util.Map.Entry;

/**
 * 购物车
 * 
 * 
 */
@SuppressLint({ "ValidFragment", "HandlerLeak" })
public class ShopCarFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	Context context;
	// Created in initAdapter and refreshed by ShopCarHandler.
	ShopCarAdapter cartAdapter;
	// Replaced by ShopCarHandler with the loaded list, which can be null.
	ArrayList cartItems = new ArrayList();
	private ListView listView;
	private Button checkoutButton;
	// Reused on each checkout, so it is cleared before it is filled.
	private ArrayList checkedItems = new ArrayList();
	// Shown by loadCartList and closed by ShopCarHandler.
	Dialog loadingDialog;

	// Must run before initAdapter, which needs listView.
	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.gp_ShopCar_list);
		checkoutButton = (Button) rootView.findViewById(R.id.gp_ShopCar_gocheck);
		checkoutButton.setOnClickListener(this);
	}

	private void initAdapter() {
		cartAdapter = new ShopCarAdapter(getActivity());
		cartAdapter.setItems(cartItems);

		// The list starts empty, until the loader's result arrives.
		listView.setAdapter(cartAdapter);
		// Loading starts only after the adapter is bound, so the handler always has an adapter to
		// refresh.
		loadCartList();
	}

	private void loadCartList() {
		// The dialog is created before the thread starts, so the handler always finds it set.
		loadingDialog = DialogFactory.createCenterLoadingDialog(getActivity(), R.string.loading);
		loadingDialog.show();
		Thread thread = new Thread(new ShopCarLoader(this));

		thread.start();

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gp_ShopCar_gocheck:
			Intent intent;
			// 只提交当前选中的商品
			checkedItems.clear();
			// Only entries in the adapter's selectedMap are sent; with none selected, an empty
			// list is passed.
			for (Entry<String, BuyGroupInfo> s : cartAdapter.selectedMap.entrySet()) {
				BuyGroupInfo bi = (BuyGroupInfo) s.getValue();
				checkedItems.add(bi);

			}
			intent = new Intent(getActivity(), GP_Order.class);
			// ArrayList is Serializable, so the whole list travels in the Intent extra.
			intent.putExtra("buylist", checkedItems);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// Created during construction, so it handles messages on the thread that built the fragment.
	final Handler handler = new ShopCarHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application context, used later by ShopCarHandler for toasts.
		context = getActivity().getApplicationContext();

		if (rootView == null) {
			rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.gp_shopcar_ui, null);
		}
		// Views are found first, then the adapter is bound and the load started.
		initViews();
		initAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is reused, so it must be removed from its old parent before it is returned
		// again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

}
