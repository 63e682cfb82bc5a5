/*
 * Routes a right-button tap to the builder's right callback as BUTTON_POSITIVE, with the builder's
 * dialog read at click time.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;
import android.view.View;

class UhoPositiveClickListener implements View.OnClickListener {
    final UhoDialogBuilder builder;

    UhoPositiveClickListener(UhoDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.rightListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
