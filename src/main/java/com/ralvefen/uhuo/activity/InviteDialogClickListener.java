/*
 * Handles the confirm button of the invite-code dialog. An empty trimmed code only shows a toast.
 * Otherwise it shows a fresh loading dialog on the fragment, closes the invite dialog and runs
 * InviteVerifyTask on the background executor.
 */
package com.ralvefen.uhuo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

//邀请注册验证码
class InviteDialogClickListener implements View.OnClickListener {
	final AddressFragment addressFragment;
	private final AlertDialog inviteDialog;

	
	InviteDialogClickListener(AddressFragment addressFragment, AlertDialog inviteDialog) {
		this.addressFragment = addressFragment;
		this.inviteDialog = inviteDialog;
	}

	@Override
	public void onClick(View v) {
		String code = ((EditText) inviteDialog.findViewById(R.id.editText_code)).getText().toString().trim();
		if (code.equals("")) {
			Toast.makeText(addressFragment.getActivity(), "请输入认证码 !", Toast.LENGTH_LONG).show();
		} else {
			// 添加loding 状态
			addressFragment.loadingDialog = DialogFactory.createCenterLoadingDialog(addressFragment.getActivity(),
					R.string.loading);
			addressFragment.loadingDialog.show();
			// The dialog is dismissed before the task runs. The task still reads the code from
			// this dialog's EditText.
			inviteDialog.dismiss();
			BackgroundExecutor.getInstance().execute(new InviteVerifyTask(this, inviteDialog));
		}
	}

}
