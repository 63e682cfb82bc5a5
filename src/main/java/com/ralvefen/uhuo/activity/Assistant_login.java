/*
 * Login screen. On creation it binds the views, restores the saved phone, password and head image
 * from the LoginMessage preferences, and starts an update check unless the launching intent
 * carries a flag extra. The login button validates both inputs and runs a LoginRunnable on the
 * shared background executor. The browse option runs the same path with fixed demo credentials and
 * realLogin left false. Both set loginBusy and disable the two entry buttons so a second request
 * is not sent. onStop writes the current phone and password back to the same preferences.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.RoundedImageView;
import com.ralvefen.uhuo.ui.tools.UpdateChecker;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.Map;

/**
 *应用的登录界面
 */
public class Assistant_login extends LoginCheckActivity implements View.OnClickListener {
	
	/***
	 * 登录过程是否为真实登录，假登录的用户和密码都是11111111111 和123456
	 */
	public static boolean realLogin=false;

    /**
     * 存储手机号码、密码和头像信息的文件；
     */
	public static SharedPreferences loginPrefs;
	
	/**  系统后退键布尔变量  */
	boolean backPressed;
	/**  手机号码的保存变量 **/
	private String tempPhone = "";
	/** 密码的保存变量  **/
	private String tempPassword = "";
	/** 头像地址保存变量   **/
	private String tempHeadImg = "";
	/** 登录按钮 **/
	Button loginButton;
	/** 注册按钮  **/
	Button registerButton;
	/**  注册界面按钮  **/
	private TextView register;
	/** 登录界面的头像  **/
	RoundedImageView headImage;
	/** 自动IP按钮变量  **/
	Button autoIpButton;
	/** 忘记密码变量  **/
	TextView forgetPwdText;
	/**  随便看看的按钮 **/
	TextView lookFrontText;
	/** 用户账号编辑框 **/
	EditText phoneInput;
	/**  用户账号密码编辑框  **/
	EditText passwordInput;
	/**等待登录的对话框**/
	Dialog loadingDialog;
	/** 程序的登录返回信息处理器 **/
	Handler handler;
	/**忘记密码的对话框**/
	Dialog forgetDialog;
	/**版本号显示**/
	private TextView versionText;
	/** 用于记录登录请求发出前后的 标志位 **/
    boolean loginBusy=false;

    /**
     * 版本更新检测；
     */
    private void checkUpdate(){
        // Passes false and this activity's handler to the shared checker; handler is only assigned
        // in initViews, so this must run after it, as onCreate does.
        UpdateChecker.getInstance().checkUpdate(this, false ,handler);
    }

