/*
 * Writes each reported WiperSwitch state back onto the same switch through setChecked; no other
 * state changes.
 */
package com.ralvefen.uhuo.photoShow;

import com.ralvefen.uhuo.ui.tools.OnWiperChangedListener;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;

class SwitchChangeListener implements OnWiperChangedListener {

	final PS_SendShow owner;

	SwitchChangeListener(PS_SendShow owner) {
		this.owner = owner;
	}

	@Override
	public void onStateChanged(WiperSwitch wiperSwitch,
			boolean checked) {
		wiperSwitch.setChecked(checked);
	}
}
