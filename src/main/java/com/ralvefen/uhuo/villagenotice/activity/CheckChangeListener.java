/*
 * Toggles a message's selection when its row checkbox changes. It flips the MsgInfo isChick flag
 * between "1" and "0", reports the info id and new checked state to the hosting
 * VN_VillageNotice_main, then redraws the adapter's list.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.widget.CompoundButton;

import com.ralvefen.uhuo.bean.myMessage.MsgInfo;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final MsgAdapter object;

	CheckChangeListener(MsgAdapter object) {
		this.object = object;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The position is the Integer tag that MsgAdapter.getView sets on the checkbox just before
		// attaching this listener.
		int pos = (Integer) buttonView.getTag();
		// Any isChick value other than "1" is flipped to "1".
		if (((MsgInfo) object.items.get(pos)).getIsChick().equals("1")) {
			((MsgInfo) object.items.get(pos)).setIsChick("0");
		} else {
			((MsgInfo) object.items.get(pos)).setIsChick("1");
		}
		((VN_VillageNotice_main) object.context)
				.updateSelection(((MsgInfo) object.items.get(pos))
						.getInfo_id(), isChecked, true);
		object.setItems(object.items);
		object.notifyDataSetChanged();
	}
}
