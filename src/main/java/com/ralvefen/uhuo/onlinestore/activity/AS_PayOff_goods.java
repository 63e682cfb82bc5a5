/*
 * Activity that, on the same login-checking base as the other screens, only inflates the
 * as_payoff_goods layout when created.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Bundle;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;

public class AS_PayOff_goods extends LoginCheckActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.as_payoff_goods);
	}
}
