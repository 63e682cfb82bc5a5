/*
 * Background thread that swaps a slot's page view. It queues removal of the old view, then picks
 * either the placeholder frame for an out-of-range position or the adapter's view, queues
 * attachment, and finally queues hiding the progress bar; one handler receives all three, so they
 * run in that order.
 */
package com.soltera.controls.imageswitcher;

import android.os.Message;

class ViewLoader extends Thread {
	private final int position;
	final PageSlot slot;
	ViewLoader (PageSlot slot,int position) {
		this.slot=slot;
		this.position = position;
	}

	public void run() {
		Message message;
		if (slot.pageView != null) {
			message = new Message();
			message.what = 0;
			message.obj = slot.pageView;
			slot.handler.sendMessage(message);
		}
		// With no adapter, pageView keeps its old value, so message 1 re-adds the view just queued
		// for removal.
		if (slot.gallery.adapter != null)
			if ((position < slot.gallery.getFirstPosition())
					|| (position > slot.gallery.getLastPosition()))
				slot.pageView = slot.frame;
			else
				slot.pageView = slot.gallery.adapter.getView(position, null,
						slot.container);
		if (slot.pageView != null) {
			message = new Message();
			message.what = 1;
			slot.handler.sendMessage(message);
		}
		// Sent even when no view was produced, so the progress bar is hidden and touch is
		// re-enabled.
		message = new Message();
		message.what = 2;
		slot.handler.sendMessage(message);
	}

}