    /**
     * 处理找回密码的返回结果；
     * @param msg
     */
    void handleResetResult(Message msg){
        // msg.obj is expected to be a Map. Only a null object is reported as a failure; a map
        // without a non-empty "result" value shows nothing and leaves both dialogs open.
        if (msg.obj != null) {
            Map<String,Object> result = (Map<String, Object>) msg.obj;
            String  message = result.get("result") == null ? null : result.get("result").toString();
            if ((message != null) && !"".equals(message)){
                // Dismissing here needs forgetDialog to exist already, which only
                // createForgetDialog ensures.
                loadingDialog.dismiss();
                forgetDialog.dismiss();
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "找回失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     *读取已经存储过得图片文件到固定位置；
     * @param imgpath
     */
    void loadHeadImage(String imgpath){
        // A null or empty path falls back to the bundled user_head drawable; a stored path that
        // fails to decode leaves the current image unchanged.
        if (imgpath != null && !imgpath.equals("")) {

            Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
            if (bitmap != null) {
                headImage.setImageBitmap(bitmap);
            }

        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.user_head);

            if (bitmap != null) {
                headImage.setImageBitmap(bitmap);
            }
        }
    }

    /**登录操作**/
    private void login(String p1, String p2){
        // The runnable receives this activity and both credentials and runs off the main thread on
        // the shared executor.
        Runnable loginRunnable = new LoginRunnable(this,p1,p2);
        BackgroundExecutor.getInstance().execute(loginRunnable);
    }

    @SuppressLint("HandlerLeak")
	private void initViews() {
		headImage = (RoundedImageView) findViewById(R.id.head_image);
        versionText= (TextView) findViewById(R.id.vision);
        loginButton =  (Button) findViewById(R.id.login_btn);
        registerButton = (Button) findViewById(R.id.login_register_btn);
        register = (TextView) findViewById(R.id.login_register_text);
        lookFrontText = (TextView) findViewById(R.id.login_look_front);
        phoneInput = (EditText) findViewById(R.id.login_phone_number);
        passwordInput = (EditText) findViewById(R.id.login_pwd);
        forgetPwdText= (TextView) findViewById(R.id.login_forgetpwd);
		autoIpButton = (Button) findViewById(R.id.autoIP);

		// Each clickable view routes to onClick, which tells them apart by id; autoIpButton is
		// looked up but gets no listener.
		loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        lookFrontText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        register.setOnClickListener(this);
		forgetPwdText.setText("忘记密码");
        // This first loading dialog is replaced by a fresh one in onClick before each login
        // attempt.
        loadingDialog = DialogFactory.createLoadingDialog(this, "正在登录");
        // Created before loadSavedAccount and checkUpdate run, since checkUpdate hands this
        // handler on.
        handler = new LoginResultHandler(this);
	}
	
	/** 从SharedPrefrences读取机器保存的账号数据；***/
    private void loadSavedAccount() {
		// A missing network only opens the settings dialog; restoring the saved account continues
		// either way.
		if (!NetworkUtil.isNetworkAvailable(Assistant_login.this)) {
			DialogFactory.createNetSettingDialog(Assistant_login.this).show();
		}
        //版本信息
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;

        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = packInfo.versionName;
        versionText.setText(version);

        // Assigns the static loginPrefs that onStop later writes to, opened in private mode with
        // the multi-process flag added.
        loginPrefs = getSharedPreferences("LoginMessage",
                MODE_PRIVATE + MODE_MULTI_PROCESS);

        tempPhone = loginPrefs.getString("phone", "");
        tempPassword = loginPrefs.getString("password", "");

        // The head image path is stored under the phone number itself as the key, so each saved
        // phone has its own image entry.
        tempHeadImg = loginPrefs.getString(tempPhone, "");

        loadHeadImage(tempHeadImg);

        // The watcher is attached before the saved phone is filled in, so the setText below also
        // reaches it.
        phoneInput.addTextChangedListener(new AccountTextWatcher(this));

        if (tempPhone != null && !tempPhone.equals("")) {
            phoneInput.setText(tempPhone);
            // Puts the cursor at the end of the restored text.
            phoneInput.setSelection(tempPhone.length());
        }
        if (tempPassword != null && !tempPassword.equals("")) {
            passwordInput.setText(tempPassword);
            passwordInput.setSelection(tempPassword.length());
        }
    }

    /**
     * 忘记密码事件
     * @param aiwidth
     * @param aiheight
     * @return
     */
    public Dialog createForgetDialog(int aiwidth, int aiheight){
        // Each call replaces forgetDialog with a new dialog, because handleResetResult dismisses
        // it through this field.
        forgetDialog = new Dialog(this,R.style.Dialog);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.forget_the_password, null);
        EditText inputPhone = (EditText) view.findViewById(R.id.forget_message);
        Button closeButton = (Button)view.findViewById(R.id.forget_close);
        Button okButton = (Button)view.findViewById(R.id.ok);
        closeButton.setOnClickListener(new ForgetDialogCloseListener(this));
        // The phone input travels as the OK button's tag, so the click listener can reach it from
        // the clicked view.
        okButton.setTag(inputPhone);
        okButton.setOnClickListener(new FindPasswordClickListener(this));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The requested size overrides the MATCH_PARENT and WRAP_CONTENT values given to the
        // constructor.
        lp.width=aiwidth;
        lp.height=aiheight;
        forgetDialog.setContentView(view,lp);
        return forgetDialog;
    }

    /**
     * 点击事件监听
     */
	@Override
	public void onClick(View v) {
        // One intent is built on every click, but only the register cases use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.login_btn: {
                // loginBusy blocks repeat taps while a request is pending.
                if (!loginBusy) {
                    // Both fields are checked after trimming, so input of only spaces counts as
                    // empty. The phone is checked first, and a failure shows a single toast and
                    // sends nothing. The untrimmed text is what login receives.
                    if ((phoneInput.getText().toString().trim() == null)
                            || phoneInput.getText().toString().trim().equals("")) {
                        Toast.makeText(this, R.string.input_number, Toast.LENGTH_SHORT).show();
                    } else if ((passwordInput.getText().toString().trim() == null)
                            || passwordInput.getText().toString().trim().equals("")) {
                        Toast.makeText(this, R.string.input_password, Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before the background task starts, so a tap arriving in the meantime
                        // is ignored.
                        loginBusy=true;
                        loadingDialog = DialogFactory.createLoadingDialog(Assistant_login.this, "正在登录");
                        loadingDialog.show();
                        //点击登陆按钮，表示真正在登录，
                        realLogin=true;
                        login(phoneInput.getText().toString(), passwordInput.getText()
                                .toString());
                        // Disabling both entry points keeps the demo login from starting while
                        // this one runs.
                        loginButton.setClickable(false);
                        lookFrontText.setClickable(false);
                    }
                }
                break;
            }
            case R.id.login_look_front: {
                loadingDialog = DialogFactory.createLoadingDialog(this, "正在载入");
                loadingDialog.show();
                if (!loginBusy) {
                    //点击随便看看，表示假登陆
                    realLogin=false;
                    // Same busy guard as a real login, with realLogin cleared to mark a demo
                    // session.
                    loginBusy=true;
                    loginButton.setClickable(false);
                    lookFrontText.setClickable(false);
                    login("11111111111","123456");

                }
                break;
            }
            // The register button and the register text both open the same registration screen.
            case R.id.login_register_btn:
            case R.id.login_register_text:{
                intent.setClass(Assistant_login.this,Assistant_Register.class);
                startActivity(intent);
                break;
            }
            case R.id.login_forgetpwd:{
                Display display = getWindowManager().getDefaultDisplay();
                // The dialog is sized from the screen; on a 1080 by 1920 display this gives 864 by
                // 576 pixels.
                int width = (int) (display.getWidth()*0.8);
                int height = (int) (display.getHeight()*0.3);
                Dialog dialog= createForgetDialog(width,height);
                dialog.show();
                break;
            }
            default:
                break;
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assistant_login);
		initViews();
        loadSavedAccount();
        // A launching intent with a flag extra skips the update check; any other launch checks on
        // each creation.
        if(!getIntent().hasExtra("flag")){
            checkUpdate();
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added, and returning true only reports the menu as created.
		super.onCreateOptionsMenu(menu);
		return true;

	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// The item id is read and discarded, and returning true consumes every selection.
		item.getItemId();
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back needs two presses. The first shows a hint, schedules ResetLoginFlagRunnable after
		// 2000 ms and returns false without calling super, so the activity stays. A later press
		// while backPressed is still true kills this package's background processes and calls
		// AppManager's finishAllActivities before the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!backPressed) {
				backPressed = true;
				Toast.makeText(Assistant_login.this, R.string.back_mes,Toast.LENGTH_SHORT).show();
				Handler aHandler = new Handler();
				Runnable runnable = new ResetLoginFlagRunnable(this);
				aHandler.postDelayed(runnable, 2000);
				return false;
			} else {
				ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				mActivityManager.killBackgroundProcesses(getPackageName());
				AppManager.getInstance().finishAllActivities();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onStop() {
        // Saves only when both fields are non-empty, so clearing either one keeps the previously
        // stored pair.
        String phone = phoneInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        if (!phone.equals("") && !pwd.equals("")) {
            // Uses the static loginPrefs assigned in loadSavedAccount during onCreate; commit
            // writes synchronously before the activity stops.
            loginPrefs.edit()
                    .putString("phone", phone)
                    .putString("password", pwd)
                    .commit();
        }
		super.onStop();
	}
}
