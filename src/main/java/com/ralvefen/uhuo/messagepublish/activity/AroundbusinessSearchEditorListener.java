/*
 * Keyboard search-action handler. On the IME search action it hides the cursor and the clear icon,
 * shows the search icon, and hides the soft keyboard. It then restarts the search when the trimmed
 * input is not empty.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class AroundbusinessSearchEditorListener implements TextView.OnEditorActionListener {

    final PM_Aroundbusiness activity;

    AroundbusinessSearchEditorListener(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions fall through without any change.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchInput.setCursorVisible(false);
            activity.searchIcon.setVisibility(View.VISIBLE);
            activity.clearIcon.setVisibility(View.GONE);

            InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // As with the search button, a focused view is needed to supply the window token.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            if (!activity.searchInput.getText().toString().trim().equals("")) {
                activity.resetSearch();
            }
        }
        // Returning false even after handling the search leaves the action unconsumed, so the
        // editor's default handling still runs.
        return false;
    }
}
