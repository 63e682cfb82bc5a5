/*
 * Handles the paopao switch. Without a login it shows the auth dialog and turns the switch back
 * off. Otherwise it saves the new state under paopao and sends it through SettingsService.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.service.SettingsService;
import com.ralvefen.uhuo.ui.tools.OnWiperChangedListener;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.PrefsHelper;

class MySetWiperListener implements OnWiperChangedListener {

      MySetWiperListener(Assiment_mySet activity) {
           this.activity = activity;
      }

      public void onStateChanged(WiperSwitch wiperswitch, boolean flag) {
           if (!activity.isLoggedIn()) {
                activity.showAuthDialog();
                wiperswitch.setChecked(false);
                return;
           } else {
                // Unlike the QR switch, no indate check is made before saving.
                PrefsHelper.putBoolean(activity, "paopao", flag);
                SettingsService.getInstance().sendPaoSetting(activity, flag);
                return;
           }
      }

      final Assiment_mySet activity;
 }
