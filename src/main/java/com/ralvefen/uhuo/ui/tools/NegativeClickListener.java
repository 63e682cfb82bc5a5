/*
 * Forwards a tap on the right image button of a CommonDialogBuilder dialog to the builder's
 * negative callback as BUTTON_NEGATIVE, with the dialog captured at creation.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CommonDialogBuilder builder;
    private final StyledDialog dialog;

    NegativeClickListener(CommonDialogBuilder builder, StyledDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
