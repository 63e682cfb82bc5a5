/*
 * Account settings screen: initData shows any avatar cached under AppConfig.userDir, then
 * loadUserInfo fetches profile data on a background executor behind a loading dialog, and
 * fillUserInfo writes a User into the text rows. Tapping name, nickname or phone opens
 * Assistant_savePersonalMes for results 0, 1 and 2, and onActivityResult copies the returned value
 * back; result 3 carries city, area, community and address. An avatar change goes from camera or
 * album through the system crop into the fixed file from getHeadFile, is decoded under request 6
 * and sets headChanged. The save button runs UserInfoSaveTask on the executor.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.ImageUtil;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PhotoUtil;
import com.ralvefen.uhuo.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;

// 更改个人信息主页面

@SuppressLint("HandlerLeak")
public class Assiment_personalCenter extends LoginCheckActivity implements
		View.OnClickListener {

	private LinearLayout nameLayout;
	private LinearLayout nicknameLayout;
	private LinearLayout phoneLayout;
	private LinearLayout addressLayout;
	private LinearLayout changePassLayout;
	private Button exitLoginButton;
	private Button changeUserButton;
	SharedPreferences preferences;

	private ImageView headImage;
	private AlertDialog photoDialog;
	private String headFileName;

	TextView nameText;
	TextView nicknameText;
	TextView phoneText;
	TextView addressText;

	private TextView titleView;
	private LinearLayout leftLayout;
	private RelativeLayout rightLayout;
	private TextView rightText;

	/**
	 * Crop output size in pixels; with aspect 1:1 the avatar comes back as a 160 by 160 square.
	 */
	private int outputHeight = 160;
	private int outputWidth = 160;

	private String cachePath = AppConfig.userDir;

	City city = new City();
	private Area area = new Area();
	Community community = new Community();
	User user = new User();

	// 用来判断是否有头像更改过
	boolean headChanged = false;

	/**
	 * Same path rule initData uses: the cache dir plus the MD5 file name of the current user's
	 * picture URL, which is the file initData decodes.
	 */
	File headFile = new File(cachePath
			+ new Md5FileNameGenerator().generate(AppConfig.getCurrentUser(Assiment_personalCenter.this).getPic()));

	Handler handler = new PersonalCenterHandler(this);

	/**
	 * Asks a crop activity for a square cut written to getHeadFile instead of returned in the
	 * intent (return-data false), so request 6 has to read the file back.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputWidth);
		intent.putExtra("outputY", outputHeight);
		intent.putExtra("output", Uri.fromFile(getHeadFile()));
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 6);
	}

	/**
	 * Each field is written only when non-null, so a missing value leaves whatever the layout or
	 * an earlier edit already shows.
	 */
	void fillUserInfo(User user) {
		if (user.getUname() != null)
			nameText.setText(user.getUname());
		if (user.getEmail() != null)
			nicknameText.setText(user.getEmail());
		if (user.getPhone() != null) {
			// Masks the middle digits: 13812345678 gives 138 + **** + 5678 = 138****5678, and a
			// 7-digit number becomes its first three plus ****; a number shorter than 7 is not
			// shown at all, yet the tag still keeps the full number.
			if (user.getPhone().length() >= 7)
				phoneText.setText(user.getPhone().substring(0, 3) + "****"
						+ user.getPhone().substring(7, user.getPhone().length()));
			phoneText.setTag(user.getPhone());
		}
		if (user.getAddress() != null)
			addressText.setText(user.getAddress());

		// Tag true means initData already showed a cached bitmap; otherwise the picture URL goes
		// through the image loader. The cast needs initData to have set the tag before this runs.
		if (!(Boolean) headImage.getTag())
			ImageLoaderHelper.getImageLoader().displayImage(
					AppConfig.getCurrentUser(Assiment_personalCenter.this).getPic(), headImage,
					ImageLoaderHelper.getUserHeadOptions());

	}

	private void initViews() {
		preferences = getSharedPreferences("LoginMessage", MODE_MULTI_PROCESS);
		exitLoginButton = (Button) findViewById(R.id.exitlogin);
		changeUserButton = (Button) findViewById(R.id.changeuser);
		changePassLayout = (LinearLayout) findViewById(R.id.pc_changepass_layout);

		headImage = (ImageView) findViewById(R.id.pc_headImage);
		nameLayout = (LinearLayout) findViewById(R.id.pc_name_layout);
		nicknameLayout = (LinearLayout) findViewById(R.id.pc_nickname_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.pc_phone_layout);
		addressLayout = (LinearLayout) findViewById(R.id.pc_address_layout);
		nameText = (TextView) findViewById(R.id.pc_name);
		nicknameText = (TextView) findViewById(R.id.pc_Nickname);
		phoneText = (TextView) findViewById(R.id.pc_phone);
		addressText = (TextView) findViewById(R.id.pc_address);
		titleView = (TextView) findViewById(R.id.head_title);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		rightLayout = (RelativeLayout) findViewById(R.id.right);
		rightText = (TextView) findViewById(R.id.right_text);

		rightText.setText("保存");
		exitLoginButton.setOnClickListener(this);
		changeUserButton.setOnClickListener(this);

		headImage.setOnClickListener(this);

		rightLayout.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		changePassLayout.setOnClickListener(this);
	}

	private void initData() {
		// The cache dir is created before anything is decoded from it or cropped into it.
		File udirFile = new File(cachePath);
		if (udirFile.exists()) {
		} else {
			udirFile.mkdirs();
		}

		// The tag defaults to false so fillUserInfo loads the URL unless the cached decode below
		// succeeds.
		headImage.setTag(false);
		// A picture URL that is null, the literal "null" or empty means there is no cached file to
		// look up.
		if (AppConfig.getCurrentUser(this).getPic() != null
				&& !AppConfig.getCurrentUser(Assiment_personalCenter.this).getPic()
						.equals("null")
				&& !AppConfig.getCurrentUser(Assiment_personalCenter.this).getPic()
						.equals("")) {
			Bitmap bm = BitmapFactory.decodeFile(cachePath
					+ new Md5FileNameGenerator().generate(AppConfig.getCurrentUser(this).getPic()));
			if (bm != null) {
				headImage.setImageBitmap(bm);
				headImage.setTag(true);
			} else {
				headImage.setTag(false);
			}
		}
		titleView.setText("账号设置");
		loadUserInfo();

		// runOnUiThread called from onCreate runs HeadBackgroundTask at once on this same thread,
		// not in the background.
		setProgressBarIndeterminateVisibility(true);
		runOnUiThread(new HeadBackgroundTask(this));
	}

	final File getHeadFile() {
		// The name is fixed, from hashing "up_user_head", so camera capture and crop output share
		// one file and each new pick overwrites it; headFileName is also set here for request 6.
		headFileName = new Md5FileNameGenerator().generate("up_user_head");
		return new File(cachePath, headFileName);
	}

	/**
	 * Shared by saveUserInfo and loadUserInfo; each call replaces the reference with a new dialog.
	 */
	Dialog loadingDialog;

	private void saveUserInfo() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		// 此功能在另外一个线程中去做
		com.common.thread.pool.BackgroundExecutor.getInstance().execute(new UserInfoSaveTask(this));
	}

	public void loadUserInfo() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		// 此功能在另外一个线程中去做
		com.common.thread.pool.BackgroundExecutor.getInstance().execute(new UserInfoFetchTask(this));
	}

	PhotoUtil photoUtil;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String name;
		Bitmap bitmap = null;
		// Request codes: 0 to 2 come from the edit screens opened in onClick, 3 from the address
		// picker, 4 from a camera shot already written to the head file, 5 from an album URI, 6
		// from the finished crop.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				name = data.getStringExtra("name");
				nameText.setText(name);
			}
			break;

		case 1:
			if (resultCode == RESULT_OK) {
				String nickname = data.getStringExtra("nickname");
				nicknameText.setText(nickname);
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				String phone = data.getStringExtra("phone");
				phoneText.setText(phone);
				phoneText.setTag(phone);
			}
			break;
		case 3:
			if (resultCode == RESULT_OK) {
				String address = data.getStringExtra("address");

				// 将此处的地址赋值

				city = (City) data.getSerializableExtra("city");
				area = (Area) data.getSerializableExtra("area");
				community = (Community) data.getSerializableExtra("Community");

				// The extra keys differ in case, "city" and "area" but "Community"; the text joins
				// the city, area and community names and the street part in that order.
				addressText.setText(city.getCityname() + area.getAreaname()
						+ community.getCommunityname() + address);
			}
			break;
		case 4:
			if (resultCode == RESULT_OK) {
				// The camera wrote into the head file, so the crop reads and writes that same
				// file.
				cropImage(Uri.fromFile(getHeadFile()));
			}
			break;
		case 5:
			if (resultCode == RESULT_OK) {
				cropImage(data.getData());
			}
			break;
		case 6:
			if (resultCode == RESULT_OK) {
				try {
					// A failed open or decode leaves bitmap null; both exceptions are only logged.
					FileInputStream fis = new FileInputStream(getHeadFile());
					bitmap = BitmapFactory.decodeStream(fis);
					try {
						fis.close();
					} catch (IOException e) {
						LogUtil.logError("IOException", e.getMessage());
					}

				} catch (FileNotFoundException e) {
					LogUtil.logError("notFound", e.getMessage());
				}

				if (bitmap != null) {
					ImageUtil.onImageChanged();
					headImage.setImageBitmap(bitmap);
					// The content description carries the cropped file's path, built from the
					// headFileName that getHeadFile set.
					headImage.setContentDescription(cachePath + headFileName);

					headChanged = true;
				} else {
					// Returns before super.onActivityResult when the crop file gave no bitmap, and
					// headChanged stays as it was.
					return;
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.pc_headImage:
			photoUtil = PhotoUtil.getInstance();
			// Built once and reused; the isShowing check keeps a second tap from showing it twice.
			if (photoDialog == null)
				photoDialog = new AlertDialog.Builder(Assiment_personalCenter.this)
						.setItems(
								new String[] {
										getResources().getString(
												R.string.open_camear),
										getResources().getString(
												R.string.open_album) },
								new AvatarPickListener(this)).create();
			if (!photoDialog.isShowing()) {
				photoDialog.show();
			}
			break;

		case R.id.pc_name_layout:
			intent.setClass(Assiment_personalCenter.this,
					Assistant_savePersonalMes.class);
			intent.putExtra("name", nameText.getText().toString());
			startActivityForResult(intent, 0);
			break;

		case R.id.pc_nickname_layout:
			intent.setClass(Assiment_personalCenter.this,
					Assistant_savePersonalMes.class);
			intent.putExtra("nickname", nicknameText.getText().toString());
			startActivityForResult(intent, 1);
			break;

		case R.id.pc_phone_layout:
			intent.setClass(Assiment_personalCenter.this,
					Assistant_savePersonalMes.class);
			intent.putExtra("phone", phoneText.getText().toString());
			startActivityForResult(intent, 2);
			break;

		case R.id.pc_address_layout:
			Toast.makeText(Assiment_personalCenter.this, "对不起,您的地址是不能修改的。", Toast.LENGTH_SHORT).show();
			break;

		// 此项为修改密码 , 在二级ui实现
		case R.id.pc_changepass_layout:
			intent.setClass(Assiment_personalCenter.this,
					Assistant_savePersonalMes.class);
			// The password screen gets extra 5 and is not started for a result, so nothing comes
			// back to onActivityResult.
			intent.putExtra("password", 5);
			startActivity(intent);
			break;
		case R.id.changeuser:
			// Switching user only drops ISLOGIN and keeps phone and password, while exitlogin
			// below also blanks both.
			preferences.edit().putBoolean("ISLOGIN", false).commit();
			AppManager.getInstance().finishAllActivities();
			intent.setClass(Assiment_personalCenter.this,
					Assistant_login.class);
			startActivity(intent);
			break;
		case R.id.exitlogin:
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("ISLOGIN", false);
			editor.putString("phone", "");
			editor.putString("password", "");
			editor.commit();
			AppManager.getInstance().finishAllActivities();
			intent.setClass(Assiment_personalCenter.this,
					Assistant_login.class);
			startActivity(intent);
			break;

		// 保存按键
		case R.id.right:
			saveUserInfo();
			break;
		case R.id.left:
			// Back only finishes; no result is set on this path.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.as_personal_center_message);
		initViews();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
