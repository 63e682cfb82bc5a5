/*
 * Background job that builds a User from the owner fragment's fields, plus selections held in
 * static fields of AddressFragment and IdentityFragment. It uploads the user with the head picture
 * file under the "pic" name, and the reply goes to owner.handler.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

class UserRegisterTask implements Runnable {
	final RegisterFragment owner;
	UserRegisterTask(RegisterFragment owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		User bean=new User();
		bean.setUname(owner.userNameEdit.getText().toString());
		bean.setPhone(owner.phoneEdit.getText().toString());
		bean.setPword(owner.pwdEdit.getText().toString());
		bean.setVerify_code(owner.codeEdit.getText().toString());				
		// These static selections must be filled in before registering.
		bean.setCityid(AddressFragment.cityId.getCityid());
		bean.setCommunityid(AddressFragment.communityId.getCommunityid());
		// The building id is sent only when AppFlags.enabled is false.
		if(!AppFlags.enabled) bean.setLast_building(AddressFragment.buildId.getBulidid());
		bean.setAddress(((Assistant_Register) owner.getActivity()).registerInput);
		bean.setRelate(String.valueOf(IdentityFragment.identityIndex));
		bean.setDeveloper("5");				
		bean.setInvetor_phone(IdentityFragment.phone);
		// The timeout is set to 30 on this connection's options only.
		specialConnection.getOption().setTimeout(30);
		specialConnection.register(owner.handler, bean, owner.headFile(), "register_userinfo", "pic","toregister_userinfo");
	}
}
