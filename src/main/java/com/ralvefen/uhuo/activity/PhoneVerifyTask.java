/*
 * Background job that asks the server to verify the owner's phone. It sends the community id, the
 * entered phone and the building id from the static fields, and SpecialConnection posts the reply
 * to IdentityFragment's handler.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class PhoneVerifyTask implements Runnable {
	final IdentityFragment identityFragment;

	PhoneVerifyTask(IdentityFragment identityFragment) {
		this.identityFragment = identityFragment;
	}

	@Override
	public void run() {
		SpecialConnection spc = new SpecialConnection();
		Map<String, String> verify = new HashMap<String, String>();
		// Needs AddressFragment.communityId and buildId to be non-null. The next button there
		// requires them unless AppFlags.enabled is set.
		verify.put("communityid", AddressFragment.communityId.getCommunityid());
		verify.put("invetor_phone", IdentityFragment.phone);
		verify.put("last_build_id", AddressFragment.buildId.getBulidid());
		// 调用认证接口
		spc.verifyInvit(identityFragment.handler, "verifyphone", verify, "toverifyphone");
	}

}
