/*
 * Dialog button handler for the navigation dialog that only dismisses it, leaving the map activity
 * unchanged.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

class NavigationCancelListener implements DialogInterface.OnClickListener
{
	final PM_LocationAndNVAMap activity;
	
	NavigationCancelListener(PM_LocationAndNVAMap activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
