/*
 * Handles a tap on a grid row's collect button, showing the login dialog to a logged-out user and
 * otherwise sending the collect request on a new thread.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.view.View;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;

class CollectClickListener implements View.OnClickListener
{
	final IssueGridAdapter adapter;
	
	CollectClickListener(IssueGridAdapter adap)
	{
		this.adapter=adap;
	}

	@Override
	public void onClick(View v) {
		boolean isLogin =((LoginCheckFragmentActivity) adapter.context).isLoggedIn();
		if(!isLogin){
			((LoginCheckFragmentActivity) adapter.context).showAuthDialog();
		}
		else
		{
			new Thread(new CollectRunnable(this,v)).start();	
		}
		
	}
	
}
