/*
 * Activity showing a paged list under an auto-advancing advert pager, with a type spinner and a
 * search box. onCreate reads the "type" and "subTypeId" extras. initViews then binds widgets,
 * attaches listener objects and starts the auto-scroll thread. setupViews attaches adapters, picks
 * the title from the type and loads the first page. Loading runs on new threads
 * (PublishInfoRequest, WeekendGoLoadTask, WeekendListRequest), and scheduleRefresh posts a
 * PendingLoadTask to refreshHandler. onPause and onResume toggle resumed so the auto-scroll thread
 * is started again after each pause.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.messagepublish.adapter.AdvertPagerAdapter;
import com.ralvefen.uhuo.messagepublish.adapter.TypeInfoAdapter;
import com.ralvefen.uhuo.messagepublish.adapter.WeekendActivityAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("HandlerLeak")
public class PM_WeekendGo extends LoginCheckActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    String searchKeyword;
    private LinearLayout leftLayout;
    private TextView headTitle;
    private RelativeLayout rightLayout;
    private ImageView rightImage;

    // layout
    EditText searchInput;
    private Spinner typeSpinner;
    ListView listView;
    /**
     * The footer holds a load-more button, a spinner and a status text, which loadPage toggles
     * while a footer-style load runs.
     */
    View footerView = null;
    ProgressBar footerProgress = null;
    Button footerButton = null;
    TextView footerText = null;
    
    ViewPager guidePager;
    AdvertPagerAdapter guideAdapter;
    private LinearLayout guideDotLayout;
    
    private ImageView csImage;
    private ImageView csImageSecond;

    // data
    int currentPage = 1; // initial page as 1
    int  initialPage = 1;
    int defaultPage = 1;
    int pageSize = 2;
    ArrayList items = new ArrayList();

    // UI data
    int categoryType = 0;
    /**
     * Chooses between the two loading paths in loadPage: a centered loading dialog or the list
     * footer spinner.
     */
    boolean showDialogOnLoad = false;
    Dialog loadingDialog = null;
    boolean hasMoreData = false;
    /**
     * Stays -1 when the intent carries no "subTypeId" extra.
     */
    int subTypeId = -1;
    /**
     * Filled from the same "type" extra as categoryType. Without that extra, typeParam stays -1
     * while categoryType stays 0.
     */
    int typeParam = -1;
    boolean pendingFlag = false;
    ArrayList cachedItems = new ArrayList();
    boolean pendingRefresh = false;
    
    private ArrayList guideDots = new ArrayList();
    protected boolean scrollEnabled = true;
    final Handler slideHandler = new WeekendPageHandler(this);
    /**
     * advanceSlide sleeps five seconds per call, so it must run off the UI thread. The index is
     * atomic because it is changed there.
     */
    AtomicInteger currentSlide = new AtomicInteger(0);
    boolean slideEnabled = true;
    private Thread autoScrollThread;
    private Runnable autoScrollTask;
    boolean loadedOnce = false;
    /**
     * Starts true so the first onResume after onCreate does not start a second auto-scroll thread.
     */
    boolean resumed = true;

    TypeInfoAdapter spinnerAdapter;
    WeekendActivityAdapter listAdapter;

    /**
     * Set views
     */
    private void initViews() {
        // The adapter is set on the pager before the poll thread starts, so advanceSlide can read
        // a page count from the first call.
        guideAdapter = new AdvertPagerAdapter(this);
        guidePager = (ViewPager) findViewById(R.id.guidePages);
        guideDotLayout = (LinearLayout) findViewById(R.id.guide_dot_layout);
        guidePager.setOnPageChangeListener(this);
        guidePager.setAdapter(guideAdapter);
        guidePager.setOnTouchListener(new WeekendGoScrollTouchListener(this));
        // The auto-scroll thread starts inside onCreate, before setupViews loads any data, so the
        // pager may still be empty when it first runs.
        autoScrollTask = new WeekendGoPollTask(this);
        autoScrollThread = new Thread(autoScrollTask);
        autoScrollThread.start();
        
        csImage = (ImageView) findViewById(R.id.cs_image);
        csImageSecond = (ImageView) findViewById(R.id.cs_imageffff);
        searchInput = (EditText) findViewById(R.id.cs_input);
        searchInput.setOnClickListener(this);
        rightLayout = (RelativeLayout)findViewById(R.id.right);
        rightImage = (ImageView)findViewById(R.id.right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageDrawable(getResources().getDrawable(R.drawable.homepage));
        typeSpinner = (Spinner) findViewById(R.id.spinner1);
        typeSpinner.setPrompt("请选择类型");
        listView = (ListView) findViewById(R.id.pm_listview);
        headTitle = (TextView)findViewById(R.id.head_title);
        leftLayout = (LinearLayout)findViewById(R.id.left);
        // Inflated without a parent; setupViews adds it to the list as a footer.
        footerView = getLayoutInflater().inflate(R.layout.list_bottom_btn, null);
        footerButton = (Button) footerView.findViewById(R.id.list_bottom_btn_flash);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.list_bottom_btn_progress);
        footerText = (TextView) footerView.findViewById(R.id.list_bottom_btn_text);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // set listener
        footerView.setOnClickListener(new WeekendGoLoadMoreClickListener(this));
        
        searchInput.setOnEditorActionListener(new WeekendGoSearchEditorListener(this));
        
        typeSpinner.setOnItemSelectedListener(new WeekendGoTypeSelectedListener(this));

        listView.setOnItemClickListener(new WeekendGoItemClickListener(this));

        listView.setOnScrollListener(new WeekendScrollListener(this));
    }

    /**
     * Moves the slide index forward by one and wraps it into range, then blocks five seconds so
     * each call paces one auto-scroll step. For example, with 3 pages index 2 becomes 3, exceeds
     * 2, and drops back to 0. With 0 pages the wrap subtracts 0, so the index keeps growing.
     */
    final void advanceSlide() {
        currentSlide.incrementAndGet();

        if (currentSlide.get() > guideAdapter.getCount() - 1) {
            currentSlide.getAndAdd(-guideAdapter.getCount());
        }
        try {
            // An interrupt only ends the wait early. The exception is swallowed and the thread's
            // interrupted flag stays cleared.
            Thread.sleep(5000);
        } catch (InterruptedException go) {

        }
    }
    
    /**
     * 根据getCurrentPage读取页面数据
     * @param getCurrentPage 要加载的页码
     */
    final void loadPage(int getCurrentPage) {
        // The dialog path ignores the page argument and starts WeekendGoLoadTask. The footer path
        // shows the spinner, hides the button, sets the loading text and requests the given page.
        if (showDialogOnLoad) {
            loadingDialog = DialogFactory.createCenterLoadingDialog(PM_WeekendGo.this, R.string.loading);
            loadingDialog.show();
            loadInBackground();
        } else {
            footerProgress.setVisibility(View.VISIBLE);
            footerButton.setVisibility(View.GONE);
            footerText.setText("加载中");
            new Thread(new PublishInfoRequest(PM_WeekendGo.this,getCurrentPage)).start();
        }
    }
    /**
     * set adapter and showdialog
     */
    private void setupViews() {
        // The footer is added before setAdapter, which ListView requires on older Android versions
        // for the footer to be shown.
        listAdapter = new WeekendActivityAdapter(this);
        listView.addFooterView(footerView);
        listView.setAdapter(listAdapter);

        spinnerAdapter = new TypeInfoAdapter(this);
        typeSpinner.setAdapter(spinnerAdapter);
        
        // Only types 3, 4, 7 and 8 get a fixed title. Any other value, including 0 when the extra
        // was missing, keeps the layout's title.
        switch (categoryType) {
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
            headTitle.setText("周末去哪儿");
            break;
        default:
            break;
        }
        
        // The first load requests page 1, the starting value of currentPage.
        loadPage(currentPage);
    }

    /**
     * Rebuilds the indicator row with one dot per page. Clearing both the list and the layout
     * first keeps repeated calls from stacking dots. The first dot is white and the rest black,
     * which matches what onPageSelected draws for position 0.
     */
    final void createGuideDots(int count) {
        guideDots.clear();
        guideDotLayout.removeAllViews();
        for (int i = 0; i < count; ++i) {
            // create and add dots to layout
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(lp);
            if (i == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.guide_white_circle));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.guide_black_circle));
            }
            imageView.setPadding(10, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            guideDots.add(imageView);

            guideDotLayout.addView(imageView);
        }
    }

    /**
     * schedule refresh with data
     */
    final void scheduleRefresh() {
        // The task is posted with zero delay rather than run inline, so it runs after the
        // handler's queued messages and the current call return.
        Runnable task = new PendingLoadTask(this);
        refreshHandler.postDelayed(task, 0);
    }

    /**
     * 在后台线程加载数据
     */
    private void loadInBackground() {
        new Thread(new WeekendGoLoadTask(this)).start();
    }

    /**
     * 翻页时更新底部导航条
     */
    @Override
    public void onPageSelected(int position) {
        Log.e("onPageSelected", position + " ");

        // Skips updating when the position has no dot, for example before createGuideDots has run.
        // Otherwise only the selected dot turns white.
        if (guideDots != null && guideDots.size() > position) {
            for (int i = 0; i < guideDots.size(); i++) {
                if (position == i) {
                    ImageView imageView = (ImageView) guideDots.get(i);
                    imageView.setImageResource(R.drawable.guide_white_circle);
                } else {
                    ImageView imageView = (ImageView) guideDots.get(i);
                    imageView.setImageResource(R.drawable.guide_black_circle);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 根据关键字搜索
     * @param keyword 关键字
     */
    protected void searchByKeyword(String keyword) {
        // Resets currentPage to 1 so later paging starts over from the search results, then sends
        // the keyword request on a new thread.
        loadingDialog = DialogFactory.createCenterLoadingDialog(PM_WeekendGo.this, R.string.loading);
        loadingDialog.show();
        currentPage = 1;
        new Thread(new WeekendListRequest(PM_WeekendGo.this,keyword)).start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cs_input:
            // Each tap on the search field swaps the search icons, shows the cursor again and
            // installs a fresh refresh listener on csImage.
            csImageSecond.setVisibility(View.GONE);
            csImage.setVisibility(View.VISIBLE);
            searchInput.setCursorVisible(true);// 再次点击显示光标
            csImage.setOnClickListener(new WeekendGoRefreshListener(this));
            break;
        case R.id.left:
            finish();
            break;
        // The right button closes only this screen, the same as the left one.
        case R.id.right:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_aroundbusiness_ui);
        // categoryType and typeParam come from one extra but have different defaults: 0 for
        // categoryType and -1 for typeParam.
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                categoryType = getIntent().getIntExtra("type", -1);
            }

            if (getIntent().hasExtra("subTypeId")) {
                subTypeId = getIntent().getIntExtra("subTypeId", -1);
            }

            if (getIntent() != null && getIntent().hasExtra("type")) {
                typeParam = getIntent().getIntExtra("type", -1);
            }
        }
        // initViews must run first because setupViews uses the list, footer and title views it
        // binds.
        initViews();

        setupViews();
    }

    /**
     * This field is initialized when the activity is constructed, before onCreate, so it exists
     * before any load posts to it.
     */
    Handler refreshHandler = new WeekendGoHandler(this);

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread on the same task is started only after a pause. The previous thread is not
        // stopped here.
        if (resumed == false) {
            resumed = true;

            autoScrollThread = new Thread(autoScrollTask);

            autoScrollThread.start();
        }
    }
}
