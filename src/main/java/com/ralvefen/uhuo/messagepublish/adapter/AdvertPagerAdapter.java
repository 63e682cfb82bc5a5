/*
 * Pager adapter that shows one advert page per PicObj. setPics inflates an advert layout for each
 * entry, starts loading its picture into the layout's image view, and keeps the inflated views in
 * a list. The pager callbacks then read that list by position. Each page object is the view
 * itself, so isViewFromObject compares by identity. No pager state is saved or restored.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class AdvertPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList pics = new ArrayList();
    private ArrayList views = new ArrayList();

    public AdvertPagerAdapter(Context context) {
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
     * Every page view already exists after setPics, so instantiation only attaches the view at
     * this position to the pager and returns it.
     */
    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) this.views.get(i));
        return this.views.get(i);
    }

    /**
     * The view to remove is looked up by position in the current list, not taken from the passed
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
        // The inherited result reports pages as unchanged, so pages already attached are not
        // rebuilt when setPics swaps the list.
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
     * Each call rebuilds every page view from the new list, and a null list leaves zero pages. The
     * method does not call notifyDataSetChanged itself.
     */
    public void setPics(ArrayList arrayList) {
        this.pics = arrayList;
        this.views = new ArrayList();
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PicObj picObj = (PicObj) it.next();
                View inflate = View.inflate(this.context, R.layout.advert_view_layout, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.title_reLayout);
                ImageLoaderHelper.getDefaultImageLoader().displayImage(picObj.getPic(), imageView, ImageLoaderHelper.getLogoOptions());
                this.views.add(inflate);
            }
        }
    }
}
