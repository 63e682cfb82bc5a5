/*
 * Callback ClockTicker invokes when the current second is 300 before endTime.
 */
package com.ralvefen.uhuo.ui.tools;

public interface CountdownListener {

    void onCountdownWarning();
}
