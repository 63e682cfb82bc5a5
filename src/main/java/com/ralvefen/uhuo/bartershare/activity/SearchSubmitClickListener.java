/*
 * Submits the search when the button is tapped; resetSearch is called only when the box holds
 * non-blank text, so whitespace alone does nothing.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {
    SearchSubmitClickListener(SearchClickListener listener) {
        this.listener = listener;
    }
    final SearchClickListener listener;
    @Override
    public void onClick(View view) {
        if (!this.listener.fragment.searchEdit.getText().toString().trim().equals("")) {
            this.listener.fragment.resetSearch();
        }
    }
}
