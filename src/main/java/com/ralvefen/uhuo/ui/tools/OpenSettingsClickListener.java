/*
 * Opens the system Settings screen with the factory's stored context, then dismisses the factory's
 * most recent settings dialog.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        DialogFactory.context.startActivity(intent);
        DialogFactory.dialog.dismiss();
    }
}
