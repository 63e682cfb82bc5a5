/*
 * Countdown for the lock screen QR code that shows the time left in the home_QR_time label; when
 * it ends, the label asks for a tap and gets a click listener that refreshes the code.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class LockScreenCountDownTimer extends CountDownTimer {

	final PM_HomeLockScreenQRCode activity;
	
	TextView tv_count_time;
	
	public LockScreenCountDownTimer(PM_HomeLockScreenQRCode activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		
		tv_count_time = (TextView) activity.findViewById(R.id.home_QR_time);
	}

	@Override
	public void onFinish()
	{	
		tv_count_time.setText("单击重新获取");
		tv_count_time.setOnClickListener(new RefreshClickListener(this));
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Integer division splits the milliseconds; e.g. 59000 ms shows 0 分 59 秒.
		tv_count_time.setText(Html.fromHtml("剩余 <font color='#ff6666'>" 
				+ (millisUntilFinished / 1000 / 60) + " 分 " + (millisUntilFinished / 1000 % 60) + "秒</font>"));
	}
	
}
