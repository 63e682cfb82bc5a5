/*
 * Shows the community activity list with an advert banner, a search box, a type spinner and a
 * publish button. onCreate reads the optional "type" and "subTypeId" extras. It then runs
 * initViews, which builds the banner and wires the listeners, and initAdapters, which sets page
 * state 1, calls doUpdate and starts the advert fetch. Loading goes through the page bean: the
 * activity registers itself with setmIpage, and onFirst, onSecond and onThird each start a
 * background task that is handed this screen's handler. Back and the left button return any state
 * other than 1 to state 1, and close the screen only when it is already in state 1.
 */
package com.zenteren.community.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zenteren.community.adapter.CommunityAdapter;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.IntCallback;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.messagepublish.adapter.AdvertPagerAdapter;
import com.ralvefen.uhuo.messagepublish.adapter.TypeInfoAdapter;
import com.ralvefen.uhuo.ui.tools.ADVImgScroll;
import com.ralvefen.uhuo.ui.tools.InputHelper;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;
import com.ralvefen.uhuo.util.DensityUtils;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class CA_communityMain extends LoginCheckActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IntCallback {
  private View emptyView;
  private TextView headTitle;
  private LinearLayout leftLayout;
  private ListView listView;
  PullToRefreshScrollView pullToRefresh;
  CommunityAdapter adapter;
  EditText searchInput;
  private RelativeLayout rightLayout;
  private ImageView rightImage;
  private TextView rightText;
  private Spinner typeSpinner;
  boolean refreshNeeded;
  TypeInfoAdapter spinnerAdapter;
  ADVImgScroll adScroll;
  private AdvertPagerAdapter guideAdapter;
  ImageView searchHideIcon;
  ImageView searchShowIcon;
  String subTitle;
  private SpinnerPopupWindow subTypeDialog;
  private String[] itemTexts;
  // Preference key for a cached list of PicObj entries; when present, its pictures replace the
  // built-in banner images.
  String cacheKey = "caList";

  // Background tasks started from this screen pass this handler to their network calls.
  Handler handler = new CommunityMainHandler(this);
  ArrayList pageItems = new ArrayList();
  // typeId and initialType are both read from the "type" extra in onCreate; without that extra,
  // typeId stays 0 and initialType stays -1.
  private int typeId = 0;
  int subTypeId = -1;
  private int initialType = -1;
  // Sent as the "typeList" extra to the publish screen, which fills its type spinner from it.
  ArrayList typeList = new ArrayList();
  boolean searchActive = false;

  // Fetches banner adverts off the main thread; initAdapters calls it once.
  private void loadData()
  {
    BackgroundExecutor.getInstance().execute(new PublishAdvTask(this));
  }

  private void initViews()
  {
    // Starts true and is set true again each time the screen resets to state 1.
    this.refreshNeeded = true;
    // Registers this activity with the page bean as the IntCallback that receives onFirst,
    // onSecond and onThird.
    getPageBean().setmIpage(this);

    this.guideAdapter = new AdvertPagerAdapter(this);
    this.adScroll = ((ADVImgScroll)findViewById(R.id.guidePages));

    // The banner is the screen width less 20dp, and its height is width/12*5 in integer math. For
    // a 1080 px screen at density 3, width is 1020 and height is 1020/12*5 = 85*5 = 425.
    int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this, 20.0F);
    RelativeLayout.LayoutParams imgsParmas = new RelativeLayout.LayoutParams(width, width / 12 * 5);

    this.adScroll.setLayoutParams(imgsParmas);
    List list = new ArrayList();
    int[] imgIds = { R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo };

    // Placeholder banner images until cached ones are available
    for (int i = 0; i < imgIds.length; i++) {
      ImageView image = new ImageView(this);
      image.setImageResource(imgIds[i]);
      image.setScaleType(ImageView.ScaleType.FIT_XY);
      list.add(image);
    }
    this.adScroll.setupBanner(this, list, 4000, (LinearLayout)findViewById(R.id.guide_dot_layout), R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused, R.drawable.dot_normal);
    List paths;
    // With cached entries, the built-in views are dropped and one view is made per cached PicObj
    // from its getPic value. The indicator dots are then rebuilt to match the new count.
    if (PrefsHelper.hasKey(this, this.cacheKey)) {
      list.clear();
      paths = PrefsHelper.getList(this, this.cacheKey, "");
      for (int i = 0; i < paths.size(); i++) {
        ImageView image = new ImageView(this);
        ImageLoaderHelper.getDefaultImageLoader().displayImage(((PicObj)paths.get(i)).getPic(), image, ImageLoaderHelper.getLogoOptions());

        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        list.add(image);
      }
      this.adScroll.setList(list);
      this.adScroll.buildIndicators((LinearLayout)findViewById(R.id.guide_dot_layout), R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused, R.drawable.dot_normal);
    }

    this.searchInput = ((EditText)findViewById(R.id.cs_input));
    this.searchHideIcon = ((ImageView)findViewById(R.id.cs_imageffff));
    this.searchShowIcon = ((ImageView)findViewById(R.id.cs_image));

    this.rightLayout = ((RelativeLayout)findViewById(R.id.right));
    this.rightImage = ((ImageView)findViewById(R.id.right_image));
    this.rightImage.setVisibility(View.VISIBLE);
    this.rightImage.setImageDrawable(getResources().getDrawable(R.drawable.write));

    this.rightText = ((TextView)findViewById(R.id.right_text));
    this.rightText.setText("发布");

    this.typeSpinner = ((Spinner)findViewById(R.id.spinner1));
    this.typeSpinner.setPrompt("请选择类型");

    this.listView = ((ListView)findViewById(R.id.pm_listview));
    this.headTitle = ((TextView)findViewById(R.id.head_title));
    this.leftLayout = ((LinearLayout)findViewById(R.id.left));

    this.leftLayout.setOnClickListener(this);
    this.rightLayout.setOnClickListener(this);
    this.searchInput.setOnClickListener(this);

    this.searchInput.setOnEditorActionListener(new SearchEditorListener(this));

    this.typeSpinner.setOnItemSelectedListener(new MainTypeSelectListener(this));

    this.listView.setOnItemClickListener(new ActivityItemClickListener(this));

    this.pullToRefresh = ((PullToRefreshScrollView)findViewById(R.id.pm_aroundbusine_PullToRefresh));
    this.pullToRefresh.getLoadingLayoutProxy().setPullLabel("上拉刷新");
    this.pullToRefresh.setOnRefreshListener(new LoadMoreRefreshListener(this));
    this.adScroll.setScrollView((ScrollView)this.pullToRefresh.getRefreshableView());
  }

  // Must run after initViews, because it uses the listView, typeSpinner and headTitle found there.
  // Setting state 1 before doUpdate makes the first load run in the plain list state.
  private void initAdapters()
  {
    this.adapter = new CommunityAdapter(this);
    this.listView.setAdapter(this.adapter);

    this.spinnerAdapter = new TypeInfoAdapter(this);
    this.typeSpinner.setAdapter(this.spinnerAdapter);

    this.headTitle.setText("小区活动");

    getPageBean().setState(1);
    getPageBean().doUpdate();
    loadData();
  }

  // Restarts paging for a new search. clearPage(2) resets the page bean, and the old rows are
  // cleared and the adapter notified before doUpdate runs, so earlier results are not left on
  // screen.
  final void resetSearch()
  {
    getPageBean().clearPage(2);
    this.pageItems.clear();
    this.adapter.notifyDataSetChanged();
    getPageBean().doUpdate();
  }

  @Override
  public void onFirst(int state) {
    this.emptyView = ((LinearLayout)findViewById(R.id.linearLayout_empty));
    this.listView.setEmptyView(this.emptyView);
    InputHelper.saveHistory(this, this.searchInput, "CA_communityMain");
    BackgroundExecutor.getInstance().execute(new FindActivitiesTask(this));
  }

  @Override
  public void onSecond(int state) {
    // emptyView is assigned only in onFirst, so it is null-checked before being hidden; then
    // ActivitiesFetchTask is started.
    if (this.emptyView != null) {
      this.emptyView.setVisibility(View.GONE);
    }
    BackgroundExecutor.getInstance().execute(new ActivitiesFetchTask(this));
  }

  @Override
  public void onThird(int state) {
    // Starts the plain community list request, with sub type "0" and no search text.
    BackgroundExecutor.getInstance().execute(new ActivityInfoListTask(this));
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    // Swaps the search icons and opens the history popup. The popup and its texts are kept for
    // onItemClick, which reads both.
    case R.id.cs_input:
      this.searchHideIcon.setVisibility(View.GONE);
      this.searchShowIcon.setVisibility(View.VISIBLE);
      this.searchShowIcon.setOnClickListener(new CommunitySearchClickListener(this));
      // Returns the history texts and the popup showing them
      Object[] objs = InputHelper.showHistory(this, this, this.searchInput, "CA_communityMain");
      if (objs != null) {
        this.subTypeDialog = ((SpinnerPopupWindow)objs[1]);
        this.itemTexts = ((String[])objs[0]);
      }
      this.searchInput.setCursorVisible(true);
      this.searchInput.setHint("");
      break;
    case R.id.right:
      // Publishing requires a login; without one, only the auth dialog is shown.
      if (!isLoggedIn()) {
        showAuthDialog();
      } else {
        Intent intent = new Intent(this, CA_communityPublish.class);
        intent.putExtra("typeList", this.typeList);
        startActivity(intent);

      }

      break;
    case R.id.left:
      // Same reset as Back in onKeyDown: search text, items and spinner choice are cleared, and
      // the state is set back to 1 before doUpdate(false).
      if (getPageBean().getState() != 1) {
        this.refreshNeeded = true;
        this.searchInput.setText("");
        this.pageItems.clear();
        this.typeSpinner.setSelection(0);
        getPageBean().setState(1);
        getPageBean().doUpdate(false);
      } else {
        finish();
      }

    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.communitymain_ui);

    // Each extra is optional; a missing key leaves the field default in place.
    if (getIntent() != null) {
      if (getIntent().hasExtra("type")) {
        this.typeId = getIntent().getIntExtra("type", -1);
      }
      if (getIntent().hasExtra("subTypeId")) {
        this.subTypeId = getIntent().getIntExtra("subTypeId", -1);
      }
      if ((getIntent() != null) && (getIntent().hasExtra("type"))) {
        this.initialType = getIntent().getIntExtra("type", -1);
      }
    }

    initViews();
    initAdapters();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.searchInput.setText(this.itemTexts[position]);
    resetSearch();
    this.subTypeDialog.dismiss();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // 4 is KeyEvent.KEYCODE_BACK.
    if (keyCode == 4)
    {
      // Back first leaves the search/filter state before closing
      if (getPageBean().getState() != 1) {
        this.refreshNeeded = true;
        this.searchInput.setText("");

        this.pageItems.clear();

        this.typeSpinner.setSelection(0);
        getPageBean().setState(1);
        getPageBean().doUpdate(false);
        return true;
      }
      finish();
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onRestart()
  {
    // Auto scroll is stopped in onStop and resumed here, so the banner only turns while the screen
    // is visible again.
    this.adScroll.startAutoScroll();
    super.onRestart();
  }

  @Override
  protected void onStop()
  {
    this.adScroll.stopAutoScroll();
    super.onStop();
  }
}
