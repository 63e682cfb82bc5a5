/*
 * Handles the search key of the community search box. It hides the cursor, swaps the two search
 * icons and closes the soft keyboard. When the trimmed text is not empty, it also calls
 * resetSearch on the activity.
 */
package com.zenteren.community.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {

    final CA_communityMain communityMain;

    SearchEditorListener(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            communityMain.searchInput.setCursorVisible(false);
            communityMain.searchHideIcon.setVisibility(View.VISIBLE);
            communityMain.searchShowIcon.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) communityMain.searchInput.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(communityMain.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
            );
            // Trimming makes input of only spaces count as empty, so it starts no search, though
            // the icons and keyboard have already changed.
            String key = communityMain.searchInput.getText().toString().trim();
            if (!key.equals("")) {
                communityMain.resetSearch();
            }
        }
        // Returns false for every action, so the event is never reported as consumed.
        return false;
    }

}
