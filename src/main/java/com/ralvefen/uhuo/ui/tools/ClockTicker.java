/*
 * Runnable that drives a countdown display once per second. It computes the seconds left until the
 * clock's endTime and shows them, or 00:00:00 once time is up, and fires the listener's warning.
 * While the clock is not detached, it reposts itself on the clock's handler.
 */
package com.ralvefen.uhuo.ui.tools;

import android.os.SystemClock;

class ClockTicker implements Runnable {
    final CustomDigitalClock clock;

    ClockTicker(CustomDigitalClock customDigitalClock) {
        this.clock = customDigitalClock;
    }

    @Override
    public void run() {
        if (!clock.detached) {
            // Get the current time
            long timeNow = System.currentTimeMillis();

            // Warn once when 300 seconds are left
            if(timeNow / 1000 == clock.endTime / 1000 - 300 && clock.clockListener != null) {
                clock.clockListener.onCountdownWarning();
            }

            // The static lastUpdate is shared by every clock instance; for example, 90500 ms left
            // becomes 90 after the integer division below.
            CustomDigitalClock.lastUpdate = clock.endTime - timeNow;

            // Convert the remaining time to seconds
            CustomDigitalClock.lastUpdate = CustomDigitalClock.lastUpdate / 1000;

            // Zero and negative remainders both freeze the text at 00:00:00 and call
            // onDetachedFromWindow.
            if (CustomDigitalClock.lastUpdate == 0) {
                clock.setText("00:00:00");

                clock.onDetachedFromWindow();
            } else if (CustomDigitalClock.lastUpdate < 0) {
                clock.setText("00:00:00");

                clock.onDetachedFromWindow();
            } else {
                // Format the remaining time to display it
                CharSequence formattedTime = CustomDigitalClock.formatDuration(CustomDigitalClock.lastUpdate);

                // Set the remaining time
                clock.setText(formattedTime);
            }

            clock.invalidate();
            long now = SystemClock.uptimeMillis();
            // Aligns the next run to the next whole uptime second: now 12345 gives next 13000, and
            // now 13000 gives 14000.
            long next = now + (1000 - now % 1000);

            clock.handler.postAtTime(clock.ticker, next);
        }
    }
}
