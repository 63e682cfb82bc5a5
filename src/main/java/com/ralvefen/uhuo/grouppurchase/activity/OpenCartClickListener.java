/*
 * Opens the cart screen when the cart icon is tapped.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.activity.Assiment_shopCarFragment_main;

class OpenCartClickListener implements View.OnClickListener {
	final ProductListFragment fragment;

	OpenCartClickListener(ProductListFragment productListFragment) {
		fragment = productListFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),Assiment_shopCarFragment_main.class);
		fragment.startActivity(intent);
	}
}
