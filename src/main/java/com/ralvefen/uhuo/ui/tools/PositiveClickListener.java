/*
 * Forwards a tap on the left image button of a CommonDialogBuilder dialog to the builder's
 * positive callback as BUTTON_POSITIVE, with the dialog captured at creation.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final CommonDialogBuilder builder;
    private final StyledDialog dialog;

    PositiveClickListener(CommonDialogBuilder builder, StyledDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
