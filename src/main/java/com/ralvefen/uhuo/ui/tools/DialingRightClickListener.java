/*
 * Routes a right-button tap to the builder's right callback, reported as BUTTON_NEGATIVE, with the
 * builder's dialog read at click time.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class DialingRightClickListener implements View.OnClickListener {
    final DialingDialogBuilder builder;

    DialingRightClickListener(DialingDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.rightListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
