/*
 * Dialog button listener that only closes the dialog it was clicked in.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final Assistant_UhuoMainActivity owner;
    DismissDialogListener(Assistant_UhuoMainActivity owner) {
		this.owner=owner;
	}
	@Override
    public void onClick(DialogInterface dialog, int which) {
       dialog.dismiss() ;
   }
}
