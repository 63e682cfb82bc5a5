/*
 * Dialog button handler that closes its dialog and takes no other action.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	final PhoneClickListener owner;
	
	DialogDismissListener(PhoneClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
