/*
 * Receives the switch that changed and its new checked state.
 */
package com.ralvefen.uhuo.ui.tools;

/**
 * WiperSwitch的事件监听器
 */
public interface OnWiperChangedListener {
	
	void onStateChanged(WiperSwitch wiperSwitch ,boolean checked);
}
