/*
 * Displays the software license and service agreement page under a fixed header title. The
 * header's left area is the only wired control, and it finishes this screen to return to whatever
 * opened it.
 */
package com.ralvefen.uhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;

/**
 * 软件许可及服务协议：注册第一步中"我同意"所指的协议全文
 */
public class Assistant_Register_Agreement extends LoginCheckActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_agreement_ui);
		((TextView) findViewById(R.id.head_title)).setText("软件许可及服务协议");
		((LinearLayout) findViewById(R.id.left)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		}
	}
}
