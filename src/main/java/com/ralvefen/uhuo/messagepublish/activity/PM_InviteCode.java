/*
 * Lets the user build a visitor invitation QR code, then save it as an image or share it through
 * WeChat, QQ or SMS. The visit purpose is picked from a popup list filled in initView and recorded
 * by onItemClick. Clicking textView_to checks that purpose and a non-empty visitor name, shows
 * loadingDialog and queues InviteCodeRequest on a background executor. Each save or share renders
 * qrContent through createQrBitmap onto a white square, compresses it and writes it to a
 * timestamped file whose path is kept in imagePath. ShareSDK reports back through onComplete,
 * onError and onCancel, and all three funnel into onShareResult.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.common.thread.pool.BackgroundExecutor;
import com.google.zxing.WriterException;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.QrCodeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请码
 */
 public class PM_InviteCode extends LoginCheckActivity implements
		View.OnClickListener, PlatformActionListener,
		AdapterView.OnItemClickListener {
 	//下拉框
	private SpinnerPopupWindow dropDownMenu;
	/**
	 * Visit-purpose labels for the popup adapter; onItemClick maps a clicked position back to its
	 * label here.
	 */
	private List items;
	private ProgressDialog progressDialog;
	/**
	 * Position of the chosen visit purpose, or -1 while none has been picked; the textView_to
	 * click refuses to continue at -1.
	 */
	int selectedIndex = -1;
	Handler handler = new InviteCodeHandler(this);
	/**
	 * Text encoded into every QR image; this file only reads it, and the enlarge click returns
	 * early while it is null.
	 */
	String qrContent;
	Dialog loadingDialog;
	/**
	 * File path of the latest save that asked to update it, or null after that save failed;
	 * shareTo and onClick test it to decide whether to go on.
	 */
	private String imagePath;
	/* 生成二维码图片方法 */
	final Bitmap createQrBitmap(String URL, int imagepadding) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		String time = calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH) + " "
				+ (calendar.get(Calendar.HOUR) + 2) + " "
				+ calendar.get(Calendar.MINUTE) + " "
				+ calendar.get(Calendar.SECOND);
		// 访客姓名、性别(1/2)、开关状态(1/2)、用户id、小区id、地址和时间
		String name = ((EditText) findViewById(R.id.editText_name)).getText()
				.toString().trim()
				+ (((RadioButton) findViewById(R.id.radioButton_nan))
						.isChecked() ? 1 : 2)
				+ (((WiperSwitch) findViewById(R.id.switch1)).getChecked() ? 1
						: 2);
		String userid = AppConfig.getCurrentUser(this).getUserid();
		String communityid = AppConfig.getCurrentUser(this).getCommunityid();
		String address = AppConfig.getCurrentUser(this).getAddress();

		String content = name + userid + communityid + address + time;
		((TextView) findViewById(R.id.textView_qrcode))
				.setText(String.valueOf(System.currentTimeMillis()));
		Bitmap bitmap = null;
		// The QR side is the screen width minus imagepadding dp in pixels, because the
		// multiplication binds before the subtraction: on a 1080 px screen with density 3 and
		// padding 120 the side is 1080 - 360 = 720 px, while padding 0 gives the full 1080.
		try {
			bitmap = QrCodeUtil.createQrBitmap(
					URL,
					(int) (getResources().getDisplayMetrics().widthPixels
							- imagepadding
							* getResources().getDisplayMetrics().density));
			
			// Only a padded call refreshes the on-screen preview and makes it clickable; the
			// padding-0 call from the enlarge handler just returns its bitmap.
			if (imagepadding!=0){
				((ImageView) findViewById(R.id.imageView)).setImageBitmap(bitmap);
				((ImageView) findViewById(R.id.imageView))
				.setOnClickListener(this);
			}

		} catch (WriterException e) {
			e.printStackTrace();
			// Encoding failure yields null, which saveQrCode checks before drawing and which
			// leaves the enlarged dialog without an image.
			bitmap = null;
		}
		return bitmap;

	}
	
	private void initView() {
		items = new ArrayList<String>();
		items.add("访友");
		items.add("商业洽谈");
		items.add("家宴");
		items.add("暂住");

		((LinearLayout) findViewById(R.id.left)).setOnClickListener(this);
        ((TextView)findViewById(R.id.head_title)).setText("智能门禁");;
		((TextView) findViewById(R.id.textView_to)).setOnClickListener(this);
		((TextView) findViewById(R.id.textView4)).setOnClickListener(this);
		((TextView) findViewById(R.id.textView_save)).setOnClickListener(this);
		((TextView)findViewById(R.id.textView_name)).setText(AppConfig.getCurrentUser(this).getCommunityname());
		((ImageButton) findViewById(R.id.imageButton_wechat))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.imageButton_qq))
				.setOnClickListener(this);
		((ImageButton) findViewById(R.id.imageButton_sms))
				.setOnClickListener(this);
		((WiperSwitch) findViewById(R.id.switch1)).setBgResource(R.drawable.on_btn1);


		 // ShareSDK is set up here on each onCreate so later shareTo calls can obtain platforms;
		 // the QQ platform's SSO setting is then adjusted.
		 ShareSDK.initSDK(this);
		    //设置连接超时时间为5秒
		    ShareSDK.setConnTimeout(5000);
		    //设置读取超时时间为10秒
		    ShareSDK.setReadTimeout(10000);
		    Platform qzone = ShareSDK.getPlatform(QQ.NAME);
		    qzone.SSOSetting(true);
		
	}

	//接受分享反馈
	private void onShareResult(int answer, int arg1, Object plat) {
		// Runs for every outcome, so a progress dialog opened by the WeChat or QQ buttons is
		// closed whether sharing succeeded, failed or was cancelled.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// answer is 1, 2 or 3 as passed by onComplete, onError and onCancel; only a failure gives
		// the user feedback.
		switch (answer) {

		case 1:// 分享成功
		
			break;
		case 2:// 分享失败
			String message = "分享操作失败 !";
			// On failure plat is the Throwable from onError, so its simple class name picks the
			// message, and both WeChat exception names map to the same not-installed text.
			if ("WechatClientNotExistException".equals(plat.getClass()
					.getSimpleName())) {
				message = "手机没有安装微信客户端";
			} else if ("WechatTimelineNotSupportedException".equals(plat
					.getClass().getSimpleName())) {
				message = "手机没有安装微信客户端";
			}

			Toast mToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
			mToast.show();

			break;
		case 3:
			// 取消
			break;

		default:
			break;
		}
	}



	
	/**
	 * Saves a fresh copy of the QR image first and stops with a toast if that write failed, so a
	 * share uses the file just written. WeChat receives pixel data decoded from that file and
	 * other platforms its path; the result arrives later through this activity's
	 * PlatformActionListener methods.
	 */
	private void shareTo(String platformName){
		
		saveQrCode(true);
		if (imagePath == null) {
			Toast.makeText(getApplicationContext(), "邀请二维码保存失败 !",
					Toast.LENGTH_LONG).show();
			return;
		}
        // 通过shareSDK分享二维码图片
        Platform weibo = ShareSDK.getPlatform(platformName);  
        ShareParams sp = new ShareParams();
        sp.setTitle("来自 " + getResources().getString(R.string.app_name) + " 分享");  
        
        // 微信使用图片数据，其他平台使用图片路径
        if (platformName.equals(Wechat.NAME)){
        	  Bitmap wechat_bitmap = BitmapFactory.decodeFile(imagePath);
        	sp.setImageData(wechat_bitmap);
        }else
        	sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        weibo.setPlatformActionListener(this); // 设置分享事件回调
        weibo.share(sp); 	
	}
	//保存二维码
	public void saveQrCode(Boolean isupdateImagePath){
       // The name has one-second resolution, so two saves within the same second target the same
       // file and the later one replaces it. Passing false writes the file without touching
       // imagePath.
       String Path = AppConfig.imageDir + new  SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
       if(isupdateImagePath) imagePath = Path;
   		ByteArrayOutputStream baos = new ByteArrayOutputStream(); // 字节数组输出流
   		//保存为位图
   		Bitmap backgroundImage= Bitmap.createBitmap((int)(getResources().getDisplayMetrics().widthPixels-120*getResources().getDisplayMetrics().density ), (int)(getResources().getDisplayMetrics().widthPixels-120*getResources().getDisplayMetrics().density), Bitmap.Config.ARGB_8888);
   		
   	    // Canvas and QR code both use padding 120, so the code fills the white square exactly when
   	    // encoding succeeds and the saved image is plain white when it fails; this call also
   	    // refreshes the preview.
   	    Canvas canvas = new Canvas(backgroundImage);
   	    canvas.drawColor(Color.WHITE);
   	    Bitmap qrcode = createQrBitmap(qrContent, 120);
   	    if (qrcode != null) canvas.drawBitmap(qrcode, 0, 0,null);//二维码
      int options = 100;
   	 canvas.save(Canvas.ALL_SAVE_FLAG);
     canvas.restore();
     // Encoding starts at JPEG quality 100 and each pass re-encodes 10 points lower until
     // length/1024 is 50 or less, i.e. under 52,224 bytes. Example: 80 KB at 100 and 55 KB at 90
     // leads to a third pass at 80.
     backgroundImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);//压缩
     while (baos.toByteArray().length / 1024 > 50) { // 循环判断如果压缩后图片是否大于50kb,大于继续压缩
			baos.reset();// 重置baos
			options -= 10;// 每次都减少10
			backgroundImage.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			
		}
     
     FileOutputStream fout;
		try {
			// Write failures are printed and clear imagePath when this call set it.
			fout = new FileOutputStream(new File(Path));// 文件输出流
		 
		// The file receives the compressed buffer, so its bytes are JPEG data whatever the name's
		// suffix.
		fout.write(baos.toByteArray());
		fout.flush();
		fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (isupdateImagePath) imagePath = null;
		} catch (IOException e) {
			e.printStackTrace();
			if (isupdateImagePath) imagePath = null;
		}	

	}
	
	@Override
	public void onCancel(Platform arg0, int arg1) {
		onShareResult(3, arg1, arg0);
	} 
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.right:
			finish();
			break;
		case R.id.textView_to:
			// Both checks run before any request, so a missing purpose or a name of only spaces
			// stops here with a toast.
			if (selectedIndex == -1){
				Toast.makeText(getApplicationContext(), "请选择来访目的 !",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (((EditText) findViewById(R.id.editText_name)).getText()
					.toString().trim().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入来访者姓名 !",
						Toast.LENGTH_LONG).show();
				return;
			}

			// The dialog is shown before the request is queued and is not dismissed in this
			// method; it stays reachable through the loadingDialog field.
			loadingDialog = DialogFactory.createCenterLoadingDialog(this,
					R.string.loading);
			loadingDialog.show();
			BackgroundExecutor.getInstance().execute(new InviteCodeRequest(this));
			break;
		case R.id.textView_save:
			// Success is judged afterwards from imagePath alone.
			saveQrCode(true);
			Toast.makeText(getApplicationContext(), imagePath != null ? "邀请二维码已保存 !" : "邀请二维码保存失败 !",
					Toast.LENGTH_LONG).show();
			break;
		case R.id.imageButton_wechat:
			shareTo(Wechat.NAME);
			// The progress dialog appears only when shareTo got past saving; one ProgressDialog is
			// created lazily and reused.
			if (imagePath == null) break;
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.show();
			break;
		case R.id.imageButton_qq:
			shareTo(QQ.NAME);
			if (imagePath == null) break;
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.show();
			break;
		case R.id.imageButton_sms:
			shareTo(ShortMessage.NAME);
			break;
		case R.id.imageView:
			// The enlarged view is rebuilt with padding 0, giving a screen-width code in a
			// cancelable dialog with a white background.
			if (qrContent==null) return;
			Bitmap b = createQrBitmap(qrContent, 0);

			Dialog builder = new Dialog(this, R.style.Dialog);
			builder.setCancelable(true);
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
			iv.setLayoutParams(lp);
			iv.setImageBitmap(b);
			iv.setBackgroundColor(Color.WHITE);
			builder.setContentView(iv);
			builder.show();
			break;
		// Any other clicked view lands here, including textView4, which has no case of its own; a
		// new popup is built on each click, 10 px wider than the anchor view.
		default:
			// 弹出下拉框

			dropDownMenu = new SpinnerPopupWindow(this, this,
					new ArrayAdapter<String>(this,
							R.layout.view_list_item, items));

			dropDownMenu.setWidth(v.getWidth() + 10);
			dropDownMenu.showAsDropDown(v);
			break;

		}
		
	}
	
	@Override
	public void onComplete(Platform arg0, int arg1, HashMap arg2) {
		onShareResult(1, arg1, arg2);
		
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The layout must be set before initView, which looks up every view by id.
		this.setContentView(R.layout.pm_invitecode);
		initView();
	}
	
	
	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		onShareResult(2, arg1, arg2);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the clicked position in items; this listener is handed to the popup that onClick
		// stores in dropDownMenu, which is dismissed after the label is shown.
		selectedIndex = arg2;
		((TextView) findViewById(R.id.textView4))
				.setText((CharSequence) items.get(arg2));
		dropDownMenu.dismiss();
	}
}
