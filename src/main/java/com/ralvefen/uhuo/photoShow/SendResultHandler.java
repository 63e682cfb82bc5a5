/*
 * Handles the send outcome for PS_SendShow, dismissing its progress dialog first. On failure it
 * shows a toast and stays; on success it deletes the file at imagePath, sets result -1, which is
 * RESULT_OK, and finishes, which PS_Mainlist answers with a reload.
 */
package com.ralvefen.uhuo.photoShow;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

class SendResultHandler extends Handler {

	final PS_SendShow owner;

	SendResultHandler(PS_SendShow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		owner.progressDialog.dismiss();

		switch (message.what) {
		case -1:
			Toast.makeText(owner, "发送失败 ！",
					Toast.LENGTH_LONG).show();
			break;
		case 1:
			File file = new File(owner.imagePath);
			if (file.isFile())
				file.delete();
			Intent resultIntent = new Intent("inline-data");
			this.owner.setResult(-1, resultIntent);
			owner.finish();
			break;
		default:
			break;
		}
	}
}
