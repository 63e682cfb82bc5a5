/*
 * Routes a left-button tap to the builder's left callback as BUTTON_NEGATIVE, with the builder's
 * dialog read at click time.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class UhoNegativeClickListener implements View.OnClickListener {
    final UhoDialogBuilder builder;

    UhoNegativeClickListener(UhoDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.leftListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
