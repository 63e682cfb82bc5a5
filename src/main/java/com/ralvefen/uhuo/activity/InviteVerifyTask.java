/*
 * Background job that sends the invite code to the server. It reads and trims the code from the
 * dialog, puts it under "invite_code" and calls SpecialConnection.verifyInvit, which replies
 * through the AddressFragment handler reached via the click listener.
 */
package com.ralvefen.uhuo.activity;

import android.app.AlertDialog;
import android.widget.EditText;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class InviteVerifyTask implements Runnable {
	final private AlertDialog inviteDialog;
	final InviteDialogClickListener clickListener;

	InviteVerifyTask(InviteDialogClickListener clickListener, AlertDialog inviteDialog) {
		this.clickListener = clickListener;
		this.inviteDialog = inviteDialog;
	}

	@Override
	public void run() {

		SpecialConnection spc = new SpecialConnection();
		// Reads the code the same way the listener did when it checked that it was not empty.
		String code = ((EditText) inviteDialog.findViewById(R.id.editText_code)).getText().toString().trim();
		Map<String, String> verifyInvite = new HashMap<String, String>();
		verifyInvite.put("invite_code", code);
		// 调用认证接口
		spc.verifyInvit(clickListener.addressFragment.handler, "verifyinvite", verifyInvite, "toverifyinvite");
	}

}
