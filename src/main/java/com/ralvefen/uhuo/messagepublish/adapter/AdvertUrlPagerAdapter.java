/*
 * Pager adapter that shows one advert page per image URL. setUrls inflates an advert layout per
 * URL, tags its image view with the URL, starts the load, and attaches an
 * AdvertImageClickListener. The inflated views are kept in a list that the pager callbacks read by
 * position, and each page object is the view itself. Clicking a page opens the full image through
 * the listener, which reads the URL back from the tag.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class AdvertUrlPagerAdapter extends PagerAdapter {
    /**
     * Left package-visible because AdvertImageClickListener starts its activity from this context.
     */
    Context context;
    private ArrayList urls = new ArrayList();
    private ArrayList views = new ArrayList();

    public AdvertUrlPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }

    /**
     * Views are created up front in setUrls, so this only attaches the view at position i and
     * returns it as the page object.
     */
    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) this.views.get(i));
        return this.views.get(i);
    }

    /**
     * Removal looks up the view by position in the current list rather than using the passed
     * object.
     */
    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) this.views.get(i));
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * Each call rebuilds all page views from the new list, and a null list gives zero pages. The
     * pager is not notified here.
     */
    public void setUrls(ArrayList arrayList) {
        this.urls = arrayList;
        this.views = new ArrayList();
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                View inflate = View.inflate(this.context, R.layout.advert_view_layout, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.title_reLayout);
                // the URL is read back by the click listener to open the image
                imageView.setTag(str);
                ImageLoaderHelper.getDefaultImageLoader().displayImage(str, imageView, ImageLoaderHelper.getLogoOptions());
                // Each image gets its own listener holding only this adapter. The URL comes from
                // the clicked view's tag, not from the listener.
                imageView.setOnClickListener(new AdvertImageClickListener(this));
                this.views.add(inflate);
            }
        }
    }
}
