/*
 * Routes a left-button tap to the builder's left callback as BUTTON_POSITIVE, with the builder's
 * dialog read at click time.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class DialingLeftClickListener implements View.OnClickListener {
    final DialingDialogBuilder builder;

    DialingLeftClickListener(DialingDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.leftListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
