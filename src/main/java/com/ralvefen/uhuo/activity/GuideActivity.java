/*
 * Shows a five-page introduction in a ViewPager with one dot indicator per page, and the first dot
 * lit at start. onCreate builds the pages and dots and keeps them in package-visible fields. The
 * pager adapter and page-change listener both receive this activity. saveVersionName records the
 * current version name under GUIDE_ACTIVITY in MY_PREF.
 */
package com.ralvefen.uhuo.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;

import java.util.ArrayList;

/***
 * 引导页面界面
 */
public class GuideActivity extends Activity {

	/**
	 * 与ViewPager相关的变量
	 */
	private ViewPager pager; // ViewPager
	private ViewGroup root;
	private ViewGroup indicatorGroup; // ViewPager的分页指示器
	ArrayList<View> pages;
	ImageView[] indicators; // ViewPager的分页指示器
	private ImageView indicator; // ViewPager的分页指示器
	/**
	 *  引导页的点击事件
	 */
	View.OnClickListener clickListener = new GuideEnterListener(this);

    /**
     *  保存当前版本号信息
     */
    final void saveVersionName() {
        // If the package lookup fails or yields null, an empty string is saved instead.
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREF",
                MODE_PRIVATE).edit();
        editor.putString("GUIDE_ACTIVITY", versionName);
        editor.commit();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		pages = new ArrayList<View>();
		pages.add(inflater.inflate(R.layout.viewpager_page1, null));
		pages.add(inflater.inflate(R.layout.viewpager_page2, null));
		pages.add(inflater.inflate(R.layout.viewpager_page3, null));
		pages.add(inflater.inflate(R.layout.viewpager_page4, null));
		pages.add(inflater.inflate(R.layout.viewpager_page5, null));
		// One indicator slot per page, so adding a page layout above also adds its dot.
		indicators = new ImageView[pages.size()];
		// The root is inflated by hand so the indicator row and pager can be found and filled
		// before setContentView.
		root = (ViewGroup) inflater.inflate(R.layout.as_boot_guideactivity,
				null);
		indicatorGroup = (ViewGroup) root.findViewById(R.id.viewGroup);
        pager = (ViewPager) root.findViewById(R.id.guidePages);
		for (int i = 0; i < pages.size(); i++) {
            indicator = new ImageView(this);
			// Sizes and margins are raw pixel values, not dp.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
			lp.setMargins(20, 0, 20, 20);
            indicator.setLayoutParams(lp);
            indicator.setPadding(20, 0, 20, 0);
            indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			indicators[i] = indicator;
			// Only index 0 starts with the light drawable, matching the pager's initial page 0.
			if (i == 0) {
				indicators[i]
						.setBackgroundResource(R.drawable.boot_loader_circle_img_light);
			} else {
				indicators[i]
						.setBackgroundResource(R.drawable.boot_loader_circle_img_dark);
			}
			indicatorGroup.addView(indicators[i]);
		}
		this.setContentView(root);
        pager.setAdapter(new GuidePagerAdapter(this));
        pager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
}
