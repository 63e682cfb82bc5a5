/*
 * Dismisses whichever dialog DialogFactory.createNetSettingDialog built most recently.
 */
package com.ralvefen.uhuo.ui.tools;

import android.view.View;

class NetSettingCancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogFactory.dialog.dismiss();
    }
}
