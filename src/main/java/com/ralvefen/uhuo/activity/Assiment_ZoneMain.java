/*
 * Shows a door-access page with a header title and a back area that closes the screen. Subclasses
 * reuse this whole screen and override title() to change only the header text, which onCreate
 * reads once.
 */
package com.ralvefen.uhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;

/**
 * 门禁首页的“本区互动”入口
 */
public class Assiment_ZoneMain extends LoginCheckActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assiment_door_ui);
		((TextView) findViewById(R.id.head_title)).setText(title());
		((LinearLayout) findViewById(R.id.left)).setOnClickListener(this);
	}

	/** 标题；其他入口的界面只换标题 */
	String title() {
		return "本区互动";
	}

	/**
	 * Only the back area is handled; clicks on any other view fall through the switch and do
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		}
	}
}
