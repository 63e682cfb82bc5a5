/*
 * Mirrors the comment box into the activity's inputText on every edit, so code in the activity can
 * read the latest text from that field.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the comment box's text in the activity's inputText.
 */
class CommentTextWatcher implements TextWatcher {
	final BS_bartershare_info activity;

	CommentTextWatcher(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Runs after each edit, including programmatic setText calls such as clearing the box after a
	 * comment is posted.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		activity.inputText = s.toString();
	}
}
