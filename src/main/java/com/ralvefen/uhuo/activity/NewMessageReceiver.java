/*
 * Broadcast receiver for the main screen. The loginFail action makes the activity show its
 * account-exception notice. Any other action is read as a push: a newmsg extra becomes
 * activity.newMsg, refreshes the message view, and raises the unread badge by one.
 */
package com.ralvefen.uhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.myMessage.NewMsg;
import com.ralvefen.uhuo.util.BadgeView;

/**
 * 接受推送消息的Broadcast
 */
public class NewMessageReceiver extends BroadcastReceiver{
	final Assistant_UhuoMainActivity activity;
	
	public NewMessageReceiver(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("com.ralvefen.uhuo.login.loginFail"))
		{//登录不成功
			activity.showAccountException();
		}else{//收到消息
			Bundle bundle=intent.getExtras();
			if(bundle!=null)
			{
				// A bundle without newmsg sets newMsg to null and leaves the badge untouched.
				activity.newMsg=(NewMsg) bundle.getSerializable("newmsg");
				if(activity.newMsg!=null)
				{//有新的推送消息
					activity.refreshMessage(false);
					// 更新未读计数
					activity.unreadCount=activity.unreadCount+1;
					((BadgeView)activity.findViewById(R.id.badgeView)).setVisibility(View.VISIBLE);
					((BadgeView)activity.findViewById(R.id.badgeView)).setText(String.valueOf(activity.unreadCount));
				}
			}
		}
	}
}
