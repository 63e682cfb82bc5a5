/*
 * Finishes the Assistant_Myset_About activity it was constructed with whenever the view it listens
 * to is clicked.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

    final Assistant_Myset_About about;

    AboutCloseListener(Assistant_Myset_About assistant_Myset_About) {
        about = assistant_Myset_About;
    }

    @Override
    public void onClick(View v) {
        about.finish();
    }
}
