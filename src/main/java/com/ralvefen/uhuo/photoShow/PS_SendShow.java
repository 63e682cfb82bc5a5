/*
 * Composes a photo post: shows the image named by the "imgpath" extra at half resolution, lets the
 * user replace it from the camera or gallery, rotate it in 90-degree steps, and send it with text.
 * Sending requires non-blank text, shows a loading dialog and runs SendPhotoTask on a background
 * thread; SendResultHandler dismisses the dialog and, on success, deletes the file at imagePath
 * and finishes with RESULT_OK, which PS_Mainlist answers by reloading. onActivityResult mirrors
 * PS_Mainlist's handling but updates the preview and the intent extra instead of opening another
 * screen.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PS_SendShow extends LoginCheckActivity implements View.OnClickListener {

	/**
	 * Path from the launching intent; SendResultHandler deletes this file after a successful send.
	 */
	String imagePath;
	/**
	 * Current preview, replaced by each rotation and each new pick; saveCompressedImage encodes
	 * this bitmap.
	 */
	private Bitmap bitmap;
	private ImageView imageView;
	/**
	 * Same preference key as PS_Mainlist's photoTag, so both screens share one stored camera path.
	 */
	private String cameraTag = "CAMERA_PHOTO";
	Handler handler;
	/**
	 * Created just before the send task starts; SendResultHandler dismisses it on every message it
	 * handles.
	 */
	Dialog progressDialog;

	public PS_SendShow() {
		this.handler = new SendResultHandler(this);
	}

	private void initViews() {
		final TextView textView_leftback = (TextView) findViewById(R.id.textView_leftback);
		final TextView textView_right = (TextView) findViewById(R.id.textView_right);
		textView_leftback.setOnClickListener(this);
		textView_right.setOnClickListener(this);

		Intent intent = getIntent();

		imagePath = intent.getStringExtra("imgpath");
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at half width and half height, a quarter of the pixels.
		options.inSampleSize = 2;
		bitmap = BitmapFactory.decodeFile(imagePath, options);

		imageView = (ImageView) findViewById(R.id.imageView);
		imageView.setImageBitmap(bitmap);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		// Height is three quarters of the screen width minus 40 dp; at 1080 px and density 3,
		// (1080 - 120) * 3 / 4 = 720 px.
		layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels - 40 * getResources()
				.getDisplayMetrics().density) * 3 / 4;
		imageView.setLayoutParams(layoutParams);
		imageView.setOnClickListener(this);

		ImageButton button = (ImageButton) findViewById(R.id.button);
		button.setOnClickListener(this);
		WiperSwitch ws = (WiperSwitch) findViewById(R.id.switch1);
		ws.setOnChangedListener(new SwitchChangeListener(this));

	}

	// 图库
	final Intent createPickIntent() {
		try {
			Intent picIntent = new Intent("android.intent.action.PICK", null);
			picIntent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			return picIntent;
		} catch (Exception e) {
			try {
				Intent picIntent = new Intent();
				picIntent.setType("image/*");
				picIntent.setAction("android.intent.action.GET_CONTENT");
				return picIntent;
			} catch (Exception e2) {

			}
		}
		return null;
	}

	// 相机
	public Intent createCameraIntent(Context context) {
		Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			File f = new File(AppConfig.imageDir);
			f.mkdirs();
			String fileName = AppConfig.imageDir
					+ new SimpleDateFormat("yyyyMMdd_HHmmss")
							.format(new Date()) + ".jpg";
			PrefsHelper.putString(context, cameraTag, fileName);
			it.putExtra("output", Uri.fromFile(new File(fileName)));
		}
		return it;
	}

	/**
	 * Encodes the current bitmap as JPEG at decreasing quality until it fits the size limit, then
	 * writes the bytes to outimagePath.
	 */
	public void saveCompressedImage(String imagePath, String outimagePath) throws IOException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		int imageWidth = opts.outWidth;
		int imageHeight = opts.outHeight;
		float reqHeight = 800f;
		float reqWidth = 480f;
		int inSampleSize = 1;
		if (imageHeight > 600 || imageWidth > 400) {
			// Each ratio is rounded before comparison; for a 1600-high, 1440-wide image the ratios
			// 2.0 and 3.0 round to 2 and 3, and 2 is chosen.
			float heightRatio = imageHeight / reqHeight;
			float widthRatio = imageWidth / reqWidth;
			// 选择一个最小比例作为最佳缩放比例
			inSampleSize = Math.round(heightRatio) >= Math.round(widthRatio) ? Math.round(widthRatio) : Math
					.round(heightRatio);
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = inSampleSize;
		// Quality starts at 50 and drops by 10 per pass until the output is at most 50 whole
		// kilobytes or the quality is 0. 52,224 bytes counts as 51 and triggers another pass;
		// 52,223 bytes does not.
		int quality = 50;
		int bytePerUnit = 1024;
		int maxSize = 50;

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
		// At most five more passes, at quality 40, 30, 20, 10 and 0; at quality 0 the loop stops
		// whatever the size.
		while (quality > 0 && output.toByteArray().length / bytePerUnit > maxSize) {
			output.reset();
			quality = quality - 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
		}

		// The stream is closed in finally even if the write fails.
		FileOutputStream fos = new FileOutputStream(new File(outimagePath));
		try {
			fos.write(output.toByteArray());

			fos.flush();
		} finally {
			fos.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == -1) {
			// This local shadows the imagePath field, so the field keeps the path from initViews;
			// the new path goes only into the intent extra.
			String imagePath = null;
			if (requestCode == 0) {
				imagePath = PrefsHelper.getString(this, cameraTag, "");
			}
			// Resolves the returned content URI to a file path through the DATA column of its
			// first row.
			if (requestCode == 1 && data != null) {
				Uri selectedImage = data.getData();
				ContentResolver resolver = getContentResolver();
				Cursor cursor = resolver.query(selectedImage, null, null, null,
						null);
				cursor.moveToFirst();
				imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				cursor.close();

			}

			if (imagePath != null) {
				// Records the new path in this activity's own intent under "imgpath".
				getIntent().putExtra("imgpath", imagePath);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				bitmap = BitmapFactory.decodeFile(imagePath, options);
				((ImageView) findViewById(R.id.imageView)).setImageBitmap(bitmap);
			}

		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {

		case R.id.imageView:
			// 弹出对话框
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels - 20
					* getResources().getDisplayMetrics().density);
			window.setAttributes(layoutParams);
			dialog.setContentView(R.layout.ps_dialog_menu);

			TextView textView_photo = (TextView) dialog
					.findViewById(R.id.textView_photo);
			textView_photo
					.setOnClickListener(new CameraOptionListener(this, dialog));

			TextView textView_album = (TextView) dialog
					.findViewById(R.id.textView_album);
			textView_album
					.setOnClickListener(new GalleryOptionListener(this, dialog));
			break;
		case R.id.textView_leftback:
			onBackPressed();
			break;
		case R.id.button:
			Matrix matrix = new Matrix();

			// Each tap rotates the already rotated bitmap 90 degrees, swapping its dimensions, so
			// a 960 by 720 preview becomes 720 by 960.
			matrix.setRotate(90);

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			try {
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true);
			} catch (OutOfMemoryError e) {

				// On OutOfMemoryError it retries with the same rotation plus a half scale, so that
				// tap also halves both sides.
				matrix.postScale(0.5f, 0.5f);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true);

			}
			imageView.setImageBitmap(bitmap);
			break;

		case R.id.textView_right:

			EditText editText_content = (EditText) findViewById(R.id.editText_content);
			// Trimming means text of only whitespace is rejected as empty.
			if (editText_content.getText().toString().trim().equals("")) {
				Toast.makeText(this, "你可以说点什么 ！", Toast.LENGTH_LONG).show();
				return;
			}
			progressDialog = DialogFactory.createCenterLoadingDialog(this,
					R.string.loading);
			progressDialog.show();
			// The loading dialog stays up until SendResultHandler handles a message.
			BackgroundExecutor.getInstance().execute(new SendPhotoTask(this));

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ps_sendshow);
		initViews();
	}

}
