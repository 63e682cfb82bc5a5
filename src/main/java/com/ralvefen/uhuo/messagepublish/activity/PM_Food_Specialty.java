/*
 * Activity that lists published messages of one category, with a paged list, a type spinner, a
 * search box and a picture pager above the list that advances on its own. onCreate reads the
 * "type" and "subTypeId" extras. initViews then finds the views, attaches the listeners and starts
 * the pager's auto-scroll thread. initAdapters then sets the adapters, picks the title from
 * typeId, and starts background threads for the first list page and the pager data. Those tasks
 * and handlers receive this activity and share its package-visible fields, such as dataList,
 * loading, pageCounter and running. onPause clears running, and onResume starts a new auto-scroll
 * thread when running was cleared.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lint's handler-leak warning is suppressed for the whole class; both handler fields are separate
 * classes built with a reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class PM_Food_Specialty extends com.ralvefen.uhuo.app.LoginCheckActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener

{

    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;
    private ImageView rightImage;
    private ImageView csImage;
    private ImageView csImageAlt;
    private TextView headTitle;
    private Spinner categorySpinner;
    private ListView listView;

    View footerView = null;

    ProgressBar footerProgress = null;

    Button footerButton = null;

    TextView footerText = null;

    /**
     * pageIndex is the page number passed to the first loadPage call made by initAdapters.
     */
    int pageIndex = 1;
    int initialPage = 1;
    int currentPage = 1;
    int pageSize = 2;

    /**
     * Raw list that loadPage empties, followed by notifyDataSetChanged on listAdapter, whenever it
     * takes the loading path.
     */
    ArrayList dataList = new ArrayList();

    com.ralvefen.uhuo.messagepublish.adapter.FoodSpecialtyAdapter listAdapter;

    com.ralvefen.uhuo.messagepublish.adapter.TypeInfoAdapter spinnerAdapter;

    /**
     * Set from the "type" extra. It stays 0 when that extra is absent, and then initAdapters
     * leaves the head title as the layout set it.
     */
    int typeId = 0;
    /**
     * When true, loadPage does not fetch a page. It shows a dialog, empties the list and starts a
     * search refresh instead.
     */
    boolean loading = false;
    boolean hasMore = false;
    boolean noMoreData = false;
    int scrollPosition = 0;
    Dialog loadingDialog;

    /**
     * Both default to -1 when their extras are missing. categoryType is read from the same "type"
     * extra as typeId.
     */
    int subTypeId = -1;
    int categoryType = -1;

    boolean searchMode = false;

    EditText csInput;

    String extraText;

    ArrayList cachedList = new ArrayList();

    boolean adapterReady = false;

    @SuppressWarnings("WeakerAccess")
    com.ralvefen.uhuo.messagepublish.adapter.AdvertPagerAdapter guideAdapter;
    @SuppressWarnings("WeakerAccess")
    ViewPager guidePager;

    private LinearLayout guideDotLayout;
    private ArrayList guideDots = new ArrayList();

    protected boolean scrollEnabled = true;

    /**
     * Pager index that advanceGuidePage moves forward and wraps into the range 0 to count minus 1.
     */
    @SuppressWarnings("WeakerAccess")
    AtomicInteger pageCounter = new AtomicInteger(0);

    @SuppressWarnings("WeakerAccess")
    boolean pendingLoad = true;

    /**
     * Starts true, so the first onResume does not start a second auto-scroll thread; only onPause
     * clears it.
     */
    @SuppressWarnings("WeakerAccess")
    boolean running = true;

    private Thread scrollThread;

    /**
     * Kept so that onResume can wrap the same runnable in a new Thread, because a Thread object
     * cannot be started twice.
     */
    private Runnable scrollRunnable;

    @SuppressWarnings("WeakerAccess")
    boolean touchActive = false;

    @SuppressWarnings("WeakerAccess")
    boolean toastEnabled = false;
    /**
     * scheduleRefresh posts LoadMoreTask here.
     */
    @SuppressWarnings("WeakerAccess")
    Handler delayHandler = new FoodSpecialtyHandler(this);

    final Handler uiHandler = new PageSwitchHandler(this);

    /**
     * Must run before initAdapters, which uses listView, footerView, categorySpinner and headTitle
     * found here.
     */
    private void initViews()
    {

        guideAdapter = new com.ralvefen.uhuo.messagepublish.adapter.AdvertPagerAdapter(this);
        guidePager = findViewById(R.id.guidePages);

        guideDotLayout = findViewById(R.id.guide_dot_layout);
        // 给ViewPager设置监听
        guidePager.setOnPageChangeListener(this);
        guidePager.setAdapter(guideAdapter);
        guidePager.setOnTouchListener(new TouchStateListener(this));
        scrollRunnable = new AutoScrollTask(this);

        // The auto-scroll thread starts here, before initAdapters has given the list or spinner
        // their adapters.
        scrollThread = new Thread(scrollRunnable);
        scrollThread.start();

        csImage = findViewById(R.id.cs_image);
        csImageAlt = findViewById(R.id.cs_imageffff);

        csInput = findViewById(R.id.cs_input);
        csInput.setOnClickListener(this);

        // 首页按钮
        rightLayout = findViewById(R.id.right);
        rightImage = findViewById(R.id.right_image);

        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageDrawable(getResources().getDrawable(R.drawable.homepage));

        categorySpinner = findViewById(R.id.spinner1);
        categorySpinner.setPrompt("请选择类型");

        listView = findViewById(R.id.pm_listview);

        headTitle = findViewById(R.id.head_title);

        leftLayout = findViewById(R.id.left);

        // The footer is inflated with no parent; initAdapters attaches it to the list.
        footerView = this.getLayoutInflater().inflate(com.ralvefen.uhuo.R.layout.list_bottom_btn, null);
        footerButton = footerView.findViewById(R.id.list_bottom_btn_flash);
        footerProgress = footerView.findViewById(R.id.list_bottom_btn_progress);
        footerText = footerView.findViewById(R.id.list_bottom_btn_text);

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // Tapping anywhere on the footer asks NextPageClickListener for the next page.
        footerView.setOnClickListener(new NextPageClickListener(this));

        csInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        categorySpinner.setOnItemSelectedListener(new TypeSelectListener(this));

        listView.setOnItemClickListener(new ListItemClickListener(this));

        // LoadMoreScrollListener receives the activity, so it can read the paging fields while the
        // list scrolls.
        listView.setOnScrollListener(new LoadMoreScrollListener(this));

    }

    /**
     * Runs SpecialtyAdvPublishTask on its own thread, so this returns at once. initAdapters calls
     * it right after the first loadPage.
     */
    private void startLoading()
    {

        Thread loadThread = new Thread(new SpecialtyAdvPublishTask(this));
        loadThread.start();
    }

    /**
     * Has two exclusive paths. If loading is set, it shows a loading dialog, empties dataList,
     * notifies the adapter and calls refreshData. Otherwise it switches the footer to its busy
     * state and fetches the given page with ListLoadTask on a new thread. The parameter shadows
     * the pageIndex field, so the field is not changed here.
     */
    final void loadPage(final int pageIndex)
    {

        if (loading)
        {
            loadingDialog = DialogFactory
                    .createCenterLoadingDialog(this, R.string.loading);
            loadingDialog.show();
            dataList.clear();
            listAdapter.notifyDataSetChanged();
            refreshData();
            return;
        }

        // 更新UI为加载中
        footerProgress.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.GONE);
        footerText.setText("加载中");

        Thread loadThread = new Thread(new ListLoadTask(this,pageIndex));

        loadThread.start();

    }

    @SuppressWarnings("unchecked")
    private void initAdapters()
    {

        listAdapter = new com.ralvefen.uhuo.messagepublish.adapter.FoodSpecialtyAdapter(this);
        // The footer is added before setAdapter, which older Android ListView versions require for
        // footers.
        listView.addFooterView(footerView);
        listView.setAdapter(listAdapter);

        spinnerAdapter = new com.ralvefen.uhuo.messagepublish.adapter.TypeInfoAdapter(this);
        categorySpinner.setAdapter(spinnerAdapter);

        // Only types 3, 4, 7 and 8 have titles. For example, a "type" extra of 7 shows "小区学堂", and
        // any other value keeps the layout's title.
        switch (typeId)
        {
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
        loadPage(pageIndex);

        startLoading();
    }

    // 根据图片的数量来创建空间 circleCount 是图片的数量
    @SuppressWarnings("WeakerAccess")
    final void buildGuideDots(int circleCount)
    {

        guideDots.clear();
        guideDotLayout.removeAllViews();
        for (int i = 0; i < circleCount; i++)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            if (i == 0)
            {
                // 默认选中的是第一张图片，则第一个小圆点也是选中状态
                imageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.guide_white_circle));

            }
            else
            {
                imageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.guide_black_circle));

            }
            // The 10 px left padding spaces each dot from the previous one.
            imageView.setPadding(10, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            guideDots.add(imageView);
            guideDotLayout.addView(imageView);
        }

    }

    /**
     * Sets toastEnabled before queuing LoadMoreTask on delayHandler. A zero delay still queues the
     * task rather than running it inline.
     */
    final void scheduleRefresh()
    {

        toastEnabled = true;

        delayHandler.postDelayed(new LoadMoreTask(this), 0);
    }

    @SuppressWarnings("WeakerAccess")
    final void refreshData()
    {
        Thread thread = new Thread(new SearchTask(this));
        thread.start();
    }

    @SuppressWarnings({"WeakerAccess", "SynchronizationOnLocalVariableOrMethodParameter"})
    final void advanceGuidePage()
    {

        pageCounter.incrementAndGet();
        // The count is read on each call, so a change in the adapter's size takes effect at the
        // next step.
        if (pageCounter.get() > guideAdapter.getCount() - 1)
        {
            pageCounter.getAndAdd(-guideAdapter.getCount());
        }

        try
        {
            // 设置时间为5000
            Thread.sleep(5000);
        }
        catch (InterruptedException ignored)
        {
        }

    }


    @Override
    public void onPageSelected(int position)
    {
        //圆点
        Log.e("onPageSelected", position + " ");
        // A position at or beyond the number of dots leaves every dot unchanged.
        if (guideDots != null && guideDots.size() > position)
        {
            //设置选中的图片  与其他未选中的区分开来
            for (int pos = 0; pos < guideDots.size(); pos++)
            {
                if (position == pos)
                {
                    ((ImageView) guideDots.get(pos))
                            .setImageResource(R.drawable.guide_white_circle);
                }
                else
                {
                    ((ImageView) guideDots.get(pos))
                            .setImageResource(com.ralvefen.uhuo.R.drawable.guide_black_circle);
                }
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    /**
     * Shows a loading dialog, then hands the keyword to SubTypeListTask on a new thread. The
     * dialog is stored in loadingDialog, replacing any earlier reference.
     */
    protected void searchKeyword(String searchKeyword)
    {

        loadingDialog = DialogFactory
                .createCenterLoadingDialog(this, R.string.loading);
        loadingDialog.show();

        Thread thread = new Thread(new SubTypeListTask(this, searchKeyword));
        thread.start();

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    /**
     * Handles only left, right and cs_input. Right opens the main activity and finishes this one,
     * instead of only closing it.
     */
    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case com.ralvefen.uhuo.R.id.left:
                finish();
                break;
            case com.ralvefen.uhuo.R.id.right:
                Intent intent = new Intent(this, Assistant_UhuoMainActivity.class);

                startActivity(intent);
                finish();
                break;

            // Each tap on the search box swaps the two search images, shows the cursor and
            // attaches a fresh RefreshClickListener to csImage, replacing the earlier one.
            case com.ralvefen.uhuo.R.id.cs_input:
                csImageAlt.setVisibility(View.GONE);
                csImage.setVisibility(View.VISIBLE);
                csInput.setCursorVisible(true);
                csImage.setOnClickListener(new RefreshClickListener(this));
                break;
        }
    }


    @SuppressWarnings({"unchecked", "WeakerAccess"})
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvefen.uhuo.R.layout.pm_food_specialty_ui);

        Intent intent = getIntent();
        if (getIntent() != null)
        {
            if (intent.hasExtra("type"))
            {
                typeId = intent.getIntExtra("type", -1);
            }

            if (intent.hasExtra("subTypeId"))
            {
                subTypeId = intent.getIntExtra("subTypeId", -1);
            }
            // Reads the same "type" extra a second time, so categoryType and typeId hold the same
            // value whenever the extra exists.
            if (getIntent() != null && getIntent().hasExtra("type"))
            {
                categoryType = getIntent().getIntExtra("type", -1);
            }
        }
        initViews();

        initAdapters();

    }

    @Override
    public void onPause()
    {
        super.onPause();
        running = false;
    }

    /**
     * Restarts auto-scroll only after a pause has cleared running. The new thread runs the same
     * scrollRunnable.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (!running)
        {
            running = true;
            scrollThread = new Thread(scrollRunnable);
            scrollThread.start();
        }

    }

}
