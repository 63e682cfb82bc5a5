/*
 * Applies the owner-phone verification result on the handler's looper. It closes
 * IdentityFragment's loading dialog, then what 1 with result "true" shows step 2. Other results
 * and what -1 only show toasts.
 */
package com.ralvefen.uhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class PhoneVerifyHandler extends Handler {
	final IdentityFragment identityFragment;

	PhoneVerifyHandler(IdentityFragment identityFragment) {
		this.identityFragment = identityFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// No null check is needed, because IdentityFragment builds loadingDialog in initViews
		// before a task can be started.
		if (identityFragment.loadingDialog.isShowing()) {
			identityFragment.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:// 这里是跳转
			Map<String, String> map = (Map<String, String>) msg.obj;
			String result = map.get("result");
			// Only the exact string "true" counts as success.
			if (result.equals("true")) {
				((Assistant_Register) identityFragment.getActivity()).showStep(2);
				Toast.makeText(identityFragment.getActivity(), "认证成功 ！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(identityFragment.getActivity(), "认证失败 ！", Toast.LENGTH_SHORT).show();
			}
			break;
		case -1:
			// -1 marks a failed request, as opposed to a rejected phone.
			Toast.makeText(identityFragment.getActivity(), "请求失败 ！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}

}
