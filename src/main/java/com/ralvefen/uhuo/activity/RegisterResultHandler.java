/*
 * Handles replies to both verification-code requests and account registration, telling them apart
 * by msg.arg1 10 for code requests. After closing the register dialog, a failure either re-enables
 * the resend button or shows the server text. A successful registration saves phone and password
 * as logged in, then restarts at the boot loader and clears all tracked activities.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.app.AppManager;

import java.util.Map;

@SuppressLint("HandlerLeak")
class RegisterResultHandler extends Handler {
	final RegisterFragment owner;
	RegisterResultHandler(RegisterFragment owner) {
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		// obj is cast before the switch, so it may be null; the code-request failure branch never
		// reads it.
		Map<String,?> data=(Map<String,?>)msg.obj;
		if(owner.registerDialog!=null&&owner.registerDialog.isShowing()) {
			owner.registerDialog.dismiss();
		}
		switch(msg.what) {
			//注册失败
			case -1:
				// On a failed code request the countdown is cancelled so the user can ask again at
				// once.
				if(msg.arg1==10) {
					owner.countDownTimer.enableResend(); //启用获取验证码的按钮
					Toast.makeText(owner.getActivity(), "获取验证码失败！", Toast.LENGTH_SHORT).show();
				}
				else {
					Toast.makeText(owner.getActivity(), data.get("result").toString(), Toast.LENGTH_SHORT).show();
				}
				break;
			//注册成功
			case 1:
				// Calling onFinish directly restores the button immediately, but unlike
				// enableResend it does not cancel the timer.
				if(owner.countDownTimer!=null) owner.countDownTimer.onFinish(); //启用获取验证码的按钮
				if(msg.arg1!=10) {
					String str=(String)data.get("userid");
					String jsonData = null ;
					jsonData=data.get("result").toString() ;
					System.out.println(data) ;
					// Registration counts as success only when a non-empty userid comes back and
					// result is exactly "true". Otherwise the result text is shown as the message.
					if (str == null||str.equals("")||!jsonData.equals("true")) {
						Toast.makeText(owner.getActivity(), jsonData, Toast.LENGTH_SHORT).show();
					} 
					else {
						SharedPreferences preferences = owner.getActivity().getSharedPreferences("LoginMessage", Context.MODE_MULTI_PROCESS) ;
						SharedPreferences.Editor editor = preferences.edit() ;
						// The stored password is the trimmed repeat-password field, and ISLOGIN is
						// set true before the boot loader starts.
						editor.putString("phone", owner.phoneEdit.getText().toString().trim()).putString("password", owner.repeatPwdEdit.getText().toString().trim()) ;
						editor.putBoolean("ISLOGIN", true) ;
						editor.commit() ;
						Toast.makeText(owner.getActivity(), "注册成功，将自动登录 !", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(owner.getActivity(), Assiment_BootLoader.class) ;
						owner.startActivity(intent) ;
			            AppManager.getInstance().finishAllActivities();
					}
				}
				else if(data.get("result").equals("false")) {
					Toast.makeText(owner.getActivity(), "获取失败请重试！", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
