/*
 * Applies ViewLoader's results on the handler's thread: what 0 removes the old view passed in obj,
 * 1 attaches the slot's pageView, and 2 hides the progress bar.
 */
package com.soltera.controls.imageswitcher;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

class SlotHandler extends Handler {
	final PageSlot slot;
	SlotHandler(PageSlot slot) {
		this.slot = slot;
	}

	/**
	 * Take action on the view loader thread message.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			View view = (View) msg.obj;
			slot.container.removeView(view);
			break;
		}
		case 1: {
			View view = slot.pageView;
			// Without this check, adding a view that already has a parent throws
			// IllegalStateException.
			if (view.getParent() == null) {
				slot.container.addView(view,
						new LinearLayout.LayoutParams(-1, -1));
			}
			break;
		}
		case 2:
			slot.gallery.listener.setProgressVisibility(View.GONE);
			break;
		}
	}
}
