/*
 * Home screen that ties the app's sections together. onCreate registers a receiver for new-message
 * and login-fail broadcasts and sets the shared LoginMessage preferences. It then checks the
 * network, may start a background auto-login, and builds the views: ad banner, head picture,
 * community name and latest notice. Touches on the tiles play a shake animation on press and open
 * a section, dialog or toast on release; some sections require login or a property flag. Pressing
 * back twice within 2000 ms exits. Destruction finishes every activity unless skipLogout is set,
 * then unregisters the receiver, cancels notifications and empties old cache files. preferences
 * must be assigned before autoLogin and initViews, since both read it.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.zenteren.community.activity.CA_communityMain;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bartershare.activity.BS_bartershare_main;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.myMessage.NewMsg;
import com.ralvefen.uhuo.messagepublish.activity.PM_Aroundbusiness;
import com.ralvefen.uhuo.messagepublish.activity.PM_ConvenienceService_main;
import com.ralvefen.uhuo.messagepublish.activity.PM_HomeDecorActivity;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlineStore_main;
import com.ralvefen.uhuo.photoShow.PS_Mainlist;
import com.ralvefen.uhuo.service.SettingsService;
import com.ralvefen.uhuo.ui.tools.ADVImgScroll;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;
import com.ralvefen.uhuo.ui.tools.UpdateChecker;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.BadgeView;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.PrefsHelper;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_First;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_Property;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
@SuppressLint("HandlerLeak")
public class Assistant_UhuoMainActivity extends LoginCheckActivity implements View.OnTouchListener {
    NewMsg newMsg;
    int requestFlag = 0x333;
    /**
     * Replaced by a new list each time ads are built, in initViews, createAdViews and
     * loadDefaultAds.
     */
    private List adViews;// 广告图
    ADVImgScroll adScroll;
    private TextView titleText;
    private ImageView headImage;
    private TextView zoneNameText;
    private TextView timeText;
    private TextView noticeText;
    private LinearLayout category01Layout;// 商圈
    private LinearLayout category02Layout;// 圈子
    private LinearLayout category03Layout;// 物物交换
    private LinearLayout category04Layout;// 家装
    private LinearLayout category05Layout;// 网店
    private LinearLayout category06Layout;// 便捷服务
    private LinearLayout category07Layout;// 照片
    private LinearLayout category08Layout;
    private LinearLayout category09Layout;// 保安
    private LinearLayout newMessageLayout;
    private Context appContext;
    private NewMessageReceiver receiver;
    LinearLayout pointLayout;
    /**
     * Static and assigned in onCreate; refreshHeadPic and autoLogin read it, so they only work
     * after that assignment.
     */
    public static SharedPreferences preferences;
    protected Dialog progressDialog;//提示框
    String state;
    /**
     * Set by the first back press and cleared later by ResetFlagRunnable; a second press while it
     * is set exits the app.
     */
    boolean backPressed = false;// 双击返回键标志
    Dialog loginDialog;
    int pendingCount = 0;
    int retryCount = 0;
    int errorCount = 0;
    int successCount = 0;
    /**
     * Reset to 0 when the new-message row is tapped; onResume hides the badge whenever it is 0.
     */
    int unreadCount = 0;// 未读新消息数量
    /**
     * Read once in onDestroy to skip finishAllActivities, then set back to false.
     */
    public boolean skipLogout = false;//true:跳过应用退出操作

    /**
     * Passed to UpdateChecker in loadUserData as the handler for that check.
     */
    public Handler messageHandler = new MainLoginHandler(this);
    Handler dataHandler = new MainMessageHandler(this);

    /**
     * 递归删除文件夹中的旧文件
     *
     * @param file    要删除的根目录
     * @param curTime 删除修改时间在该时间之前的文件
     * @return 删除成功的文件个数
     */
    private int deleteOldFiles(File file, long curTime) {
        int fileCount = 0;
        // A null or non-directory argument deletes nothing and returns 0.
        if (file != null && file.isDirectory()) {
            try {
                // Subdirectories are recursed first, so their old files are removed before the
                // directory's own delete is tried. That delete only succeeds once the directory is
                // empty and older than curTime. Example: a folder holding two old files yields 2
                // from the recursion plus 1 for the folder itself, 3 in all. If listFiles returns
                // null, the exception is caught and printed and the count gathered so far is
                // returned.
                for (File child : file.listFiles()) {
                    if (child.isDirectory())
                        fileCount += deleteOldFiles(child, curTime);
                    if (child.lastModified() < curTime) {
                        if (child.delete())
                            fileCount++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileCount;
    }

    List createAdViews(List list) {
        // 获取下载图片的保存路径
        File dir = new File(AppConfig.appRootDir);
        // Creates the app root directory if it is absent, before any image is loaded.
        if (!dir.exists())
            dir.mkdirs();

        ImageView view;
        adViews = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            view = new ImageView(this);
            // Each view is tagged with the whole PicObj list rather than its own item;
            // AdvClickListener is given the activity.
            view.setTag(list);
            view.setOnClickListener(new AdvClickListener(this));
            // 利用ImageLoader实现异步下载图片
            ImageLoaderHelper.getDefaultImageLoader().displayImage(((PicObj) list.get(i)).getPic(), view, ImageLoaderHelper.getLogoOptions());
            // 保存获得的List数据到Prefs中
            PrefsHelper.putList(this, "adv_image", list);
            // 设置图片显示铺满屏幕
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adViews.add(view);
        }
        return adViews;
    }

    private void loadDefaultAds(String adState) {
        // 显示默认的logo图片
        adViews = new ArrayList();
        // Five copies of the same logo stand in for ads until real images are known.
        int id[] = {R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo};
        ImageView view;
        for (int i = 0; i < id.length; i++) {
            view = new ImageView(this);
            view.setImageResource(id[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            adViews.add(view);
        }
        // 启动自定义广告控件
        adScroll.setupBanner(this, adViews, 4000, pointLayout,
                R.layout.ad_bottom_item, R.id.ad_item_v,
                R.drawable.dot_focused, R.drawable.dot_normal);

        // After the local banner is set up, the given state is sent in the background so the ad
        // state can be requested.
        fetchAdState(adState);
    }

    /**
     * 重新登录系统
     */
    private void login(String phone, String password) {
        // The login itself runs on the background executor; this method only submits it and
        // returns.
        BackgroundExecutor.getInstance().execute(new AutoLoginRunnable(this, phone, password));

    }

    void refreshMessage(boolean localDate) {
        // true takes the notice and time stored on the current user, falling back to "暂无新消息" and
        // to the current time. false takes them from newMsg, which must be set before the call.
        if (localDate) {
            String currentContent = AppConfig.getCurrentUser(Assistant_UhuoMainActivity.this).getContent();
            String sendtime = AppConfig.getCurrentUser(Assistant_UhuoMainActivity.this).getSendtime();
            if (currentContent == null || currentContent.trim().equals("")) {
                currentContent = "暂无新消息";
            }
            noticeText.setText(currentContent);

            if (sendtime == null || sendtime.trim().equals("")) {
                // An empty sendtime becomes now as a full date-time string, so formatRelativeDate
                // always has a value to format.
                sendtime = TimeUtils.formatFullDateTime(System.currentTimeMillis());
            }
            timeText.setText(TimeUtils.formatRelativeDate(sendtime));
        } else {
            noticeText.setText(newMsg.getContent());
            timeText.setText(TimeUtils.formatRelativeDate(newMsg.getSendtime()));
        }
    }

    private void fetchAdState(String adState) {
        BackgroundExecutor.getInstance().execute(new PublishAdvStateRunnable(this, adState));
    }

    private void checkVillageState() {
        // Nothing happens when the network is available; otherwise a settings dialog is shown and
        // NetworkRecoveryRunnable is started in the background.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            progressDialog = DialogFactory.createNetSettingDialog(this);//显示提示框
            progressDialog.show();
            BackgroundExecutor.getInstance().execute(new NetworkRecoveryRunnable(this));

        }
    }

    final void loadUserData() {
        UpdateChecker.getInstance().checkUpdate(this, false, messageHandler);
    }

    /**
     * 刷新头像
     */
    final void refreshHeadPic() {
        String pic = AppConfig.getCurrentUser(this).getPic();
        // The cached file name is Md5FileNameGenerator's name for the picture URL; with no URL the
        // name is empty and filePath is just userDir.
        String fileName = pic != null ? new Md5FileNameGenerator().generate(pic) : "";
        String filePath = AppConfig.userDir + fileName;
        File file = new File(filePath);
        boolean updated = preferences.getBoolean("update_head", false);
        // The "update_head" flag is cleared at once, so only the first refresh after a change
        // takes this branch. It uses the local file in userDir if present and otherwise loads the
        // URL with AdvImageLoadListener.
        if (updated) {// 已更改头像
            preferences.edit().putBoolean("update_head", false).commit();
            if (pic != null && file.exists())
                headImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            else
                ImageLoaderHelper.getImageLoader().displayImage(AppConfig.getCurrentUser(this).getPic(), headImage, ImageLoaderHelper.getUserHeadOptions(), new AdvImageLoadListener(this));
        } else {
            // 显示用户头像
            if (AppConfig.getCurrentUser(this).getPic() != null) {
                // Stores the expected imageDir path of the head picture under the user's phone as
                // key, then loads the picture from its URL.
                String fPath = AppConfig.imageDir + new Md5FileNameGenerator().generate(AppConfig.getCurrentUser(this).getPic());
                preferences.edit().putString(AppConfig.getCurrentUser(this).getPhone(),
                        fPath).commit();

                ImageLoaderHelper.getImageLoader().displayImage(
                        AppConfig.getCurrentUser(this).getPic(),
                        headImage,
                        ImageLoaderHelper.getUserHeadOptions());
            }
        }
    }

    /**
     * 自动登录
     */
    final void autoLogin() {
        boolean ISLOGIN;// 是否已登录
        // Auto-login runs only when ISLOGIN is true and both the stored phone and password are
        // non-empty.
        ISLOGIN = preferences.getBoolean("ISLOGIN", false);
        if (ISLOGIN) {
            String phone = preferences.getString("phone", "");
            String oldPwd = preferences.getString("password", "");
            if (!"".equals(phone) && !"".equals(oldPwd)) {
                loginDialog = DialogFactory.createLoadingDialog(this, "正在登录");
                loginDialog.show();
                // Assistant_login.realLogin is set before the background login is submitted.
                Assistant_login.realLogin = true;
                login(phone, oldPwd);
            }
        }
    }

    private void loadAdvertisements() {
        // With state "-1", five local logos are shown and the ad state is requested with "0".
        // Otherwise the cached "adv_image" list is shown and the cached state is sent, so that a
        // changed list replaces it. If that list is missing or empty, the "-1" path is taken.
        if (state.equals("-1")) {
            loadDefaultAds("0");
        } else {
            // 从缓存中读取广告图并加载到界面上
            List list = PrefsHelper.getList(
                    this, "adv_image", "false");
            List adList = null;
            // A missing or empty cached list falls through to the five local logos.
            if (list != null && list.size() > 0) {
                adList = createAdViews(list);
                // 启动自定义广告控件
                adScroll.setupBanner(this, adList, 4000, pointLayout,
                        R.layout.ad_bottom_item, R.id.ad_item_v,
                        R.drawable.dot_focused, R.drawable.dot_normal);
                fetchAdState(state);
            } else {
                loadDefaultAds("0");
            }
        }
    }

    private void showNeedPropertyDialog() {
        UhoDialogBuilder builder = new UhoDialogBuilder(this);
        builder.setTitle("温馨提示", 3).setRightButton("确定", new CancelDialogListener(this)).setCenterText("该功能需要到物业小区处申请开通");
        Dialog dialog = builder.create();
        // The dialog cannot be dismissed by back or an outside touch; only its right button closes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void initViews() {
        adScroll = (ADVImgScroll) findViewById(R.id.advImgScrollmian);
        // The banner height is width / 12 * 5 in integer math. Example: 1080 px wide gives 90 * 5
        // = 450 px, and 1000 px gives 83 * 5 = 415 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, getResources().getDisplayMetrics().widthPixels / 12 * 5);
        adScroll.setLayoutParams(lp);
        pointLayout = (LinearLayout) findViewById(R.id.pointLayout);
        adViews = new ArrayList();
        timeText = (TextView) findViewById(R.id.life_show_time);
        noticeText = (TextView) findViewById(R.id.mw_companyintroduceName);
        // Read before loadAdvertisements, which chooses its path by this value; the "-1" default
        // selects the local logos.
        state = PrefsHelper.getString(this, "state", "-1");

        newMessageLayout = (LinearLayout) findViewById(R.id.new_message);
        category01Layout = (LinearLayout) findViewById(R.id.category01);
        category02Layout = (LinearLayout) findViewById(R.id.category02);
        category03Layout = (LinearLayout) findViewById(R.id.category03);
        category04Layout = (LinearLayout) findViewById(R.id.category04);
        category05Layout = (LinearLayout) findViewById(R.id.category05);
        category06Layout = (LinearLayout) findViewById(R.id.category06);
        category07Layout = (LinearLayout) findViewById(R.id.category07);
        category08Layout = (LinearLayout) findViewById(R.id.category08);
        category09Layout = (LinearLayout) findViewById(R.id.category09);

        category01Layout.setOnTouchListener(this);
        category02Layout.setOnTouchListener(this);
        category03Layout.setOnTouchListener(this);
        category04Layout.setOnTouchListener(this);
        category05Layout.setOnTouchListener(this);
        category06Layout.setOnTouchListener(this);
        category07Layout.setOnTouchListener(this);
        category08Layout.setOnTouchListener(this);
        category09Layout.setOnTouchListener(this);
        newMessageLayout.setOnTouchListener(this);
        // Every tile, the message row, the real estate view and the head picture share onTouch,
        // which branches on the view id.
        findViewById(R.id.main_real_estate).setOnTouchListener(this);

        titleText = (TextView) findViewById(R.id.assistant_main_title);
        titleText.setText(AppConfig.getCurrentUser(this).getCommunityname());
        headImage = (ImageView) findViewById(R.id.login_head_pic);
        zoneNameText = (TextView) findViewById(R.id.main_zone_name);
        // Needs preferences, which onCreate assigns before calling initViews.
        refreshHeadPic();
        headImage.setOnTouchListener(this);
        // Runs last because it uses adScroll, pointLayout and state, which are all set above.
        loadAdvertisements();
    }

    @SuppressLint("UseSparseArrays")
    public void showZoneName() {
        // Needs zoneNameText, so it is called after initViews.
        zoneNameText.setText(AppConfig.getCurrentUser(this).getCommunityname());
    }

    @Override
    public void showAuthDialog() {
        UhoDialogBuilder dialogBuilder = new UhoDialogBuilder(this);
        Intent intent = new Intent();
        // Both buttons are given the same empty Intent for their listeners to fill.
        dialogBuilder.setTitle("此功能只对认证用户开放,现在就去认证吧", 1).setRightButton(
                "登陆",
                new LogoutConfirmListener(this, intent)).setLeftButton(
                "注册",
                new RegisterClickListener(this, intent));
        Dialog dialog = dialogBuilder.create();
        dialog.show();
    }

    public void showAccountException() {
        UhoDialogBuilder dialogBuilder = new UhoDialogBuilder(this);
        Intent intent = new Intent();
        dialogBuilder.setTitle("账号异常", 3).setRightButton(
                "重新登录",
                new ReloginClickListener(this, intent))
                .setLeftButton("退出", new ExitAppClickListener(this))
                .setCenterText("您的账号在另一设备登录,您被迫下线。如果不是本人操作您的密码可能已经泄露，建议您修改密码");
        Dialog dialog = dialogBuilder.create();
        // Cannot be cancelled, so the user must choose either to log in again or to exit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 matches startActivityForResult(intent, 0x07) from the head picture tap; a
        // null "headUrl" leaves the picture unchanged.
        if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("headUrl");
                if (path != null)
                    headImage.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this.getApplicationContext();
        // 注册需要接收的消息
        receiver = new NewMessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralvefen.uhuo.http.NotificationConnection.NewMsg");
        filter.addAction("com.ralvefen.uhuo.login.loginFail");
        appContext.registerReceiver(receiver, filter);
        setContentView(R.layout.assistant_main_ui);

        // "onDestroy" stays false while this screen is alive and is set to true in onDestroy.
        PrefsHelper.putBoolean(this.getApplicationContext(), "onDestroy", false);

        // Must be assigned before autoLogin and initViews below, because both read preferences.
        preferences = this.getApplicationContext().getSharedPreferences("LoginMessage",
                Context.MODE_MULTI_PROCESS);

        // 检查网络状态
        checkVillageState();
        // An intent carrying "imageid" skips auto-login.
        if(getIntent() != null && !getIntent().hasExtra("imageid")){
            autoLogin();
        }
        initViews();
        refreshMessage(true);
        showZoneName();
        // With indate "0", the QR code flag is cleared and the lock screen setting is sent as off.
        if (AppConfig.getCurrentUser(this.getApplicationContext()).getIndate().equals("0")) {
            PrefsHelper.putBoolean(this, "showQRcode", false);
            SettingsService.getInstance().sendLockScreenSetting(this, false);
        }
        // The pao setting follows the stored "paopao" flag, which defaults to false; onDestroy and
        // the exiting back press send false.
        SettingsService.getInstance().sendPaoSetting(this, PrefsHelper.getBoolean(this, "paopao",false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every activity unless skipLogout was set; the flag is reset so the next destroy
        // behaves normally.
        if (!skipLogout)
            AppManager.getInstance().finishAllActivities();
        skipLogout = false;
        PrefsHelper.putBoolean(this, "onDestroy", true);
        SettingsService.getInstance().sendPaoSetting(this, false);
        appContext.unregisterReceiver(receiver);
        // 删除通知
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
        // 清除缓存目录下的临时文件
        // 步骤1：获取应用程序缓存文件目录下所有的文件和文件夹
        File file = getCacheDir();
        // 步骤2：遍历目录下的临时文件并删除
        deleteOldFiles(file, System.currentTimeMillis());
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows a toast and posts ResetFlagRunnable after 2000 ms. It returns
            // false without calling super.onKeyDown, so the default back handling does not run.
            if (!backPressed) {
                backPressed = true;
                Toast.makeText(Assistant_UhuoMainActivity.this, R.string.back_mes, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
                return false;
            } else {
                // A second press while the flag is set turns the pao setting off and finishes all
                // activities before the default handling runs.
                SettingsService.getInstance().sendPaoSetting(this, false);
                AppManager.getInstance().finishAllActivities();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restarts the banner scrolling that onStop paused while the screen was hidden.
        adScroll.startAutoScroll();
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is hidden only when unreadCount is 0; a non-zero count leaves it as it is.
        if(unreadCount == 0){//重置主界面未读消息角标
            BadgeView badgeView = (BadgeView) findViewById(R.id.badgeView);
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        adScroll.stopAutoScroll();
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new animation, intent and dialog builder are made for every touch event; only
        // ACTION_DOWN and ACTION_UP use them.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.u_shake_y);
        Intent intent = new Intent();

        DialingDialogBuilder dialogBuilder = new DialingDialogBuilder(Assistant_UhuoMainActivity.this);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On press the tile and its icon shake; the message row, real estate view and head
            // picture have no case here and do not animate.
            switch (v.getId()) {
                case R.id.category01:
                    category01Layout.findViewById(R.id.category01_img).startAnimation(
                            animation);
                    category01Layout.startAnimation(animation);

                    break;
                case R.id.category02:
                    category02Layout.findViewById(R.id.category02_img).startAnimation(
                            animation);
                    category02Layout.startAnimation(animation);
                    break;
                case R.id.category03:
                    category03Layout.findViewById(R.id.category03_img).startAnimation(
                            animation);
                    category03Layout.startAnimation(animation);

                    break;
                case R.id.category06:
                    category06Layout.findViewById(R.id.category06_img).startAnimation(
                            animation);
                    category06Layout.startAnimation(animation);

                    break;
                case R.id.category07:
                    category07Layout.findViewById(R.id.category07_img).startAnimation(
                            animation);
                    category07Layout.startAnimation(animation);
                    break;
                case R.id.category08:
                    category08Layout.findViewById(R.id.category08_img).startAnimation(
                            animation);
                    category08Layout.startAnimation(animation);
                    break;
                case R.id.category04:
                    category04Layout.findViewById(R.id.category04_img).startAnimation(
                            animation);
                    category04Layout.startAnimation(animation);

                    break;
                case R.id.category05:
                    category05Layout.findViewById(R.id.category05_img).startAnimation(
                            animation);
                    category05Layout.startAnimation(animation);

                    break;
                case R.id.category09:
                    category09Layout.findViewById(R.id.category09_img).startAnimation(
                            animation);
                    category09Layout.startAnimation(animation);

                    break;
                default:
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release the matching screen or dialog opens; other actions such as moves do
            // nothing.
            switch (v.getId()) {
                case R.id.category01:
                    intent.setClass(Assistant_UhuoMainActivity.this,
                            PM_Aroundbusiness.class);
                    intent.putExtra("type", 7);
                    startActivity(intent);

                    break;
                case R.id.category02:
                    intent.setClass(Assistant_UhuoMainActivity.this,
                            CA_communityMain.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);

                    break;
                case R.id.category03:
                    intent.setClass(Assistant_UhuoMainActivity.this,
                            BS_bartershare_main.class);
                    startActivity(intent);

                    break;
                case R.id.category06:
                    intent.setClass(Assistant_UhuoMainActivity.this, PM_ConvenienceService_main.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                    break;
                case R.id.category07:
                    // The photo section opens only for a logged-in user; otherwise the
                    // authentication dialog is shown.
                    if (!isLoggedIn()) {
                        showAuthDialog();
                    } else {
                        intent.setClass(Assistant_UhuoMainActivity.this,
                                PS_Mainlist.class);
                        startActivity(intent);
                    }
                    break;

                case R.id.category08:
                    Toast.makeText(appContext, "此功能暂未开放 , 敬请期待哦 !", Toast.LENGTH_LONG).show();
                    break;
                case R.id.category04:
                    // Home decor first requires login and then a non-"0" indate; with indate "0"
                    // the property dialog is shown instead.
                    if (!isLoggedIn()) {
                        showAuthDialog();
                    } else if (AppConfig.getCurrentUser(this).getIndate().equals("0")) {
                        showNeedPropertyDialog();
                    } else {
                        intent.setClass(Assistant_UhuoMainActivity.this,
                                PM_HomeDecorActivity.class);
                        intent.putExtra("subTypeId", 9);
                        startActivity(intent);
                    }

                    break;
                case R.id.category05:
                    intent.setClass(Assistant_UhuoMainActivity.this,
                            AS_OnlineStore_main.class);
                    startActivity(intent);

                    break;
                case R.id.category09:
                    // The dialing dialog's call and guard buttons get the same intent; the exit
                    // action uses DismissDialogListener.
                    dialogBuilder.setContent("安居物业竭诚为您服务")
                            .setLeftButton("联系物业", new CallPhoneListener(this, intent))
                            .setRightButton("呼叫保安", new CallGuardListener(this, intent))
                            .setLogo(R.drawable.u_dialing_logo).setExitListener(new DismissDialogListener(this));
                    dialogBuilder.create().show();
                    break;
                case R.id.new_message:
                    // Clears the unread count before leaving, so onResume hides the badge when the
                    // user returns.
                    unreadCount = 0;//重置消息未读计数
                    intent.setClass(Assistant_UhuoMainActivity.this,
                            VN_villageNotice_First.class);
                    startActivity(intent);

                    break;
                case R.id.main_real_estate:
                    intent.setClass(Assistant_UhuoMainActivity.this,
                            VN_villageNotice_Property.class);
                    intent.putExtra("tag", "0");
                    startActivity(intent);
                    break;
                case R.id.login_head_pic:

                    intent.setClass(this, Assiment_mySet.class);

                    // Request code 7 is the one onActivityResult checks for a new head picture
                    // path.
                    startActivityForResult(intent, 0x07);// 7代表更改头像

                    break;
                default:
                    break;
            }
        }
        // 返回true表示已消费该触摸事件
        return true;
    }

    public void stop(View v) {
        // Stops banner scrolling; onRestart starts it again.
        adScroll.stopAutoScroll();
    }
}
