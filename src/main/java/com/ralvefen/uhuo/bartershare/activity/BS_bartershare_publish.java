/*
 * Collects a barter post's text, phone, free or paid choice and call permission, plus photos, then
 * hands the submission to ThingPublishTask on the shared background executor. Photos come from the
 * camera (request 1, written straight to a new file) or the album (request 2, copied into a new
 * file). Each photo becomes a thumbnail whose content description holds its path, and its file is
 * appended to pictures. A result with code 3 from the preview screen removes the matching
 * thumbnail and file entry. submit validates the fields, stores the free and phone choices in
 * fields, shows the loading dialog and then starts the task.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.ThingIssue;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageFileUtil;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a barter post, or edits one (extra "bs_edit" 5 with the Issue as "bs_editbean"):
 * content, phone, free or paid, whether others may call, and up to 4 photos.
 */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class BS_bartershare_publish extends LoginCheckActivity implements
		View.OnClickListener {
	ThingIssue issue = new ThingIssue();
	EditText contentEditText;
	TextView remainCountView;
	EditText phoneEdit;
	private CheckBox phoneCheck;
	private RadioGroup freeGroup;
	private LinearLayout photoLayout;
	// is_free: 1 free, 2 paid
	int isFree = 1;
	// issuer_phone_state: 2 lets others call
	int phoneState = 1;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	// 5 edits editIssue
	int mode = 0;
	Issue editIssue;
	// Files of the added photos in the order they were added; the add-photo check stops growth at
	// 4.
	List<File> pictures = new ArrayList<File>();
	Handler handler = new ThingPublishHandler(this);
	Dialog loadingDialog;
	AlertDialog photoDialog;
	// Camera and album photos both land in this directory under AppConfig.upImageDir.
	private String photoDir = AppConfig.upImageDir + "/";
	// The file the camera was told to write to; the request 1 branch of onActivityResult reads it
	// back, so it must stay set until the camera returns.
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bs_publish_ui);
		// Edit mode is taken only when the extra is present; otherwise mode stays 0 and editIssue
		// stays null.
		if (getIntent() != null && getIntent().hasExtra("bs_edit")) {
			mode = getIntent().getIntExtra("bs_edit", 0);
			editIssue = (Issue) getIntent().getSerializableExtra("bs_editbean");
		}
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.head_title)).setText(mode == 5 ? "编辑物品" : "发布物品");
		((TextView) findViewById(R.id.right_text)).setText("发布");
		findViewById(R.id.left).setOnClickListener(this);
		findViewById(R.id.right).setOnClickListener(this);
		findViewById(R.id.bs_publish_addphoto).setOnClickListener(this);
		contentEditText = (EditText) findViewById(R.id.bs_publish_content);
		remainCountView = (TextView) findViewById(R.id.bs_publish_count);
		phoneEdit = (EditText) findViewById(R.id.bs_publish_phone);
		phoneCheck = (CheckBox) findViewById(R.id.bs_publish_showphone);
		freeGroup = (RadioGroup) findViewById(R.id.bs_publish_free);
		photoLayout = (LinearLayout) findViewById(R.id.bs_publish_photos);
		contentEditText.addTextChangedListener(new TextLengthWatcher(this));
		// The phone field starts with the logged-in user's phone, in edit mode too.
		phoneEdit.setText(AppConfig.getCurrentUser(this).getPhone());
		// In edit mode only the content and the paid choice ("2" checks the paid button) are
		// prefilled; photos are not loaded here, and submit skips the photo check when mode is 5.
		if (mode == 5 && editIssue != null) {
			contentEditText.setText(editIssue.getThing_content());
			if ("2".equals(editIssue.getIs_free())) {
				freeGroup.check(R.id.bs_publish_free_no);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.right:
			submit();
			break;
		case R.id.bs_publish_addphoto:
			// The limit counts photos already added, so a fifth is refused here before any dialog
			// opens.
			if (pictures.size() >= 4) {
				Toast.makeText(this, R.string.barter_point7, Toast.LENGTH_SHORT).show();
				break;
			}
			// The dialog is built once; its menu layout is set after show(), and both menu items
			// route back into this onClick.
			if (photoDialog == null) {
				photoDialog = new AlertDialog.Builder(this).create();
				photoDialog.setCanceledOnTouchOutside(true);
				photoDialog.show();
				photoDialog.setContentView(R.layout.ps_dialog_menu);
				photoDialog.findViewById(R.id.textView_photo).setOnClickListener(this);
				photoDialog.findViewById(R.id.textView_album).setOnClickListener(this);
			} else {
				photoDialog.show();
			}
			break;
		case R.id.textView_photo:
			photoDialog.dismiss();
			if (checkSdCard()) {
				// A fresh timestamped file per shot, so earlier photos are not overwritten.
				photoFile = createPhotoFile();
				Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				startActivityForResult(camera, 1);
			}
			break;
		case R.id.textView_album:
			photoDialog.dismiss();
			if (checkSdCard()) {
				Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				pick.setType("image/*");
				startActivityForResult(pick, 2);
			}
			break;
		}
	}

	// Checks run in order and stop at the first failure: content, phone, at least one photo for
	// new posts, then network. Only after all of them pass are isFree and phoneState captured and
	// the task started.
	private void submit() {
		String content = contentEditText.getText().toString().trim();
		if (content.equals("")) {
			Toast.makeText(this, "请输入物品描述", Toast.LENGTH_SHORT).show();
			return;
		}
		if (phoneEdit.getText().toString().trim().equals("")) {
			Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
			return;
		}
		if (mode != 5 && pictures.size() == 0) {
			Toast.makeText(this, R.string.barter_point1, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!NetworkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.barter_point5, Toast.LENGTH_SHORT).show();
			return;
		}
		// Example: with the paid button checked isFree becomes 2; any other state, including no
		// selection, gives 1.
		isFree = freeGroup.getCheckedRadioButtonId() == R.id.bs_publish_free_no ? 2 : 1;
		phoneState = phoneCheck.isChecked() ? 2 : 1;
		loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
		loadingDialog.show();
		// The content is passed already trimmed.
		BackgroundExecutor.getInstance().execute(new ThingPublishTask(this, content));
	}

	private boolean checkSdCard() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			Toast.makeText(this, R.string.barter_point8, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	// Used in the finally block, so a null stream from a failed open is skipped and a close error
	// is only logged.
	private void closeQuietly(java.io.Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			LogUtil.log("IOException", e.getMessage());
		}
	}

	// The name joins the user id and the current millisecond time, as bs_<userid>_<millis>.jpg;
	// the directory is created first if it is missing.
	private File createPhotoFile() {
		File dir = new File(photoDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "bs_" + AppConfig.getCurrentUser(this).getUserid() + "_"
				+ System.currentTimeMillis() + ".jpg");
	}

	// A thumbnail whose content description is the photo's path; a tap opens it in Bigimage.
	private void addPhoto(File file, View.OnClickListener previewListener) {
		// If compression throws or yields no bitmap, the photo is neither shown nor counted in
		// pictures.
		Bitmap bitmap = null;
		try {
			bitmap = ImageFileUtil.compressFileInPlace(file.getAbsolutePath());
		} catch (IOException e) {
			LogUtil.log("IOException", e.getMessage());
		}
		if (bitmap == null) {
			return;
		}
		ImageView thumb = new ImageView(this);
		// Example: a 64 dp square thumbnail at density 2.0 is 128 px, with a 16 px right margin.
		int size = (int) (64 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.rightMargin = size / 8;
		thumb.setLayoutParams(params);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		thumb.setImageBitmap(bitmap);
		// This stored path is what the delete branch of onActivityResult matches on.
		thumb.setContentDescription(file.getAbsolutePath());
		thumb.setOnClickListener(previewListener);
		photoLayout.addView(thumb);
		pictures.add(file);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera result: the photo already sits in photoFile, so it is only added.
		if (requestCode == 1 && resultCode == RESULT_OK && photoFile != null) {
			addPhoto(photoFile, new ImagePreviewClickListener(this));
		} else if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			// Album result: the chosen image is copied byte for byte into a new file in the photo
			// directory, 8 KB at a time, and then added; an IOException is logged and the photo is
			// skipped.
			File file = createPhotoFile();
			InputStream in = null;
			OutputStream out = null;
			try {
				in = getContentResolver().openInputStream(data.getData());
				out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				// Closing here flushes the file before addPhoto reads it; the finally block covers
				// the paths where an exception skipped these lines.
				in.close();
				out.close();
				addPhoto(file, new PreviewImageClickListener(this));
			} catch (IOException e) {
				LogUtil.log("IOException", e.getMessage());
			} finally {
				closeQuietly(in);
				closeQuietly(out);
			}
		} else if (resultCode == 3 && data != null && data.getBooleanExtra("isdel", false)) {
			// Bigimage deleted the photo at FilePath.
			String path = data.getStringExtra("FilePath");
			// Only the first thumbnail whose stored path matches is removed.
			for (int i = 0; i < photoLayout.getChildCount(); i++) {
				View thumb = photoLayout.getChildAt(i);
				if (path.equals(String.valueOf(thumb.getContentDescription()))) {
					photoLayout.removeView(thumb);
					break;
				}
			}
			// File.equals compares paths, so this drops the entry whose path matches the deleted
			// one.
			pictures.remove(new File(path));
		}
	}
}
