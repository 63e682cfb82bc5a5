/*
 * Reacts to auto-login results on the main activity after closing the login dialog. Depending on
 * the message code, it saves the login flag, returns to the login screen for two fixed server
 * results, retries through autoLogin, or loads user data. A timeout and the two forced returns
 * stop early; otherwise control reaches the user-data loading at the end.
 */
package com.ralvefen.uhuo.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.service.SettingsService;

import java.util.Map;

class MainLoginHandler extends Handler {
	final Assistant_UhuoMainActivity owner;
	MainLoginHandler(Assistant_UhuoMainActivity owner) {
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		if(owner.loginDialog!=null&&owner.loginDialog.isShowing()) 
			owner.loginDialog.dismiss();
		if(msg.what==1) { //自动登录完成
            // Saves whatever Assistant_login.realLogin currently holds, not a literal true. It
            // then refreshes the head picture and turns on the message service settings.
            Assistant_UhuoMainActivity.preferences.edit().putBoolean("ISLOGIN", Assistant_login.realLogin).commit() ;//将登陆成功的标志保存起来
        	owner.refreshHeadPic();
        	SettingsService.getInstance().sendMsgServiceSetting(owner.getApplicationContext(), true);             
        }
        else if(msg.what==-1) {
        	// A null map is treated as a connection timeout and returns before any user data is
        	// loaded.
        	Map<String,?> data=(Map<String,?>)msg.obj;
        	if(data==null) {
        		Toast.makeText(owner, "连接超时", Toast.LENGTH_SHORT).show();
        		return;
        	}
        	Assistant_login.realLogin = false ;
        	// The trimmed result text is compared exactly. For this message the saved password is
        	// also removed, the package's background processes are killed, and the login screen
        	// opens before this activity finishes.
        	if(data.get("result").toString().trim().equals("用户名或密码错误！")) {
        		SharedPreferences.Editor editor=Assistant_UhuoMainActivity.preferences.edit();
                editor.putBoolean("ISLOGIN", Assistant_login.realLogin) ;
                editor.remove("password") ;
                editor.commit() ;
                ActivityManager manager = (ActivityManager) owner.getSystemService(Context.ACTIVITY_SERVICE);  
                manager.killBackgroundProcesses(owner.getPackageName());
                Intent intent = new Intent(owner,Assistant_login.class) ;         
                owner.startActivity(intent) ;
                Toast.makeText(owner, "您的密码已更改请重新登录", Toast.LENGTH_LONG).show();
                owner.finish();
                return;
        	}
        	else if(data.get("result").toString().trim().equals("您的账号登录异常，详情请联系物业！")) {
        		SharedPreferences.Editor editor=Assistant_UhuoMainActivity.preferences.edit();
                editor.putBoolean("ISLOGIN", Assistant_login.realLogin);
                editor.commit() ;
                ActivityManager manager = (ActivityManager) owner.getSystemService(Context.ACTIVITY_SERVICE);  
                manager.killBackgroundProcesses(owner.getPackageName());
                Intent intent = new Intent(owner,Assistant_login.class) ;         
                owner.startActivity(intent) ;
                Toast.makeText(owner, data.get("result").toString(), Toast.LENGTH_LONG).show(); 
                owner.finish();
                return;
        	}
        	else {
        		Toast.makeText(owner, "自动登录失败",Toast.LENGTH_SHORT).show();
        	}
        }
        else if(msg.what==2) {
        	owner.autoLogin();
        }
        else if(msg.what==owner.requestFlag) {
        	owner.loadUserData();
        } 
        if(msg.what!=owner.requestFlag) {
        	owner.loadUserData();
        }
    }	
}
