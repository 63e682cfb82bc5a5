/*
 * Shows a grid of convenience-service categories under an auto-scrolling ad banner, with a title
 * chosen by the type extra. onCreate reads type, initViews wires the banner and the buttons, and
 * initData sets the title, attaches the grid adapter and calls showLoading. showLoading opens a
 * loading dialog and queues ConvenienceTypeLoadTask on BackgroundExecutor, and for every type
 * except 6 AdvPublishTask is queued as well. Those tasks, the grid click listener and the handler
 * each receive this activity and reach its package-visible fields.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.CenterMenu;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.messagepublish.adapter.AdvertPagerAdapter;
import com.ralvefen.uhuo.messagepublish.adapter.CenterTypeAdapter;
import com.ralvefen.uhuo.ui.tools.ADVImgScroll;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.DensityUtils;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class PM_ConvenienceService_main extends LoginCheckActivity implements View.OnClickListener {
    private TextView headTitle;
    private LinearLayout leftButton;
    private RelativeLayout rightButton;
    private ImageView rightIcon;
    private GridView serviceGrid;
    CenterTypeAdapter serviceAdapter;
    CenterMenu selectedMenu;
    ADVImgScroll adBanner;
    AdvertPagerAdapter gridAdapter;
    Dialog loadingDialog;

    protected boolean enabled = true;
    /**
     * Stays -1 without a type extra; -1 matches no title case, so the default title set in
     * initData remains.
     */
    int type = -1;
    /**
     * Preferences key under which banner pictures are cached.
     */
    String listKey = "conList";
    Handler handler = new ConvenienceMainHandler(this);

    private void initViews() {
        headTitle = (TextView) findViewById(R.id.head_title);
        leftButton = (LinearLayout) findViewById(R.id.left);
        rightButton = (RelativeLayout) findViewById(R.id.right);
        rightIcon = (ImageView) findViewById(R.id.right_image);
        rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.homepage));
        serviceGrid = (GridView) findViewById(R.id.pm_service_gridview);
        gridAdapter = new AdvertPagerAdapter(PM_ConvenienceService_main.this);
        adBanner = (ADVImgScroll) findViewById(R.id.guidePages);
        // Banner height is width / 12 * 5 with the division first, so a 1000px width gives 83 * 5
        // = 415px.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(PM_ConvenienceService_main.this, 20.0F);
        RelativeLayout.LayoutParams paramf = new RelativeLayout.LayoutParams(width, width / 12 * 5);
        adBanner.setLayoutParams(paramf);

        List views = new ArrayList();
        // Five placeholder logos stand in until cached pictures are found.
        int[] resIds = {R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo};
        for (int i = 0; i < resIds.length; i++) {
            ImageView image = new ImageView(PM_ConvenienceService_main.this);
            image.setImageResource(resIds[i]);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            views.add(image);
        }
        adBanner.setupBanner(PM_ConvenienceService_main.this, views, 4000, (LinearLayout)findViewById(R.id.guide_dot_layout), R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused, R.drawable.dot_normal);
        // With cached pictures under listKey, each PicObj's pic is loaded into a center-cropped
        // view, this list replaces the placeholders, and the indicators are rebuilt for the new
        // count.
        if (PrefsHelper.hasKey(PM_ConvenienceService_main.this, listKey)) {
            views.clear();
            List<PicObj> list = (List<PicObj>) PrefsHelper.getList(PM_ConvenienceService_main.this, listKey, "");
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(PM_ConvenienceService_main.this);
                ImageLoaderHelper.getLoader().displayImage(list.get(i).getPic(), imageView, ImageLoaderHelper.getDefaultOptions());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                views.add(imageView);
            }
            adBanner.setList(views);
            adBanner.buildIndicators((LinearLayout) findViewById(R.id.guide_dot_layout), R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused, R.drawable.dot_normal);
        }
        // Created here but attached to the grid only in initData, so initViews must run first.
        serviceAdapter = new CenterTypeAdapter(PM_ConvenienceService_main.this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        serviceGrid.setOnItemClickListener(new ConvenienceMenuItemClickListener(this));
    }

    private void initData() {
        // Default title for any type without its own case, including -1.
        headTitle.setText("便民服务");
        switch (type) {
            //--小区活动
            case 1:
                headTitle.setText("小区活动");
                break;
            //--周末娱乐
            case 2:
                headTitle.setText("周末娱乐");
                break;
            //--美食广场
            case 3:
                headTitle.setText("美食广场");
                break;
            //--周边商业
            case 4:
                headTitle.setText("小区周边");
                break;
            //--便民服务
            case 5:
                headTitle.setText("便民服务");
                break;
            //--装潢装饰
            case 6:
                headTitle.setText("装潢装饰");
                break;
            //--小区学堂
            case 7:
                headTitle.setText("小区学堂");
                break;
            //--周末去哪
            case 8:
                headTitle.setText("周末去哪");
                break;
        }
        serviceGrid.setAdapter(serviceAdapter);
        // showLoading runs for every type, including 6.
        showLoading();

        // the decoration type skips this request
        if (type != 6) {
            loadServices();
        }
    }

    private void loadServices() {
        BackgroundExecutor.getInstance().execute(new AdvPublishTask(this));
    }

    /**
     * Each call builds a new dialog, replaces loadingDialog with it and queues another type-load
     * task.
     */
    public void showLoading() {
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading));
        loadingDialog.show();
        BackgroundExecutor.getInstance().execute(new ConvenienceTypeLoadTask(this));
    }

    /* (non-Javadoc)
    * @see android.view.View.OnClickListener#onClick(android.view.View)
    */
    @Override public void onClick(View v) {
        // Both header buttons simply close this screen.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                finish();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_convenience_ui);
        if (getIntent() != null && getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
        }
        initViews();
        initData();
    }

    /* (non-Javadoc)
 * @see android.app.Activity#onRestart()
 */
    @Override
    protected void onRestart() {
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
