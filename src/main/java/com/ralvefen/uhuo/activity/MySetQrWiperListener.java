/*
 * Guards the QR-code switch. A user who is not logged in gets the auth dialog, and a user whose
 * indate is "0" gets the not-open dialog. In both cases the switch is turned back off. Otherwise
 * the new state is saved under showQRcode and sent through SettingsService.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.service.SettingsService;
import com.ralvefen.uhuo.ui.tools.OnWiperChangedListener;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.PrefsHelper;

class MySetQrWiperListener implements OnWiperChangedListener {

      MySetQrWiperListener(Assiment_mySet activity) {
           this.activity = activity;
      }

      public void onStateChanged(WiperSwitch wiperswitch, boolean flag) {
           if (!activity.isLoggedIn()) {
                activity.showAuthDialog();
                // Turning the switch back off stops it showing a state that was never saved.
                wiperswitch.setChecked(false);
           } else {
                if (AppConfig.getCurrentUser(activity).getIndate().equals("0")) {
                     activity.showNotOpenDialog();
                     wiperswitch.setChecked(false);
                     return;
                }
                PrefsHelper.putBoolean(activity, "showQRcode", flag);
                SettingsService.getInstance().sendLockScreenSetting(activity, flag);
                return;
           }
      }

      final Assiment_mySet activity;
 }
