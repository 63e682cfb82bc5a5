/*
 * Caps the publish screen's content at 256 characters, showing the remaining count and cutting
 * input that goes over the limit.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class TextLengthWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	final BS_bartershare_publish publishActivity;

	TextLengthWatcher(BS_bartershare_publish publishActivity) {
		this.publishActivity = publishActivity;
	}

	boolean withinLimit;
	private boolean firstEdit = true;
	private int maxLength = 256;
	private CharSequence previousText;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Kept for afterTextChanged, which checks its length against maxLength.
		previousText = s;
		// Estimated length is current length plus inserted characters, minus
		// replaced ones. At 250 characters, typing 3 shows 3 remaining.
		int totalCount = s.length() - count + after;
		// Replacing 2 characters with 5 at length 254 gives 257, which is over the limit, so the
		// counter shows 0 instead of a negative number.
		withinLimit = totalCount <= maxLength;
		if (withinLimit) {
			publishActivity.remainCountView.setText("" + (maxLength - totalCount));
		} else {
			publishActivity.remainCountView.setText("0");
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		selectionStart = publishActivity.contentEditText.getSelectionStart();
		selectionEnd = publishActivity.contentEditText.getSelectionEnd();
		Log.i("gongbiao1", "" + selectionStart);
		// Over the limit: drop the character before the cursor
		if (previousText.length() > maxLength) {
			// Deletes from just before the cursor to the end of the selection.
			editable.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			// setText runs this watcher again and moves the cursor, so the offset saved before the
			// edit is restored afterwards.
			publishActivity.contentEditText.setText(editable);
			publishActivity.contentEditText.setSelection(tempSelection);
		}
	}
}
