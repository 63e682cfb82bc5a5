/*
 * Enforces a 300-character limit on contentInput and shows the characters left in
 * feedbackCountText. beforeTextChanged stores the text and updates the counter from its length
 * plus the incoming characters. afterTextChanged then deletes one character before the cursor when
 * the stored text is longer than maxLength.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class FeedbackTextWatcher implements TextWatcher {
	private final UserFeedbackActivity activity;
	private int maxLength;
	/**
	 * True when the text's length plus the characters about to be inserted is at most maxLength.
	 */
	boolean overLimit;
	private CharSequence text;
	private int selectionStart;
	private int selectionEnd;
	
	FeedbackTextWatcher(UserFeedbackActivity activity) {
		this.activity = activity;
		maxLength = 300;
	}
	
	@Override
	public void afterTextChanged(Editable content) {
		selectionStart = activity.contentInput.getSelectionStart();  
        selectionEnd = activity.contentInput.getSelectionEnd();  
        Log.i("devuser1", selectionStart + "");
        if (text.length() > maxLength) {
        	// Removes from one before the selection start to the selection end, so selectionStart
        	// must be at least 1.
        	content.delete(selectionStart - 1, selectionEnd);
        	int tempSelection = selectionStart;
        	activity.contentInput.setText(content);
        	activity.contentInput.setSelection(tempSelection);
        }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// show how many characters are left before the limit is reached
                text = s;
                int length = text.length();
                // Example: 290 characters plus 3 incoming gives 293 ≤ 300 and the counter shows 7;
                // 298 plus 3 gives 301, so it shows 0.
                overLimit = (length+after) <= maxLength;
                if (overLimit) {
                	activity.feedbackCountText.setText(String.valueOf(maxLength - (length+after))); 
                }
                else {
                	activity.feedbackCountText.setText("0");   
                }
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
}
