/*
 * Builds the "my" screen: initViews reads the layout, the shared "LoginMessage" preferences and
 * the stored switch values, and registers this activity as click listener on the rows and buttons,
 * which onClick then dispatches by view id. Rows that need an account check isLoggedIn first and
 * show showAuthDialog otherwise. The personal-center row is started for request 7, so an avatar
 * URL it returns is kept in headUrl and passed back to this screen's caller. The invite dialog
 * works with onItemClick: options supplies the labels, and the chosen row is kept in selectedIndex
 * and shown in inviteStatusView.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.messagepublish.activity.UserFeedbackActivity;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlieStore_ShopCar;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;
import com.ralvefen.uhuo.ui.tools.UpdateChecker;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

// 这个是“我的”页面

public class Assiment_mySet extends LoginCheckActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout messageSetLayout;
	private WiperSwitch paoPaoSwitch;
	private LinearLayout leftLayout;
	private TextView titleView;
	private LinearLayout myOrderLayout;
	private LinearLayout shopCarLayout;

	private String headUrl;
	private SharedPreferences preferences;
	private LinearLayout posLayout;

	private LinearLayout myMessageLayout;
	private LinearLayout collectLayout;
	private LinearLayout checkUpLayout;
	private LinearLayout aboutLayout;
	private ImageView checkPointImage;
	private Button exitLoginButton;
	private Button inviteButton;

	@SuppressLint("NewApi")
	private void initViews() {

		// Labels for the invite status picker, copied in order from the status string array;
		// onItemClick maps a list position straight back into this list, so the two orders must
		// match.
		options=new ArrayList<String>();
		String status[]=getResources().getStringArray(R.array.status);
		for (int i = 0; i < status.length; i++) {
			options.add(status[i]);
		}
		
		// Only a user state other than 0 or 1 shows the check-point marker; the same test at the
		// update row decides between a real update check and the "already latest" toast.
		if (AppConfig.getCurrentUser(Assiment_mySet.this).getState()!=0&&AppConfig.getCurrentUser(Assiment_mySet.this).getState()!=1) {
			((ImageView) findViewById(R.id.myset_checkPoint)).setVisibility(View.VISIBLE);
		}
		// The exit-login branch of onClick clears ISLOGIN and password in this file, so it has to
		// stay the same file the login state is stored in.
		preferences = getApplication().getSharedPreferences("LoginMessage",
				MODE_MULTI_PROCESS);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		titleView = (TextView) findViewById(R.id.head_title);

		messageSetLayout = (LinearLayout) findViewById(R.id.myset_mesSet);
		myOrderLayout = (LinearLayout) findViewById(R.id.myset_myorderlayout);
		shopCarLayout = (LinearLayout) findViewById(R.id.myset_myshopcarlayout);
		posLayout = (LinearLayout) findViewById(R.id.myset_myposlayout);
		paoPaoSwitch = (WiperSwitch) findViewById(R.id.switch1);

		myMessageLayout = (LinearLayout) findViewById(R.id.myset_mymeslayout);
		collectLayout = (LinearLayout) findViewById(R.id.myset_mycollectlayout);

		shareLayout = (LinearLayout) findViewById(R.id.myset_shareLayout);
		checkUpLayout = (LinearLayout) findViewById(R.id.myset_checkUp);
		aboutLayout = (LinearLayout) findViewById(R.id.myset_aboutlayout);
		checkPointImage = (ImageView) findViewById(R.id.myset_checkPoint);
		exitLoginButton = (Button) findViewById(R.id.myset_exitlogin);
		inviteButton = (Button) findViewById(R.id.myset_invite);
		
		// A guest gets the invite button hidden; it still receives the listener below, but a GONE
		// view takes no clicks.
		if (!isLoggedIn()) {
			inviteButton.setVisibility(View.GONE);
		}
		inviteButton.setOnClickListener(this);

		// A guest sees the exit button relabelled as login/register; a tap still runs the
		// myset_exitlogin case, which clears the stored login and opens the login screen.
		if (!isLoggedIn()) {
			exitLoginButton.setText("登录/注册");
			exitLoginButton.setBackground(getResources().getDrawable(R.drawable.u_btn_blue_click));
		}
		
		exitLoginButton.setOnClickListener(this);

		titleView.setText("我的");

		aboutLayout.setOnClickListener(this);
		checkUpLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		myMessageLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		messageSetLayout.setOnClickListener(this);
		myOrderLayout.setOnClickListener(this);
		shopCarLayout.setOnClickListener(this);
		posLayout.setOnClickListener(this);
		// The switch starts from the stored "paopao" flag, false when it was never saved;
		// MySetWiperListener handles later changes.
		paoPaoSwitch.setChecked(PrefsHelper.getBoolean(this, "paopao", false));
		paoPaoSwitch.setOnChangedListener(new MySetWiperListener(this));

		// 更改是否展示二维码
		boolean showQr = false;
		// Default for the QR switch: any resource value except exactly "false" turns it on, so
		// "False" or "no" both give true; a stored showQRcode preference overrides this default.
		if (!getResources().getString(R.string.showQRcode).equals("false")) {
			showQr = true;
		}
		((WiperSwitch) findViewById(R.id.switch2)).setChecked(PrefsHelper.getBoolean(
				this, "showQRcode", showQr));
		((WiperSwitch) findViewById(R.id.switch2))
				.setOnChangedListener(new MySetQrWiperListener(this));
	}
	

	/**
	 * Cancel and outside touch are both disabled, so the confirm button with its
	 * DialogCancelListener is the only way to close the dialog.
	 */
	final void showNotOpenDialog() {
		UhoDialogBuilder builder = new UhoDialogBuilder(this);
		builder.setTitle("温馨提示", 3)
				.setRightButton("确定", new DialogCancelListener(this))
				.setCenterText("该功能需要到物业小区处申请开通");
		Dialog authDialog = builder.create();
		authDialog.setCancelable(false);
		authDialog.setCanceledOnTouchOutside(false);
		authDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 7 is the personal-center screen; its avatar URL is kept for the back button and
		// also set as this activity's result at once, so the caller receives it however this
		// screen is finished.
		if (requestCode == 7 && resultCode == RESULT_OK) {
			headUrl = data.getStringExtra("headUrl");
			setResult(resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	Handler handler = new MySetHandler(this);

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Personal center and shop car need a logged-in user; order list, feedback and about open
		// for anyone.
		case R.id.myset_mesSet:
			if (!isLoggedIn()) {
				showAuthDialog();
				return;
			}
			intent.setClass(Assiment_mySet.this, Assiment_personalCenter.class);
			startActivityForResult(intent, 7);
			break;
		case R.id.myset_myorderlayout:
			intent.setClass(Assiment_mySet.this, Assiment_myOrder.class);
			startActivity(intent);
			break;
		case R.id.myset_myshopcarlayout:
			if (!isLoggedIn()) {
				showAuthDialog();
				return;
			}
			intent.setClass(Assiment_mySet.this, AS_OnlieStore_ShopCar.class);
			startActivity(intent);
			break;
		case R.id.myset_myposlayout:
			intent.setClass(this, UserFeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.myset_mycollectlayout:
			Toast.makeText(Assiment_mySet.this, "此功能暂未开放 , 敬请期待哦 !",
					Toast.LENGTH_LONG).show();
			break;
		case R.id.myset_checkUp:
			if (AppConfig
					.getCurrentUser(Assiment_mySet.this).getState()!=0&&AppConfig
							.getCurrentUser(Assiment_mySet.this).getState()!=1) {
				UpdateChecker.getInstance().checkUpdate(this, true, null);
			} else {
				Toast.makeText(Assiment_mySet.this, "目前已是最新版本 !",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.myset_aboutlayout:
			intent.setClass(Assiment_mySet.this, Assistant_Myset_About.class);
			startActivity(intent);
			break;

		case R.id.myset_invite:
			dialog_set_invitecode();
			break;

		case R.id.myset_exitlogin:

			// 请空登陆数据
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("ISLOGIN", false);
			editor.remove("password");
			editor.commit();

			// 关闭该应用所有进程
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			am.killBackgroundProcesses(getPackageName());
			// All tracked activities, this one included, are closed before the login screen is
			// started with flag 0.
			AppManager.getInstance().finishAllActivities();

			intent.setClass(Assiment_mySet.this, Assistant_login.class);
			intent.putExtra("flag", 0);
			startActivity(intent);
			break;
		case R.id.left:
			// Back hands the request 7 avatar URL to the caller; it stays null if no new avatar
			// came back.
			intent.putExtra("headUrl", this.headUrl);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	/**
	 * Invite status choice, 1-based: onItemClick stores position + 1, so position 0 becomes 1, and
	 * -1 means nothing has been picked yet.
	 */
	int selectedIndex=-1;
	List options;
	private LinearLayout shareLayout;
	private TextView inviteStatusView;
	private void dialog_set_invitecode() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog log = builder.create();
		log.setCanceledOnTouchOutside(true);
		View contentView=getLayoutInflater().inflate(R.layout.doalog_set_invitecode,null);
		
		log.setView(contentView);

		// The dialog is shown before its window attributes are changed; the width is copied from
		// posLayout's layout width, so the dialog matches that row's declared width.
		log.show();
		Window dialogWindow = log.getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		layoutParams.width=posLayout.getLayoutParams().width;
		dialogWindow.setAttributes(layoutParams);
		
     	// setContentView replaces the view given to setView above; the lookups that follow go
     	// through log, so they bind to the views of this second inflation.
     	log.setContentView(R.layout.doalog_set_invitecode);
		inviteStatusView = (TextView) log.findViewById(R.id.textView_status);
		inviteStatusView.setOnClickListener(new MySetPopupClickListener(this));
		((TextView) log.findViewById(R.id.textView_createcode))
				.setOnClickListener(new MySetSendCodeListener(this, log));
		((TextView) log.findViewById(R.id.textView_smssend))
				.setOnClickListener(new MySetSendSmsListener(this, log));
	}
	
	PopupWindow popupWindow;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// popupWindow must already be set when a list item is clicked; the label gets a trailing "
		// >", and for example position 2 stores selectedIndex 3.
		popupWindow.dismiss();
		inviteStatusView.setText(options.get(position)+" >");
		selectedIndex=position+1;
	}
	int selectedTimes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, whose findViewById calls would return null
		// otherwise.
		setContentView(R.layout.assiment_myset_ui);
		initViews();
	}

}
