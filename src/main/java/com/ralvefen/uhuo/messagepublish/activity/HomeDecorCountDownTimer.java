/*
 * Countdown that shows the remaining minutes and seconds of the access QR code in the activity's
 * time label, and replaces them with an expiry message when time runs out.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class HomeDecorCountDownTimer extends CountDownTimer {

	final PM_HomeDecorActivity activity;
	
	TextView tv_count_time;
	
	public HomeDecorCountDownTimer(PM_HomeDecorActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		
		tv_count_time = (TextView) activity.findViewById(R.id.textView_time);
	}

	@Override
	public void onFinish()
	{	
		tv_count_time.setText("本门禁二维码已失效");	
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Integer division splits the milliseconds; e.g. 185000 gives 185 seconds, shown as 3 分 5
		// 秒.
		tv_count_time.setText(Html.fromHtml("剩余 <font color='#ff6666'>" + (millisUntilFinished / 1000 / 60) + " 分 " + (millisUntilFinished / 1000 % 60) + "秒</font>"));
	}
	
}
