/*
 * Dialog button listener that dials the current user's guard phone number through the intent it
 * was given, then closes the dialog.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvefen.uhuo.util.AppConfig;

class CallGuardListener implements DialogInterface.OnClickListener{
    private final Intent callIntent ;
    final Assistant_UhuoMainActivity owner;
    CallGuardListener(Assistant_UhuoMainActivity owner,Intent callIntent) {
		this.owner=owner;
		this.callIntent=callIntent;
	}
   @Override
   public void onClick(DialogInterface dialog, int which) {
       // ACTION_CALL places the call directly rather than opening the dialer, so the app needs
       // call permission for startActivity to succeed.
       callIntent.setAction(Intent.ACTION_CALL) ;
       callIntent.setData(Uri.parse("tel:"+ AppConfig.getCurrentUser(owner).getGuard_phone())) ;
       owner.startActivity(callIntent) ;
       dialog.dismiss() ;
   }
}
