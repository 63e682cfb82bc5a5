/*
 * Edits one profile field or the password, depending on which extra launched the screen. onCreate
 * reads the extras into initialValue and editType before initViews and fillData, because fillData
 * switches the layout on editType. Confirming a field edit returns the new text to the caller
 * under the same extra key with RESULT_OK. Confirming a password change validates the three inputs
 * and hands the change to a ModifyPasswordRunnable on the background executor, leaving this screen
 * open.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;

/**
 * 修改个人资料的界面
 */
@SuppressLint("HandlerLeak")
public class Assistant_savePersonalMes extends LoginCheckActivity implements
		View.OnClickListener {

	private LinearLayout passwordLayout;
	EditText oldPasswordInput;
	EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private EditText contentInput;
	/** 返回按钮 **/
	private LinearLayout backButton;
	/** 确认按钮 **/
	private LinearLayout confirmButton;
	Dialog loadingDialog;


	private TextView titleText;
	private String initialValue = null;
	/**
	 * -1 means no known extra was given, and 0 to 3 are name, nickname, phone and address. The
	 * password extra supplies its int value directly, and 5 selects password mode.
	 */
	private int editType = -1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.makesure:
			Intent intent=new Intent();
			// Checks run in order and the first failure shows a toast and stops. The order is: old
			// password empty, old password different from the one in AppConfig (skipped when none
			// is stored), new password empty, new password equal to old, confirmation different
			// from new. All comparisons use trimmed text.
			if(editType==5){
				if(("").equals(oldPasswordInput.getText().toString().trim())){
					Toast.makeText(Assistant_savePersonalMes.this, "以前密码不能为空", Toast.LENGTH_SHORT).show();
					break;
				}
				if(AppConfig.getInstance(Assistant_savePersonalMes.this).getPword()!=null&&!oldPasswordInput.getText().toString().trim().equals(AppConfig.getInstance(Assistant_savePersonalMes.this).getPword().trim())){
					Toast.makeText(Assistant_savePersonalMes.this, "旧密码错误", Toast.LENGTH_SHORT).show();
					break;
				}
				if(("").equals(newPasswordInput.getText().toString().trim())){
					Toast.makeText(Assistant_savePersonalMes.this, "修改密码不能为空", Toast.LENGTH_SHORT).show();
					break;
				}
				if(oldPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())){
					Toast.makeText(Assistant_savePersonalMes.this, "旧密码和新密码相同", Toast.LENGTH_SHORT).show();
					break;
				}
				if(!confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())){
					Toast.makeText(Assistant_savePersonalMes.this, "新密码和确认密码不相同 请重试", Toast.LENGTH_SHORT).show();
					break;
				}
				
				// The break after starting the task skips setResult and finish, so the screen
				// stays while the change runs.
				loadingDialog = DialogFactory.createCenterLoadingDialog(Assistant_savePersonalMes.this,R.string.loading);
				loadingDialog.show();
                Runnable runnable = new ModifyPasswordRunnable(this);
                BackgroundExecutor.getInstance().execute(runnable);
				break;
			}
			// For types outside 0 to 3 the intent stays empty, yet RESULT_OK is still returned.
			switch (editType) {
			case 0:
				intent.putExtra("name", contentInput.getText().toString());
				break;
			case 1:
				intent.putExtra("nickname", contentInput
						.getText().toString());
				break;
			case 2:
				intent.putExtra("phone", contentInput.getText()
						.toString());
				break;
			case 3:
				intent.putExtra("address", contentInput
						.getText().toString());
				break;
			}
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

    /**
     * Created when the activity object is constructed, so it exists before any password task could
     * run.
     */
    Handler handler = new ModifyPasswordHandler(this);

    private void initViews() {
		passwordLayout = (LinearLayout) findViewById(R.id.changePassword);

		oldPasswordInput = (EditText) findViewById(R.id.input_oldPas);
		oldPasswordInput.setOnFocusChangeListener(new CursorFocusListener(this));
		
		newPasswordInput = (EditText) findViewById(R.id.input_newPas);
		newPasswordInput.setOnFocusChangeListener(new CursorFocusListener(this));
		
		confirmPasswordInput = (EditText) findViewById(R.id.input_surPas);
		confirmPasswordInput.setOnFocusChangeListener(new CursorFocusListener(this));

		titleText = (TextView) findViewById(R.id.changeMessageName);
		contentInput = (EditText) findViewById(R.id.input_message);
		confirmButton = (LinearLayout) findViewById(R.id.makesure);

		titleText = (TextView) findViewById(R.id.changeMessageName);

		confirmButton.setOnClickListener(this);
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);
	}

	private void fillData() {
		// Password mode hides the single editor. Its text is still set, to null when only the
		// password extra was given.
		if(editType==5){
			titleText.setText("修改密码");
			passwordLayout.setVisibility(View.VISIBLE);
			contentInput.setVisibility(View.GONE);
		}
		contentInput.setText(initialValue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.as_savepersonal);
		if (getIntent() != null) {
			// The checks are not exclusive: when several extras are present the later one wins,
			// and a password extra overrides any type set above.
			if (getIntent().hasExtra("name")) {
				initialValue = getIntent().getStringExtra("name");
				editType = 0;
			}
			if (getIntent().hasExtra("nickname")) {
				initialValue = getIntent().getStringExtra("nickname");
				editType = 1;
			}
			if (getIntent().hasExtra("phone")) {
				initialValue = getIntent().getStringExtra("phone");
				editType = 2;
			}
			if (getIntent().hasExtra("address")) {
				initialValue = getIntent().getStringExtra("address");
				editType = 3;
			}
			if(getIntent().hasExtra("password")){
				editType = getIntent().getIntExtra("password", -1);
			}

		}
		initViews();
		fillData();
	}
}
