package com.ralvefen.uhuo.bartershare.adapter;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	
	final IssueManageAdapter adapter;
	// Each row's listener has its own handler, which keeps the issue that this row closes.
	final CloseHandler handler;
	
	CloseClickListener(IssueManageAdapter adapter)
	{
		this.adapter=adapter;
		handler = new CloseHandler(adapter);
	}
	
	@Override
	public void onClick(View v) {
		// Taken before the thread starts, so a tap on another row before the reply cannot change
		// which issue CloseRunnable closes and CloseHandler removes.
		handler.issue = adapter.issues.get((Integer) v.getTag());
		new Thread(new CloseRunnable(this)).start();	
		
	}
	
}
