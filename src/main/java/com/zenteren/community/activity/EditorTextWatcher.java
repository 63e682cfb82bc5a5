/*
 * A TextWatcher for CA_communityInfo's editor. Only afterTextChanged acts: after every change it
 * copies the editor's text into the activity's draft field.
 */
package com.zenteren.community.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the editor's text in draft while the user types.
 */
class EditorTextWatcher implements TextWatcher {

	private final CA_communityInfo activity;

	EditorTextWatcher(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Copies the whole text, not just the changed range.
		activity.draft = s.toString();
	}
}
