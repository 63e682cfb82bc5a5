/*
 * Routes an exit-icon tap to the builder's exit callback as BUTTON_NEGATIVE, with the builder's
 * dialog read at click time.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class DialingExitClickListener implements View.OnClickListener {
    final DialingDialogBuilder builder;

    DialingExitClickListener(DialingDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.exitListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
