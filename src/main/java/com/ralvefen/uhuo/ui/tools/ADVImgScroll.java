/*
 * Runs a ViewPager as a banner of caller-supplied views, with a row of page indicators and
 * optional timed paging. setupBanner stores the views and the interval, fills the indicator
 * container with one inflated template per view, and installs the adapter. When the interval is
 * nonzero and there are at least two views, it passes 700 to AutoScroller.applyTo and starts a
 * Timer that runs BannerAutoScrollTask. dispatchTouchEvent cancels that Timer when a finger goes
 * down and starts a new one when the finger lifts. setupBanner must run before setList, because
 * setList relies on the adapter that setupBanner creates.
 */
package com.ralvefen.uhuo.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;
import java.util.Timer;

/**
 * 自定义的广告图片展示控件的滚动框
 */
public class ADVImgScroll extends ViewPager {

    Timer timer;
    List<View> images;
    private BannerPagerAdapter adapter;
    /**
     * Milliseconds, handed straight to Timer.schedule as both the delay and the period; 0 means no
     * auto play.
     */
    int autoPlayInterval = 0;
    Activity activity;
    int pendingIndex = 0;
    int curIndex = 0;
    private boolean interceptAllowed = true; // 触摸事件分发启动
    float touchDownX = 0;
    float lastTouchX = 0;
    ScrollView scrollView;

    public ADVImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 轮播图初始化
     *
     * @param list            填充图片的list数组
     * @param intervalSeconds 轮播间隔时间，单位ms
     */
    public void setupBanner(Activity context, List list, int intervalSeconds, LinearLayout wapper, int indicatorTplId, int indicatorBarId, int indicatorBackgroundOn,
                            int indicatorBackgroundOff) {
        // activity and images are set before buildIndicators because it inflates from activity and
        // sizes the indicator row from images.
        this.activity = context;
        this.images = list;
        this.autoPlayInterval = intervalSeconds;
        buildIndicators(wapper, indicatorTplId, indicatorBarId, indicatorBackgroundOn, indicatorBackgroundOff);
        adapter = new BannerPagerAdapter(this);
        setAdapter(adapter);

        // A single view gets neither the scroller nor the Timer.
        if (intervalSeconds != 0 && list.size() > 1) {
            int scrollDuration = 700;
            AutoScroller autoScroller = new AutoScroller(activity);
            autoScroller.applyTo(this, scrollDuration);
            startAutoScroll();
        }

        if (images.size() > 1) {
            // Starts at a multiple of the view count near the middle of the int range, which
            // leaves a huge number of positions on either side. For example, with 4 views,
            // 1073741823 % 4 = 3, so the start item is 1073741820.
            setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % images.size());
        }
    }

    /**
     * 创建图片指针
     */
    public void buildIndicators(LinearLayout dotGroup, int indicatorTplId, int indicatorBarId, int indicatorBackgroundOn, int indicatorBackgroundOff) {
        // With no container there is no indicator row, and no page-change listener is installed
        // either.
        if (dotGroup == null) {
            return;
        }
        // Clearing first lets repeated calls rebuild the row instead of appending to it.
        dotGroup.removeAllViews();
        LayoutInflater flater = LayoutInflater.from(activity);
        for (int i = 0; i < images.size(); i++) {
            View tpl = flater.inflate(indicatorTplId, null);
            dotGroup.addView(tpl);
        }
        // With no images getChildAt(0) returns null and no indicator is highlighted.
        View firstChild = dotGroup.getChildAt(0);
        if (firstChild != null) {
            firstChild.findViewById(indicatorBarId).setBackgroundResource(indicatorBackgroundOn);
        }
        setOnPageChangeListener(new IndicatorPageListener(this, dotGroup, indicatorBarId, indicatorBackgroundOff, indicatorBackgroundOn));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the origin for the 100 px check on later moves.
                touchDownX = ev.getX();
                stopAutoScroll();
                getParent().requestDisallowInterceptTouchEvent(true);// 先请求父控件不拦截滚动事件
                break;
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_MOVE:

                if (!interceptAllowed)
                    break;

                float x = ev.getX();
                if (Math.abs(x - touchDownX) > 100) { // 开始滚动事件以100px为分界点
                    interceptAllowed = false;
                    // 滑动距离>100时, 让父控件不再拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);// 先请求父控件不拦截滚动事件
                }

                break;
            default:
                break;
        }
        // Every action still reaches the ViewPager's own dispatch, so paging works whichever
        // branch ran.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 暂停自动滚动
     */
    public void stopAutoScroll() {
        // The cancelled Timer is dropped because a cancelled Timer takes no new tasks;
        // startAutoScroll always builds a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public int getCurIndex() {
        return this.curIndex;
    }

    /**
     * 开启自动滚动
     */
    public void startAutoScroll() {
        // Timer不接受非正的周期，未开启轮播时不启动
        if (autoPlayInterval <= 0) {
            return;
        }
        // 开启滚动条
        timer = new Timer();
        BannerAutoScrollTask task = new BannerAutoScrollTask(this);
        // The first tick comes after one interval and then every interval, on the Timer's
        // background thread.
        timer.schedule(task, autoPlayInterval, autoPlayInterval);
    }

    /**
     * adapter stays null until setupBanner has run.
     */
    public void setList(List list) {
        this.removeAllViews();
        this.images = list;
        adapter.notifyDataSetChanged();
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
