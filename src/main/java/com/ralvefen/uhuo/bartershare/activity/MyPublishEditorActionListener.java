/*
 * Handles the search key on MyPublishFragment's search box. It hides the soft keyboard and, if the
 * trimmed query is not empty, restarts the search through the fragment's resetSearch.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class MyPublishEditorActionListener implements TextView.OnEditorActionListener {
    MyPublishEditorActionListener(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event){
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3){
            ((InputMethodManager)this.fragment.searchEdit.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.rootView.getApplicationWindowToken(), 2);
            // A blank query only hides the keyboard; the current list and page state stay as they
            // were.
            if (!this.fragment.searchEdit.getText().toString().trim().equals("")) {
                this.fragment.resetSearch();
            }
        }
        // Returning false leaves the editor's default action handling in place.
        return false;
    }
}
