/*
 * Content observer that posts to a Handler on the creating thread's looper; each reported change
 * makes the clock call updateFormat.
 */
package com.ralvefen.uhuo.ui.tools;

import android.database.ContentObserver;
import android.os.Handler;

class ClockSettingObserver extends ContentObserver {
    final CustomDigitalClock clock;

    public ClockSettingObserver(CustomDigitalClock customDigitalClock) {
        super(new Handler());
        this.clock = customDigitalClock;
    }

    @Override
    public void onChange(boolean selfChange) {
        clock.updateFormat();
    }
}
