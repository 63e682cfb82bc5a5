/*
 * Extends DigitalClock to watch system settings and keep a 12/24-hour format string. The
 * constructor creates a Calendar, registers a ClockSettingObserver on the system settings URI and
 * picks the format. Detaching unregisters the observer, and a later attach registers it again.
 * Each attach builds a new Handler and ClockTicker and runs the ticker at once. endTime and
 * clockListener are only stored here, and formatDuration is a static helper that renders a count
 * of seconds with unit labels.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

/**
 * 数字时钟控件
 * ClassName:CustomDigitalClock
 * 炫彩数字时钟控件
 */
public class CustomDigitalClock extends DigitalClock {

    private String format;

    Calendar calendar;

    CountdownListener clockListener;

    /**
     * 表示结束时间
     */
    long endTime;

    Handler handler;

    Runnable ticker;

    boolean detached;

    /**
     * 时间变更观察者对象引用
     */
    private ClockSettingObserver settingsObserver;
    public static long lastUpdate;

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * 将指定时间转换为：x天xx小时xx分钟xx秒的colorful格式
     */
    public static Spanned formatDuration(long length) {
        // length is taken as seconds. For example, 90061 splits into 1 day, 1 hour, 1 minute and 1
        // second and renders as 1天01小时01分钟01秒.
        StringBuffer sb = new StringBuffer();
        long day = length / 86400;
        long hour = (length % 86400) / 3600;
        long minute = (length % 86400) % 3600 / 60;
        long second = (length % 86400) % 3600 % 60;

        String dayStr = String.valueOf(day);
        String hourStr = padTwoDigits(String.valueOf(hour));
        String minuteStr = padTwoDigits(String.valueOf(minute));
        String secondStr = padTwoDigits(String.valueOf(second));
        sb.append(dayStr).append("天").append(hourStr).append("小时").append(minuteStr).append("分钟").append(secondStr).append("秒");
        Spanned html = Html.fromHtml(sb.toString());

        // The span indices cover the unit labels, so they shift by one when the day count has two
        // digits. With a one-digit day, 天 sits at 1, 小时 at 4–5, 分钟 at 8–9 and 秒 at 12.
        // AbsoluteSizeSpan(16) sets a size of 16 pixels.
        if (day >= 10L) {
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
        } else {
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
            ((Spannable) html).setSpan(new AbsoluteSizeSpan(16), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //字体大小
        }


        return html;
    }


    /**
     * 不足2位数字的补0，并返回新值
     */
    private static String padTwoDigits(String source) {

        // Only one-character strings are padded, so "7" becomes "07" and "12" comes back as is.
        switch (source.length()) {
            case 1:
                source = "0" + source;
                break;
            default:
                break;
        }

        return source;
    }


    /**
     * Pulls 12/24 mode from system settings
     */
    final void updateFormat() {
        if (get24HourMode()) {
            // k gives hours 1 to 24, while the 12-hour pattern uses h and adds an AM/PM marker
            // through aa.
            format = "k:mm";
        } else {
            format = "h:mm aa";
        }
    }

    private void init(Context context) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        settingsObserver = new ClockSettingObserver(this);
        // Passing true also delivers changes to descendants of the settings URI.
        this.getContext().getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        updateFormat();
    }

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        // The constructor already registered the observer, so only a reattach after
        // onDetachedFromWindow registers it again; this avoids a second registration on the first
        // attach.
        if (detached) {
            getContext().getContentResolver()
                    .registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        }
        detached = false;
        super.onAttachedToWindow();
        // The Handler binds to the thread that calls onAttachedToWindow.
        handler = new Handler();
        ticker = new ClockTicker(this);

        ticker.run();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops settings changes from reaching the observer while the view
        // is off the window.
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        detached = true;
    }


    /**
     * 设置监听器
     */
    public void setClockListener(CountdownListener clockListener) {
        this.clockListener = clockListener;
    }


    /**
     * 设置结束时间
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
