/*
 * Countdown for the verification-code button. It disables the button when created and shows the
 * remaining seconds on each tick. It re-enables the button with the resend label when time runs
 * out or enableResend is called.
 */
package com.ralvefen.uhuo.activity;

import android.os.CountDownTimer;
import android.text.Html;
import android.widget.Button;

public class VerifyCodeTimer extends CountDownTimer {
	Button button;
	final RegisterFragment registerHost;
	public VerifyCodeTimer(RegisterFragment host,Button button,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.registerHost=host;
		this.button=button;
		// Construction only disables the button; counting begins when start() is called.
		button.setClickable(false);//设置不可点击
	}	
	public void enableResend() {
		cancel();
		this.button.setClickable(true);		
		this.button.setText("重新获取");
	}
	@Override
	public void onFinish() {//计时完毕时触发
		button.setClickable(true);
		button.setText("重新获取");
	}
	@Override
	public void onTick(long millisUntilFinished) {//计时过程显示
		// millisUntilFinished/1000%60 shows whole seconds modulo 60: 59,500 ms shows 59, while
		// 75,000 ms would show 15.
		button.setText( Html.fromHtml("<font color='#FFFFFF'>剩余:"+millisUntilFinished/1000%60+"秒</font>") );
	}
}
