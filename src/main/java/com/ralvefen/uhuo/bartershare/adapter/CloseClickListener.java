package com.ralvefen.uhuo.bartershare.adapter;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	
	final IssueManageAdapter adapter;
	
	CloseClickListener(IssueManageAdapter adapter)
	{
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View v) {
		// The position is saved on the adapter before the thread starts, because CloseRunnable and
		// CloseHandler both read it from there.
		adapter.position = (Integer) v.getTag();
		new Thread(new CloseRunnable(this)).start();	
		
	}
	
}
