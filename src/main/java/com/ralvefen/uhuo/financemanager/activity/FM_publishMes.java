/*
 * Screen for writing and publishing a new post. The switch sets publicFlag through
 * PublicSwitchListener. Tapping the right header button checks that the text is not empty, shows a
 * loading dialog and starts PublishRunnable on a new thread, which reads contentEdit, publicFlag
 * and subId. PublishHandler then dismisses the dialog, reports success or failure and closes the
 * screen.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;

/*
 * 发布新消息
 */
@SuppressLint("HandlerLeak")
public class FM_publishMes extends LoginCheckActivity implements
		View.OnClickListener {
	private TextView titleView;
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private TextView rightText;
	private WiperSwitch publishSwitch;
	EditText contentEdit;

	/**
	 * Follows the switch, which starts unchecked (2), and is sent as is_public.
	 */
	int publicFlag = 2;//发布是公开(1),非公开(2)
	/**
	 * Taken from the launching intent's Sub_id extra and sent as the post's sub_id. It stays null
	 * when the extra is absent.
	 */
	String subId;

	Dialog loadingDialog;
	Handler handler = new PublishHandler(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText(R.string.fm_publish_title);
		contentEdit = (EditText) findViewById(R.id.fm_publish_edit);
		leftButton = (LinearLayout) findViewById(R.id.left);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightText = (TextView) findViewById(R.id.right_text);
		rightText.setText("发布");

		publishSwitch = (WiperSwitch) findViewById(R.id.fm_publis_isnot);
		// Starting unchecked keeps the switch in step with publicFlag's initial value of 2.
		publishSwitch.setChecked(false);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		publishSwitch.setOnChangedListener(new PublicSwitchListener(this));
	}

	private void publish() {
		// An empty string shows a toast and sends nothing. Text made only of spaces is not treated
		// as empty.
		if (contentEdit.getText().toString() == null
				|| contentEdit.getText().toString().equals("")) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = DialogFactory.createCenterLoadingDialog(this,
					R.string.loading);
			loadingDialog.show();
			Thread t = new Thread(new PublishRunnable(this));
			t.start();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.right:
			publish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_publishmes_ui);
		// Sub_id is read before initViews, so subId is set before any publish can start.
		if(getIntent()!=null&&getIntent().hasExtra("Sub_id")){
			subId=this.getIntent().getStringExtra("Sub_id");
		}
		initViews();
	}

}
