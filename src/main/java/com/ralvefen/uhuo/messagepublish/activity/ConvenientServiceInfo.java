/*
 * Shows the detail page of one published service taken from the serializable "publishmessage"
 * extra. onCreate binds the views, then fillData copies the message fields into them and calls
 * loadData. loadData shows a centered loading dialog and runs ServiceInfoLoadTask on the
 * background executor. addPictures inflates one image view per picture URL into picLayout. Tapping
 * the phone icon opens a dialing dialog with dial and cancel buttons, and the header's left layout
 * closes the screen.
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
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

@SuppressLint("HandlerLeak")
public class ConvenientServiceInfo extends LoginCheckActivity implements
		View.OnClickListener {
	private TextView titleView, phoneNumView;
	private ImageView headImage, phoneButton;
	private LinearLayout backLayout, picLayout;
	private TextView nameView, contentView, addressView, timeView, phoneView,
			introView;
	/**
	 * Null when the intent has no "publishmessage" extra; fillData then sets no view text but
	 * still calls loadData.
	 */
	PublishMessage message;
	Handler handler = new ServiceInfoHandler(this);
	/**
	 * Created anew and shown on each loadData call, before the background task is queued.
	 */
	Dialog loadingDialog;

	/**
	 * Picture i is inserted at child index i, so an empty picLayout ends up in list order, and the
	 * tag records that index. A null picture list adds nothing, and each entry must be a String
	 * for the cast.
	 */
	final void addPictures(PublishMessage message) {
		if (message.getPic_list() != null)
			for (int i = 0; i < message.getPic_list().size(); i++) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.advert_view_layout, null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.title_reLayout);
				// Pads 5 px on the left, top and right, with no bottom padding.
				imageView.setPadding(5, 5, 5, 0);
				ImageLoaderHelper.getDefaultImageLoader().displayImage(
						(String) message.getPic_list().get(i), imageView,
						ImageLoaderHelper.getLogoOptions());
				imageView.setTag(i);
				this.picLayout.addView(view, i);
			}

	}

	private void initViews() {
		phoneNumView = (TextView) findViewById(R.id.cs_itme_iv_phoneNum);
		introView = (TextView) findViewById(R.id.con_info_content_introduce);
		backLayout = (LinearLayout) findViewById(R.id.left);
		titleView = (TextView) findViewById(R.id.head_title);
		headImage = (ImageView) findViewById(R.id.con_info_head_pic);
		nameView = (TextView) findViewById(R.id.con_info_title);
		contentView = (TextView) findViewById(R.id.con_info_content_tv);
		addressView = (TextView) findViewById(R.id.con_info_tv_address);
		timeView = (TextView) findViewById(R.id.con_info_tv_time);
		this.picLayout = (LinearLayout) findViewById(R.id.con_info_pic_layout);
		phoneButton = (ImageView) findViewById(R.id.cs_itme_iv_phone);
		phoneView = (TextView) findViewById(R.id.con_info_tv_phone);
		phoneButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	private void fillData() {
		if (message != null) {
			if (message.getP_name() != null)
				titleView.setText(message.getP_name());
			if (message.getP_pic() != null)
				ImageLoaderHelper.getDefaultImageLoader().displayImage(message.getP_pic(),
						headImage, ImageLoaderHelper.getLogoOptions());
			if (message.getP_name() != null)
				this.nameView.setText(message.getP_name());
			if (message.getMajor() != null){
				String str=message.getMajor();
				// A value of the text "null" counts as empty, so the view then shows only the
				// prefix.
				this.contentView.setText("主营:"+(str.equals("null")?"":str));
			}
				
			if (message.getAddress() != null){
				String str=message.getAddress();
				this.addressView.setText(str.equals("null")?"":str);
			}
				
			// Only "1" and "2" set the hours text; null, "null" or any other value leaves timeView
			// as laid out.
			String time = message.getIs_allday();
			if (time != null && !time.equals("null")) {
				String str1 = time;
				if (str1.equals("1"))
					this.timeView.setText("24小时营业");
				else if (str1.equals("2"))
					this.timeView.setText("营业时间:09:00-21:00");
			}
			if (message.getAddress() != null){
				String str=message.getAddress();
				this.addressView.setText(str.equals("null")?"":str);
			}
			// A null phone hides the call button, so its dialing dialog can only open when a phone
			// number exists; phoneView keeps its layout text.
			if (message.getPhone() == null) {

				this.phoneButton.setVisibility(View.GONE);
			} else
				this.phoneView.setText(message.getPhone());

			if (message.getP_content() != null){
				String str=message.getP_content();
				this.introView.setText(str.equals("null")?"":str);
			}
				
		}
		// Reached even when message is null, so loading always starts after onCreate.
		loadData();
	}

	public void loadData() {
		loadingDialog = DialogFactory.createCenterLoadingDialog(this,
				R.string.loading);
		loadingDialog.show();
		BackgroundExecutor.getInstance().execute(
				new ServiceInfoLoadTask(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cs_itme_iv_phone:
			// Empty intent handed to the dial button's listener, which builds the call from it.
			Intent intent = new Intent();
			DialingDialogBuilder builder = new DialingDialogBuilder(this);
			// The message must not be null here. A missing name or a name of "null" is shown as
			// empty.
			builder.setContent(
					((message.getP_name() == null || message.getP_name().equals("null")) ? ""
							: message.getP_name()))
					.setLeftButton("拨号",
							new ServiceCallConfirmListener(this, intent))
					.setRightButton(
							"取消",
							new ServiceInfoDismissListener(
									this))
					.setLogo(
							getResources().getDrawable(R.drawable.logo))
					.setExitListener(
							new ServiceCancelDismissListener(
									this))
					.setRightBackground(R.drawable.u_btn_red_click)
					.setLeftBackground(R.drawable.u_btn_green_click);
			builder.create().show();

			break;
		case R.id.left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.convenientservice_info);
		// message stays null when the extra is missing; fillData checks for that.
		if (this.getIntent() != null)
			if (this.getIntent().hasExtra("publishmessage"))
				message = (PublishMessage) this.getIntent()
						.getSerializableExtra("publishmessage");
		initViews();
		fillData();
	}
}
