/*
 * Runs on a background thread to publish a new photo. It writes a compressed image to a
 * timestamped file. It builds a TakeInfo from the logged-in user, the content field and the phone
 * switch, then sends both through a PhotoShowConnction to NetworkUtil's server on
 * AppConfig.serverPorts[5]. The activity's handler and code 17 are passed to the connection. On
 * IOException the task itself sends -1 to that handler.
 */
package com.ralvefen.uhuo.photoShow;

import android.util.Log;
import android.widget.EditText;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.photoShow.TakeInfo;
import com.ralvefen.uhuo.mina.conn.PhotoShowConnction;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 异步上传待处理照片的后台任务。
 */
class SendPhotoTask implements Runnable {

	final PS_SendShow activity;

	SendPhotoTask(PS_SendShow activity) {
		this.activity = activity;
	}
	/**
	 * 后台线程。
	 */
	@Override
	public void run() {
		// The path is stored on the activity and reused below for the upload file. Names take the
		// form yyyyMMdd_HHmmss.jpg, so two sends within the same second produce the same name.
		activity.imagePath = AppConfig.imageDir
			+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
		// An IOException from compressing or sending is logged and reported to the handler as a
		// failure (-1), which closes the progress dialog and says so.
		try {
			activity.saveCompressedImage("", activity.imagePath);
			// 设置待处理信息初始化对象。
			TakeInfo takeInfo = new TakeInfo();
			takeInfo.setUserid(AppConfig.getCurrentUser(activity).getUserid());
			takeInfo.setUname(AppConfig.getCurrentUser(activity).getUname());
			takeInfo.setPhone(AppConfig.getCurrentUser(activity).getPhone());
			EditText editText = (EditText)activity.findViewById(R.id.editText_content);
			// Content is trimmed, so leading and trailing spaces are not sent.
			takeInfo.setT_content(editText.getText().toString().trim());
			WiperSwitch wiperSwitch = (WiperSwitch)activity.findViewById(R.id.switch1);
			// Checked switch sends "2", unchecked sends "1".
			takeInfo.setIs_phone(wiperSwitch.getChecked() ? "2" : "1");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Time is sent at minute precision in the form yyyy-MM-dd HH:mm, taken from the
			// current clock.
			takeInfo.setT_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
				new Date(System.currentTimeMillis())));
			takeInfo.setDeveloper("5");
			takeInfo.setCommunity_id(AppConfig.getCurrentUser(activity).getCommunityid());
			List<File> files = new ArrayList<File>();
			files.add(new File(activity.imagePath));

			// 创建MINA客户端。
			PhotoShowConnction conn =
				new PhotoShowConnction(NetworkUtil.getServerAddress(), AppConfig.serverPorts[5]);
			// The timeout is set before takepicIssue so it applies to that call.
			conn.getOption().setTimeout(30);
			conn.takepicIssue(
				activity.handler,
				17,
				"takepic_issue",
				files,
				new String[] { null, null, "pic_url" },
				takeInfo,
				"totakepic_issue");
			Log.v("conn.takepicIssue", takeInfo.toString());
		}
		catch (IOException e) {
			Log.e("IOException", e.getMessage());
			activity.handler.sendEmptyMessage(-1);
		}
	}
}
