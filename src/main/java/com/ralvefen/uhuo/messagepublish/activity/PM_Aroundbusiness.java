/*
 * Shows a category-specific message list under an auto-scrolling ad banner, with a type spinner, a
 * search box with per-category history, and pull-to-refresh. onCreate reads the intent first.
 * initViews then wires the views and registers this activity with the page bean, and initData sets
 * page state 1 and calls doUpdate. The paging callbacks onFirst, onSecond and onThird each hand
 * one helper task, built with this activity, to BackgroundExecutor; those helpers, the listeners
 * and the handler share this instance's package-visible fields. Back and the left button return
 * any other page state to state 1 before they let the activity finish.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.IntCallback;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.messagepublish.adapter.AroundMessageAdapter;
import com.ralvefen.uhuo.messagepublish.adapter.TypeInfoAdapter;
import com.ralvefen.uhuo.ui.tools.ADVImgScroll;
import com.ralvefen.uhuo.ui.tools.InputHelper;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;
import com.ralvefen.uhuo.util.DensityUtils;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class PM_Aroundbusiness extends LoginCheckActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, AdapterView.OnItemClickListener, IntCallback {

    TextView headTitle;
    private LinearLayout leftButton;
    private RelativeLayout rightButton;
    private ImageView rightIcon;
    private ListView listView;

    AroundMessageAdapter listAdapter;
    TypeInfoAdapter spinnerAdapter;
    ADVImgScroll adBanner;

    /**
     * Result rows shared with the helper tasks; cleared on each return to state 1 and before a
     * picked suggestion is searched.
     */
    ArrayList items = new ArrayList();
    int category = 0;
    /**
     * Stays -1 unless the intent carries a subTypeId string extra, which onCreate parses to an
     * int.
     */
    int subTypeId = -1;
    /**
     * Read from the same type extra as category, so both hold the same value when the extra is
     * present; without it category stays 0 and typeCode stays -1.
     */
    int typeCode = -1;
    ArrayList cachedItems = new ArrayList();
    PullToRefreshScrollView refreshView;
    private String[] suggestions;
    private SpinnerPopupWindow suggestPopup;
    private ArrayList dotViews = new ArrayList();
    LinearLayout dotLayout;
    private String stateKey = "pmState";

    String keyword;
    Spinner typeSpinner;
    EditText searchInput;
    ImageView clearIcon;
    ImageView searchIcon;
    boolean loadingFlag;
    String listKey = "pmList";
    private View emptyView;
    /**
     * Set true in initViews and on every return to state 1 from onClick or onKeyDown.
     */
    boolean needReload;
    protected boolean enabled = true;
    Handler handler = new AroundbusinessMessageHandler(this);

    private void initViews() {
        needReload = true;
        getPageBean().setmIpage(this);
        adBanner = (ADVImgScroll) findViewById(R.id.guidePages);
        // Banner width is the screen width minus 20dp and its height is width / 12 * 5 with the
        // division first, so a 1000px width gives 1000 / 12 = 83, times 5 = 415px rather than 416.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(PM_Aroundbusiness.this, 20.0F);
        RelativeLayout.LayoutParams paramf = new RelativeLayout.LayoutParams(width, width / 12 * 5);
        adBanner.setLayoutParams(paramf);
        dotLayout = (LinearLayout) findViewById(R.id.guide_dot_layout);
        List views = new ArrayList();
        // Five placeholder logo views fill the banner until cached pictures replace them below.
        int[] resIds = {R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo,
                R.drawable.logo};
        for (int i = 0; i < resIds.length; i++) {
            ImageView image = new ImageView(this);
            image.setImageResource(resIds[i]);
            image.setScaleType(ScaleType.FIT_XY);
            views.add(image);
        }
        adBanner.setupBanner(PM_Aroundbusiness.this, views, 4000, dotLayout,
                R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused,
                R.drawable.dot_normal);
        // When pictures for listKey are cached in preferences, the placeholders are cleared and
        // rebuilt from each PicObj's pic, and the indicators are rebuilt so their count matches
        // the new list; an empty cached list hands setList an empty list.
        if (PrefsHelper.hasKey(PM_Aroundbusiness.this, listKey)) {
            views.clear();
            List<PicObj> list = (List<PicObj>) PrefsHelper.getList(PM_Aroundbusiness.this, listKey, "");
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(PM_Aroundbusiness.this);
                ImageLoaderHelper.getLoader().displayImage(list.get(i).getPic(), imageView,
                        ImageLoaderHelper.getDefaultOptions());
                imageView.setScaleType(ScaleType.CENTER_CROP);
                views.add(imageView);
            }
            adBanner.setList(views);
            adBanner.buildIndicators((LinearLayout) findViewById(R.id.guide_dot_layout),
                    R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused,
                    R.drawable.dot_normal);
        }
        clearIcon = (ImageView) findViewById(R.id.cs_image);
        searchIcon = (ImageView) findViewById(R.id.cs_imageffff);
        searchInput = (EditText) findViewById(R.id.cs_input);
        // Clicking the input goes to the cs_input branch of onClick, which opens the search
        // history.
        searchInput.setOnClickListener(this);
        rightButton = (RelativeLayout) findViewById(R.id.right);
        rightIcon = (ImageView) findViewById(R.id.right_image);
        rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.homepage));
        typeSpinner = (Spinner) findViewById(R.id.spinner1);
        typeSpinner.setPrompt("请选择类型");
        listView = (ListView) findViewById(R.id.pm_listview);
        headTitle = (TextView) findViewById(R.id.head_title);
        leftButton = (LinearLayout) findViewById(R.id.left);
        refreshView = (PullToRefreshScrollView) findViewById(R.id.pm_aroundbusine_PullToRefresh);
        refreshView.getLoadingLayoutProxy().setPullLabel("上拉刷新");
        refreshView.setOnRefreshListener(new AroundbusinessRefreshListener(this));
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new AroundbusinessSearchEditorListener(this));

        typeSpinner.setOnItemSelectedListener(new AroundbusinessTypeSelectedListener(this));

        listView.setOnItemClickListener(new AroundbusinessItemClickListener(this));
        adBanner.setScrollView(refreshView.getRefreshableView());
    }

    private void loadData() {
        // Banner data is fetched off the main thread by a helper that holds this activity.
        BackgroundExecutor.getInstance().execute(new AroundbusinessAdvLoader(this));
    }

    private void initData() {

        // The adapter is built with category, so onCreate must read the type extra before initData
        // runs.
        listAdapter = new AroundMessageAdapter(PM_Aroundbusiness.this, category);
        listView.setAdapter(listAdapter);
        spinnerAdapter = new TypeInfoAdapter(this);
        typeSpinner.setAdapter(spinnerAdapter);

        // Only categories 3, 4, 7 and 8 get a title here; any other value, including the default
        // 0, keeps the layout's title.
        switch (category) {
            case 3:
                headTitle.setText("特色美食");
                break;
            case 4:
                headTitle.setText("小区周边");
                break;
            case 7:
                headTitle.setText("小区学堂");
                break;
            case 8:
                headTitle.setText("周末去哪");
                break;
        }
        // State 1 is the unfiltered list state that the back and left-button paths also restore;
        // here doUpdate is called with no argument, unlike the doUpdate(false) in those paths.
        getPageBean().setState(1);
        getPageBean().doUpdate();
        loadData();
    }

    /**
     * Restarts the result list for a new query: clearPage(2) on the page bean, then items are
     * emptied and the adapter refreshed so stale rows vanish before doUpdate loads again.
     */
    final void resetSearch() {
        getPageBean().clearPage(2);
        items.clear();
        listAdapter.notifyDataSetChanged();
        getPageBean().doUpdate();
    }

    @Override public void onPageSelected(int position) {
        Log.e("onPageSelected", position + " ");
        // Highlights only the dot at position and darkens the rest; a position at or past the
        // number of dots leaves all dots unchanged. With 5 dots and position 2, dot 2 gets the
        // white circle and dots 0, 1, 3 and 4 the black one.
        if (dotViews != null && dotViews.size() > position) {
            for (int i = 0; i < dotViews.size(); i++) {
                if (position == i) {
                    ((ImageView) dotViews.get(i)).setImageResource(R.drawable.guide_white_circle);
                } else {
                    ((ImageView) dotViews.get(i)).setImageResource(R.drawable.guide_black_circle);
                }
            }
        }
    }

    @Override public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onFirst(int currentPage) {
        // The empty view is attached only here, so it cannot show before this callback runs.
        emptyView = (LinearLayout) findViewById(R.id.linearLayout_empty);
        listView.setEmptyView(emptyView);
        // The query is saved under a per-category key, e.g. category 3 uses PM_Aroundbusiness3,
        // the same key onClick reads the history from.
        InputHelper.saveHistory(this, searchInput,
                "PM_Aroundbusiness" + String.valueOf(category));
        BackgroundExecutor.getInstance().execute(new AroundbusinessSearchTask(this));
    }

    @Override
    public void onSecond(int currentPage) {
        // emptyView stays null until onFirst has run, so this check lets onSecond run before any
        // search.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        BackgroundExecutor.getInstance().execute(new AroundbusinessPageLoader(this));
    }

    @Override
    public void onThird(int currentPage) {
        BackgroundExecutor.getInstance().execute(new AroundbusinessListTask(this));
    }


    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
      *///

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // Same reset as the back-key handling in onKeyDown: in any state other than 1 it
                // clears the query, items and spinner and returns to state 1, while in state 1 the
                // button closes the screen. Keep both paths in step when changing either.
                if (getPageBean().getState() != 1) {
                    searchInput.setText("");
                    items.clear();
                    needReload = true;
                    typeSpinner.setSelection(0);
                    getPageBean().setState(1);
                    getPageBean().doUpdate(false);
                } else {
                    finish();
                }
                break;
            case R.id.right:
                finish();
                break;
            case R.id.cs_input:
                // Focusing the search swaps the search icon for the clear icon and attaches the
                // clear icon's click handler.
                searchIcon.setVisibility(View.GONE);
                clearIcon.setVisibility(View.VISIBLE);

                clearIcon.setOnClickListener(new AroundbusinessSearchClickListener(this));
                // showHistory returns null or an array whose slot 0 holds the suggestion strings
                // and slot 1 the popup; onItemClick depends on both fields set here.
                Object[] suggests = InputHelper.showHistory(this, this, searchInput,
                        "PM_Aroundbusiness" + String.valueOf(category));
                if (suggests != null) {
                    suggestPopup = (SpinnerPopupWindow) suggests[1];
                    suggestions = (String[]) suggests[0];
                }
                searchInput.setCursorVisible(true);
                searchInput.setHint("");
                break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
      *///

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_aroundbusiness_ui);
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                // Without a type extra, category stays 0.
                category = getIntent().getIntExtra("type", -1);
            }

            if (getIntent().hasExtra("subTypeId")) {
                // The subTypeId extra must be a decimal string, since parseInt throws
                // NumberFormatException for anything else.
                subTypeId = Integer.parseInt(getIntent().getStringExtra("subTypeId"));
            }

            if (getIntent() != null && getIntent().hasExtra("type")) {
                typeCode = getIntent().getIntExtra("type", -1);
            }
        }
        // initViews must run before initData, which uses the list view, spinner and title that
        // initViews finds.
        initViews();
        initData();
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
      *///

    @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Runs only after the cs_input branch of onClick has stored suggestions and suggestPopup;
        // position indexes that suggestions array.
        searchInput.setText(suggestions[position]);
        items.clear();
        listAdapter.notifyDataSetChanged();
        resetSearch();
        suggestPopup.dismiss();
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
      *///

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in any page state other than 1 is consumed to restore the unfiltered list; in state
        // 1 the default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getPageBean().getState() != 1) {
                searchInput.setText("");
                items.clear();
                needReload = true;
                typeSpinner.setSelection(0);
                getPageBean().setState(1);
                getPageBean().doUpdate(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onRestart() {
        // Resumes the banner scrolling that onStop halted, since onRestart follows onStop when the
        // activity returns.
        adBanner.startAutoScroll();
        super.onRestart();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
      *///

    @Override protected void onStop() {
        //  只要activity被停止, 就停止滚动   覆盖在 onPause和onStop上都可以
        adBanner.stopAutoScroll();
        super.onStop();
    }
}
