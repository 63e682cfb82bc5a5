/*
 * Shows the name and body of a PublishMessage passed as the "publishmessage" intent extra, and the
 * header's left area closes the screen.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

public class PM_SchoolInfo extends LoginCheckActivity implements View.OnClickListener {

	private PublishMessage publishMessage;
	private TextView titleView;
	private LinearLayout leftButton;
	private TextView contentView;

	private void initView() {
		titleView = (TextView) findViewById(R.id.head_title);
		leftButton = (LinearLayout) findViewById(R.id.left);
		contentView = (TextView) findViewById(R.id.school_info_mes);
		leftButton.setOnClickListener(this);
	}

	/**
	 * The title is forced onto one line, and the body gets four leading spaces to indent its first
	 * line.
	 */
	private void showMessage(PublishMessage pm) {
		titleView.setSingleLine(true);
		titleView.setText(pm.getP_name());
		contentView.setText("    " + pm.getP_content());
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.left:
			finish();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initView looks up views, and showMessage runs only when the
		// extra was present; otherwise the views keep their layout text.
		setContentView(R.layout.pm_shcoolinfo_ui);
		if(getIntent() != null){
		if(getIntent().hasExtra("publishmessage"))
			publishMessage = (PublishMessage) getIntent().getSerializableExtra("publishmessage");
		}
		initView();
		if(publishMessage != null)
		showMessage(publishMessage);
	}

}
