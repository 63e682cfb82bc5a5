/*
 * On a tap in the search box, hides the search icon, shows the clear button and the cursor, and
 * makes the clear button submit the search.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    SearchClickListener(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public void onClick(View view) {
        this.fragment.searchIcon.setVisibility(View.GONE);
        this.fragment.clearButton.setVisibility(View.VISIBLE);
        this.fragment.searchEdit.setCursorVisible(true);
        // Each tap installs a new SearchSubmitClickListener, replacing the previous one.
        this.fragment.clearButton.setOnClickListener(new SearchSubmitClickListener(this));
    }
}
