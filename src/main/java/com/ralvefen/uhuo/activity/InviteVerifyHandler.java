/*
 * Runs the invite verification result on the handler's looper. Message what 1 carries a string
 * map, and a result of "true" stores the inviter's phone, building and community id in
 * AddressFragment's static fields and shows step 1. Any other result, or what -1, only shows a
 * failure toast.
 */
package com.ralvefen.uhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;

import java.util.Map;

class InviteVerifyHandler extends Handler {
	final AddressFragment addressFragment;
	
	InviteVerifyHandler(AddressFragment addressFragment) {
		this.addressFragment = addressFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The null check covers replies that arrive before any loading dialog was created.
		if (addressFragment.loadingDialog != null && addressFragment.loadingDialog.isShowing()) {
			addressFragment.loadingDialog.dismiss();
		}
	
		switch (msg.what) {
		case 1:
			Map<String, String> map1 = (Map<String, String>) msg.obj;
			String reslut = map1.get("result");
			// Only the exact string "true" counts as success.
			if (reslut.equals("true")) {
				AddressFragment.inviteTel = map1.get("invetor_phone");
				String last_build_id = map1.get("last_build_id");
				// Fresh objects replace any earlier building and community picks. Only the
				// community id is set, and the area is left as it was.
				AddressFragment.buildId = new Bulid();
				AddressFragment.buildId.setBulidid(last_build_id);
				AddressFragment.buildId.setBulidname(map1.get("last_build_name"));
				AddressFragment.communityId = new Community();
				AddressFragment.communityId.setCommunityid(map1.get("communityid"));
				((Assistant_Register) addressFragment.getActivity()).showStep(1);
				Toast.makeText(addressFragment.getActivity(), "认证成功 ！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(addressFragment.getActivity(), "认证失败 ！", Toast.LENGTH_SHORT).show();
			}
			break;
		case -1:
			Toast.makeText(addressFragment.getActivity(), "认证失败 ！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
