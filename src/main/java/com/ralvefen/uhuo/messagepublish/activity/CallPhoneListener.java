/*
 * Dialog button handler that dials the phone number of one entry in a shop's publish list, reusing
 * the intent held by the owning PhoneClickListener.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

class CallPhoneListener implements DialogInterface.OnClickListener
{
	final PhoneClickListener owner;
	
	private final FoodShop foodShop;
	
    private final int position;
    
	CallPhoneListener(PhoneClickListener owner, FoodShop foodShop, int position)
	{
		this.owner = owner;
		
		this.foodShop = foodShop;
		
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.owner.intent.setAction(Intent.ACTION_CALL);
		// position indexes the shop's publish list; the entry is cast to PublishMessage and its
		// phone gets the tel: scheme so ACTION_CALL can dial it.
		this.owner.intent.setData(Uri.parse("tel:" + ((PublishMessage)foodShop.getPublishlist().get(position)).getPhone()));
		this.owner.owner.startActivity(this.owner.intent);
		dialog.dismiss();
	}
}
