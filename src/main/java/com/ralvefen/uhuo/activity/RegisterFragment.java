/*
 * Final registration step: an avatar from the camera or album, cropped into a file, an SMS code
 * requested for the phone with a 60 s countdown, and username and password checks. It then runs
 * UserRegisterTask in the background behind a loading dialog, and RegisterResultHandler handles
 * the reply. An SMS receiver is registered when the view is built and unregistered in onDestroy.
 * Avatar results come back through onActivityResult, always through the single file imageDir +
 * "up_user_head".
 */
package com.ralvefen.uhuo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.log.LogUtil;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.PhotoUtil;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.ImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterFragment extends Fragment implements View.OnClickListener
{
	private ImageView headImage;// 设置头像按钮
	private AlertDialog pickDialog;// 选择图片方式弹出框
	PhotoUtil storageHelper;
	/**
	 * The crop output is a 160 x 160 square.
	 */
	int outputHeight = 160;
	int outputWidth = 160;
	private String headFileName; // 用户头像
	/**
	 * The user directory with a trailing slash. The avatar file lives directly in it.
	 */
	private String imageDir = new StringBuilder().append(AppConfig.userDir)
			.append("/").toString(); // 用户自动删除缓存图片

	private Button getCodeButton;
	EditText pwdEdit;
	EditText repeatPwdEdit;
	EditText userNameEdit;
	private Button configButton;
	private Button lookButton;

	VerifyCodeTimer countDownTimer;
	EditText phoneEdit;
	EditText codeEdit;

	Dialog registerDialog;
	private SmsCodeReceiver smsReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.assistant_fragment_register3, null);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		fillPhone();
	}

	private void fillPhone()
	{
		// getPhoneNumber may be called up to three times. The field is filled only when the number
		// is non-null and non-empty.
		if (NetworkUtil.getPhoneNumber(getActivity()) != null
				&& !"".equals(NetworkUtil.getPhoneNumber(getActivity())))
		{
			phoneEdit.setText(NetworkUtil.getPhoneNumber(getActivity()));
		}
	}

	private void initViews(View view)
	{
		// Unregisters the receiver from an earlier view before registering a new one, so it is
		// never registered twice.
		if (smsReceiver != null)
		{
			getActivity().unregisterReceiver(smsReceiver);
		}
		smsReceiver = new SmsCodeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		getActivity().registerReceiver(smsReceiver, filter);
		// If the directory exists, the previous avatar file is deleted. Otherwise the directory is
		// created.
		if (PhotoUtil.getInstance().isSdcardAvailable())
		{
			File usreHeadFile = new File(imageDir);
			if (!usreHeadFile.exists())
			{
				usreHeadFile.mkdirs();
			} else
			{
				new File(imageDir + "up_user_head").delete();
			}
		}
		userNameEdit = (EditText) view.findViewById(R.id.as_et_username);
		headImage = (ImageView) view.findViewById(R.id.user_head);
		headImage.setOnClickListener(this);
		phoneEdit = (EditText) view.findViewById(R.id.register_phone_number);
		getCodeButton = (Button) view.findViewById(R.id.register_getCode);
		codeEdit = (EditText) view.findViewById(R.id.register_input_code);
		pwdEdit = (EditText) view.findViewById(R.id.register_pwd);
		repeatPwdEdit = (EditText) view.findViewById(R.id.register_twicepwd);
		configButton = (Button) view.findViewById(R.id.register_config_btn);
		lookButton = (Button) view.findViewById(R.id.register_look);

		getCodeButton.setOnClickListener(this);
		configButton.setOnClickListener(this);
		lookButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.user_head:
			storageHelper = PhotoUtil.getInstance();
			// The chooser is built once and reused. PickItemListener handles the camera or album
			// choice.
			if (pickDialog == null)
			{
				pickDialog = new AlertDialog.Builder(getActivity())// 选择打开照相机还是本地图片
						.setItems(
								new String[] {
										getResources().getString(
												R.string.open_camear),
										getResources().getString(
												R.string.open_album) },
								new PickItemListener(this)).create();
			}

			if (!pickDialog.isShowing())
			{
				pickDialog.show();
			}
			break;

		case R.id.register_getCode:
			String phone = phoneEdit.getText().toString();
			// The countdown on getCodeButton runs 60 s, ticking every 1 s, and starts before the
			// request is sent.
			if (isValidPhone(phone))
			{
				countDownTimer = new VerifyCodeTimer(this, getCodeButton,
						60000L, 1000L);
				countDownTimer.start();
				BackgroundExecutor.getInstance().execute(new PhoneRegisterTask(this));
			} else
			{
				Toast.makeText(getActivity(), "请输入正确的电话号码！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.register_config_btn:
			// Checks run in order, and only the first failing one shows a toast.
			if (codeEdit.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "请输入验证码!", Toast.LENGTH_SHORT)
						.show();
			} else if (!isValidPhone(phoneEdit.getText().toString()))
			{
				Toast.makeText(getActivity(), "请输入正确的电话号码",
						Toast.LENGTH_SHORT).show();
			} else if (userNameEdit.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_SHORT)
						.show();
			} else if (pwdEdit.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT)
						.show();
			} else if (!pwdEdit.getText().toString()
					.equals(repeatPwdEdit.getText().toString()))
			{
				Toast.makeText(getActivity(), "所填密码不一致,请重新填写",
						Toast.LENGTH_SHORT).show();
			} else
			{
				registerDialog = DialogFactory.createLoadingDialog(
						getActivity(), "注册中...");
				registerDialog.show();
				// registerDialog stays open until the result handler deals with it.
				BackgroundExecutor.getInstance().execute(new UserRegisterTask(this)); // 提交注册信息等到返回结果
			}
			break;
		case R.id.register_look:
			startActivity(new Intent(getActivity(),
					Assistant_UhuoMainActivity.class));
			break;

		}

	}

	/**
	 * Matches exactly 11 digits starting with 1 and then 3, 5 or 8. "15000000000" matches, while
	 * "12000000000" or a number with a "+" prefix does not.
	 */
	private static boolean isValidPhone(String phone)
	{
		String pattern = "[1][358]\\d{9}";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * The crop writes back over its input (EXTRA_OUTPUT is the same uri) and returns no data. Case
	 * 4 of onActivityResult therefore reads the result from the file.
	 */
	private void startCrop(Uri uri)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputWidth);
		intent.putExtra("outputY", outputHeight);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 4);
	}

	/**
	 * Sets headFileName as a side effect. onActivityResult builds its paths from that field, so
	 * this must run before a result arrives.
	 */
	final File headFile()
	{
		headFileName = "up_user_head";
		return new File(imageDir, headFileName);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		FileInputStream is_small = null;
		Bitmap bitMap = null;
		switch (requestCode)
		{
		// Camera result: the captured file is cropped in place, and the crop returns with request
		// code 4.
		case 1:// 拍照后裁剪图片
			if (resultCode == Activity.RESULT_OK)
			{
				Uri originalUri = Uri.parse("file:///" + imageDir
						+ headFileName);
				startCrop(originalUri);
			}
			break;

		// Decodes the file directly, without cropping.
		case 2:
			if (resultCode == Activity.RESULT_OK)
			{
				final File file = new File(URI.create("file:///" + imageDir
						+ headFileName));
				try
				{
					is_small = new FileInputStream(file);
					bitMap = BitmapFactory.decodeStream(is_small);
					try
					{
						is_small.close();
					} catch (IOException e2)
					{
						LogUtil.log("IOException", e2.getMessage());
					}
				} catch (FileNotFoundException e2)
				{
					LogUtil.log("notFound", e2.getMessage());
				}
				if (bitMap != null)
				{
					headImage.setImageBitmap(bitMap);// 将图片显示在ImageView里
					headImage.setContentDescription(imageDir + headFileName);
				} else
				{
					// When decoding fails, it returns before super.onActivityResult runs.
					return;
				}
			}
			break;

		case 4:
			if (resultCode == Activity.RESULT_OK)
			{
				final File file = new File(URI.create("file:///" + imageDir
						+ headFileName));
				try
				{
					is_small = new FileInputStream(file);
					bitMap = BitmapFactory.decodeStream(is_small);
					try
					{
						is_small.close();
					} catch (IOException e2)
					{
						LogUtil.log("IOException", e2.getMessage());
					}
				} catch (FileNotFoundException e2)
				{
					LogUtil.log("notFound", e2.getMessage());
				}
				if (bitMap != null)
				{
					// Only the cropped path calls ImageUtil.onImageChanged.
					ImageUtil.onImageChanged();
					headImage.setImageBitmap(bitMap);// 将图片显示在ImageView里
					headImage.setContentDescription(imageDir + headFileName);
				} else
				{
					return;
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registration in initViews.
		getActivity().unregisterReceiver(smsReceiver);
	}

	/**
	 * Receives the UserRegisterTask reply for this fragment.
	 */
	Handler handler = new RegisterResultHandler(this);
}
