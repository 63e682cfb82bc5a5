/*
 * Shows the detail page of one nearby item from the "publishmessage" extra: its name as title, a
 * row of pictures, an introduction, and a new-product image with text. onCreate calls initViews,
 * which sets the title and at once calls loadData. loadData shows a loading dialog and runs
 * AroundOtherDetailTask in the background. showDetails fills the picture row and texts from
 * whichever message it is given. Tapping the new-product image opens ImageSwitcher with a single
 * file path.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.soltera.controls.imageswitcher.ImageSwitcher;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class PM_AroundOther extends LoginCheckActivity implements
		View.OnClickListener {
	private TextView titleView;
	private LinearLayout backLayout, picLayout;
	private TextView introView, newProductView;
	private ImageView newPicView;
	PublishMessage message;
	/**
	 * Supplies the new-product picture URL that onClick opens; it is a separate field from the
	 * intent's message.
	 */
	PublishMessage pendingMessage;
	Handler handler = new AroundInfoHandler(this);
	Dialog loadingDialog;

	/**
	 * Each picture gets its list index as tag and a click listener bound to this same message. A
	 * null picture list skips the row, and the texts are still filled.
	 */
	final void showDetails(PublishMessage message) {
		if (message.getPic_list() != null) {
			for (int i = 0; i < message.getPic_list().size(); i++) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.advert_view, null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.title_reLayout);
				ImageLoaderHelper.getDefaultImageLoader().displayImage(
						(String) message.getPic_list().get(i), imageView,
						ImageLoaderHelper.getLogoOptions());
				imageView.setTag(i);
				this.picLayout.addView(view, i);
				imageView.setOnClickListener(new AroundPicClickListener(
						this, message));
			}
		}
		// The text "null" is shown as empty here and for the new-product text below.
		if (message.getP_content() != null){
			String str=message.getP_content();
			this.introView.setText(str.equals("null")?"":str);
		}
		if (message.getNew_pic() != null)
			ImageLoaderHelper.getDefaultImageLoader().displayImage(message.getNew_pic(),
					this.newPicView, ImageLoaderHelper.getLogoOptions());
		if (message.getNew_product() != null){
			String str=message.getNew_product();
			this.newProductView.setText(str.equals("null")?"":str);
		}
			
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.left);
		titleView = (TextView) findViewById(R.id.head_title);
		this.picLayout = (LinearLayout) findViewById(R.id.pm_other_linear);
		introView = (TextView) findViewById(R.id.pm_other_introduce);
		newPicView = (ImageView) findViewById(R.id.pm_other_image);
		newProductView = (TextView) findViewById(R.id.pm_other_mes);
		backLayout.setOnClickListener(this);
		// message must be non-null here, so this screen needs the "publishmessage" extra.
		titleView.setText(this.message.getP_name());
		this.newPicView.setOnClickListener(this);
		loadData();
	}

	public void loadData() {
		this.loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		this.loadingDialog.show();
		BackgroundExecutor.getInstance().execute(
				new AroundOtherDetailTask(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.pm_other_image:
			if (pendingMessage.getNew_pic() != null) {
				String fileFullName;
				String dir = AppConfig.imageDir;
				Intent intent = new Intent(this,
						ImageSwitcher.class);
				// Index 0 selects the only path in the list.
				intent.putExtra("index", 0);
				ArrayList items = new ArrayList();
				// Names the file with Universal Image Loader's Md5FileNameGenerator applied to the
				// picture URL, placed under AppConfig.imageDir.
				fileFullName = dir
						+ "/"
						+ new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator().generate(pendingMessage
								.getNew_pic());
				items.add(fileFullName);
				intent.putExtra("pathes", items);
				this.startActivity(intent);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pm_aroundother_ui);
		if (this.getIntent() != null)
			if (this.getIntent().hasExtra("publishmessage"))
				message = (PublishMessage) this.getIntent()
						.getSerializableExtra("publishmessage");
		initViews();

	}
}
