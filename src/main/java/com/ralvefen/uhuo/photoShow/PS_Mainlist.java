/*
 * Shows photo posts in a pull-to-refresh list loaded page by page, and lets the user start a new
 * post from the camera or the gallery. The page state currentPage, hasNextPage and isIdle is
 * shared: PhotoRefreshListener changes it before calling requestPhotoList, PhotoListLoader reads
 * it into the request, and PhotoListHandler applies results and adjusts it. The photo menu starts
 * the camera with request code 0 or the picker with code 1; onActivityResult turns either into a
 * file path and opens PS_SendShow with code 3, and a successful return from that reloads page 1.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.pullrefresh.PullToRefreshListView;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PS_Mainlist extends LoginCheckActivity implements View.OnClickListener {

	PhotoListAdapter adapter;

	PullToRefreshListView listView;

	/**
	 * Reused across requests; each load overwrites the same four keys.
	 */
	HashMap requestParams;

	Handler handler;

	/**
	 * Preference key holding the camera output path; createCameraIntent writes it and
	 * onActivityResult reads it back for request code 0.
	 */
	private String photoTag = "CAMERA_PHOTO";

	List photos;

	/**
	 * One-based page number of the most recent request.
	 */
	int currentPage;
	/**
	 * Gates pull-up loading; cleared when a page-1 reload starts and set again when page 1
	 * answers.
	 */
	boolean hasNextPage;
	/**
	 * Gates pull-down reloads; false while a later page is loading.
	 */
	boolean isIdle;
	private LinearLayout backButton = null;

	public PS_Mainlist() {
		this.requestParams = new HashMap();
		this.currentPage = 1;
		this.isIdle = true; // 下拉/上拉刷新空闲状态
		this.handler = new PhotoListHandler(this);
	}

	private void initViews() {

		final ImageButton imageButton = (ImageButton) findViewById(R.id.imageButton_photo);
		imageButton.setOnClickListener(this);

		photos = new ArrayList();
		adapter = new PhotoListAdapter(photos, this);
		listView = (PullToRefreshListView) findViewById(R.id.listView_pslist);

		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		// 设置上拉
		listView.setPullLoadEnabled(false);
		// 设置滚动自动上拉
		listView.setScrollLoadEnabled(true);
		// 初始化listview控件
		((ListView)listView.getRefreshableView()).setAdapter(adapter);
		listView.setOnRefreshListener(new PhotoRefreshListener(this));
		listView.setLastUpdatedLabel(new SimpleDateFormat("MM-dd HH:mm",
				Locale.getDefault())
				.format(new Date(System.currentTimeMillis())));
		listView.doPullRefreshing(true, 500);
	}

	// 请求图秀列表
	final void requestPhotoList() {
		// Runs PhotoListLoader on a background thread; results come back as messages to handler.
		BackgroundExecutor.getInstance().execute(new PhotoListLoader(this));
	}

	// 图库
	final Intent createPickIntent() {
		// Falls back to a GET_CONTENT intent if building the PICK intent throws; returns null only
		// if both attempts throw.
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
		// The output file is set only when external storage is mounted; otherwise no path is saved
		// and a code-0 result reads whatever path was stored earlier, or "".
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			File f = new File(AppConfig.imageDir);
			f.mkdirs();
			// Names the file by a timestamp to the second, so two shots within one second get the
			// same name.
			String fileName = AppConfig.imageDir
					+ new SimpleDateFormat("yyyyMMdd_HHmmss")
							.format(new Date()) + ".jpg";
			PrefsHelper.putString(context, photoTag, fileName);
			it.putExtra("output", Uri.fromFile(new File(fileName)));
		}
		return it;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK; cancelled results are ignored.
		if (resultCode == -1) {
			String imagePath = null;
			if (requestCode == 0) {
				imagePath = PrefsHelper.getString(this, photoTag, "");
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
			if (requestCode == 3) {
				// Goes back to page 1 and hides the empty view before reloading.
				currentPage = 1;
				((ListView)listView.getRefreshableView()).getEmptyView().setVisibility(View.GONE);
				listView.doPullRefreshing(true, 500);
			}
			// For request code 3 imagePath stays null, so a finished send does not open another
			// send screen.
			if (imagePath != null) {
				Intent sendShow = new Intent(this, PS_SendShow.class);
				sendShow.putExtra("imgpath", imagePath);
				this.startActivityForResult(sendShow, 3);
			}
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.imageButton_photo:
			// 弹出对话框
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setCanceledOnTouchOutside(true);
			// setContentView comes after show so the custom layout replaces the content
			// AlertDialog installs when first shown.
			dialog.show();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// Screen width minus 20 dp; at 1080 px and density 3 this gives 1080 - 60 = 1020 px.
			layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels - 20
					* getResources().getDisplayMetrics().density);
			window.setAttributes(layoutParams);
			dialog.setContentView(R.layout.ps_dialog_menu);

			TextView textView_photo = (TextView) dialog
					.findViewById(R.id.textView_photo);
			textView_photo
					.setOnClickListener(new TakePhotoClickListener(this, dialog));

			TextView textView_album = (TextView) dialog
					.findViewById(R.id.textView_album);
			textView_album
					.setOnClickListener(new AlbumClickListener(this, dialog));
			break;
		case R.id.back:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ps_mainlist);
		initViews();
	}

}
