/*
 * Keeps FM_publishMes.publicFlag in step with the publish switch: checked sets 1 and unchecked
 * sets 2, and the switch is set to the same state each time.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.ui.tools.OnWiperChangedListener;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;

class PublicSwitchListener implements OnWiperChangedListener {

	final FM_publishMes activity;

	PublicSwitchListener(FM_publishMes activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(WiperSwitch ws, boolean checkState) {
		if (checkState == true) {
			ws.setChecked(true);
			activity.publicFlag = 1;
		} else {
			ws.setChecked(false);
			activity.publicFlag = 2;
		}
	}

}
