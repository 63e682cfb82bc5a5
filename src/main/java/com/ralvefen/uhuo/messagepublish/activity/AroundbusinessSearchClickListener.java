/*
 * Search button handler: it hides the cursor and the soft keyboard, then restarts the search if
 * the input holds text.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AroundbusinessSearchClickListener implements View.OnClickListener {
    final PM_Aroundbusiness activity;

    AroundbusinessSearchClickListener(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setCursorVisible(false);
        InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() must return a view here to supply the window token.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Input made only of whitespace counts as empty and starts no search.
        if (!activity.searchInput.getText().toString().trim().equals("")) {
            activity.resetSearch();

        }
    }
}
