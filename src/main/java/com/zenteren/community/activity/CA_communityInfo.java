/*
 * Shows one community activity, passed in as the serialized "communityactive" extra, with its
 * pictures, details and a paged comment list, and lets the user send comments or replies. onCreate
 * reads the extra, wires the views, starts the first page load on the background executor, then
 * fills in the activity and the face grid. Comment text comes either from the inline editor or
 * from CA_comment via request code 5. Each send runs a background task, clears items, resets page
 * to 1 and reloads. A tag on the face toggle records whether the face grid or the keyboard is
 * showing.
 */
package com.zenteren.community.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bartershare.adapter.FaceAdapter;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;
import com.ralvefen.uhuo.messagepublish.adapter.AdvertUrlPagerAdapter;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.EmojiCodeParser;
import com.ralvefen.uhuo.ui.tools.RoundedImageView;
import com.ralvefen.uhuo.ui.tools.StyledDialog;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.zenteren.community.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint( {"HandlerLeak", "SimpleDateFormat"})
public class CA_communityInfo extends LoginCheckActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    private TextView headTitle;

    private TextView themeText;

    private TextView timeText;

    private TextView lookCountText;

    private TextView activityTimeText;

    private TextView describeText;

    private ListView talkList;

    private ViewPager picPager;

    private AdvertUrlPagerAdapter picAdapter;

    private TextView talkNameText;

    private LinearLayout commentLayout;

    private LinearLayout phoneLayout;

    LinearLayout talkLayout;

    ImageView headImage;

    EditText commentEditor;

    PullToRefreshScrollView refreshView;

    TextView talkHeaderText;

    TextView placeText;

    LinearLayout footerLayout;

    TextView phoneText;

    View footerView = null;

    ProgressBar footerProgress = null;

    Button footerButton = null;

    TextView footerText = null;

    // Page number passed to loadPage. It is reset to 1 whenever a comment or reply is sent.
    int page = 1;

    int pageSize = 2;

    boolean hasMore = true;

    // Cleared before every reload that follows a send, so the list is rebuilt from page 1.
    ArrayList items = new ArrayList();

    String replyTarget = null;

    private ArrayList comments = new ArrayList();

    // initViews sets this just before the first loadPage, and loadPage clears it, so only that
    // first call opens the centered loading dialog.
    private boolean firstLoad = false;

    String draft = "";

    // Set by enterReplyMode and cleared by closeInputPanel. While it is set, the back key closes
    // the input panel instead of leaving the screen.
    boolean replyMode = false;

    String replyTargetName = null;

    // With 1, the footer send button goes through postComment. Any other value sends the text
    // through replyComment.
    int commentType = 1;

    // Stays null when the intent lacks the "communityactive" extra. In that case onCreate skips
    // showActivity.
    CommunityActivite activity;

    Dialog loadingDialog;

    private CommentAdapter adapter;

    StyledDialog styledDialog;

    FaceAdapter faceAdapter;

    private GridView faceGrid;

    private ImageView faceToggle;

    private InputMethodManager inputManager;

    // Replaces each [digits] code in content with a 35x35 face image span over that code's
    // characters and leaves other text as it is. Null content yields an empty builder.
    public static SpannableStringBuilder buildFaceText(Context context, String content) {
        if (content == null)
            content = "";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = facePattern.matcher(content);
        while (matcher.find()) {
            String emojiStr = matcher.group(1);
            int id = EmojiCodeParser.parseCode(emojiStr);
            // Shifts parsed codes to indexes into FaceAdapter.getFaceResIds(). For example, 70
            // becomes 69, 102 stays 102 and 110 becomes 108, while 65 and below are used
            // unchanged.
            if (id > 65 && id < 102) {
                id--;
            } else if (id > 102) {
                id = id - 2;
            }
            // A failure on one match, such as an index past the end of the resource array, leaves
            // that code as plain text and moves on to the next match.
            try {
                int resId = FaceAdapter.getFaceResIds()[id];
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, 35, 35);
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                builder.setSpan(span, matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }
        return builder;
    }

    private void initViews() {

        Button btnPublicComment = (Button) findViewById(R.id.tweet_detail_foot_pubcomment);

        btnPublicComment.setOnClickListener(this);

        this.talkLayout = ((LinearLayout) findViewById(R.id.communityinfo_talkLiner));
        adapter = new CommentAdapter(this);

        this.talkNameText = ((TextView) findViewById(R.id.communityinfo_talkName));

        this.commentLayout = ((LinearLayout) findViewById(R.id.communityinfo_comment));
        this.phoneLayout = ((LinearLayout) findViewById(R.id.communityinfo_phone));

        // The footer holds a progress bar, a reload button and a status text, which loadPage
        // switches into the loading state.
        footerView = getLayoutInflater().inflate(R.layout.list_bottom_btn, null);
        footerButton = (Button) footerView.findViewById(R.id.list_bottom_btn_flash);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.list_bottom_btn_progress);
        footerText = (TextView) footerView.findViewById(R.id.list_bottom_btn_text);

        this.picAdapter = new AdvertUrlPagerAdapter(this);

        this.picPager = (ViewPager) findViewById(R.id.guidePages);
        this.picPager.setOnPageChangeListener(this);
        this.picPager.setAdapter(this.picAdapter);

        headTitle = (TextView) findViewById(R.id.head_title);

        TextView phoneOrDeleteText = (TextView) findViewById(R.id.left_text);
        phoneOrDeleteText.setOnClickListener(this);

        TextView phoneText = (TextView) findViewById(R.id.textView_phone);
        phoneText.setOnClickListener(this);

        themeText = (TextView) findViewById(R.id.communityinfo_theme);

        timeText = (TextView) findViewById(R.id.communityinfo_time);

        lookCountText = (TextView) findViewById(R.id.communityinfo_look);

        activityTimeText = (TextView) findViewById(R.id.communityinfo_activitytime);

        describeText = (TextView) findViewById(R.id.communityinfo_describe);

        this.talkList = ((ListView) findViewById(R.id.communityinfo_talkLv));
        // The footer stands under the comment rows, which CommunityCommentHandler builds into
        // talkLayout.
        this.talkLayout.addView(footerView);
        this.talkList.setAdapter(adapter);

        this.commentLayout.setOnClickListener(this);
        this.phoneLayout.setOnClickListener(this);

        this.refreshView = ((PullToRefreshScrollView) findViewById(R.id.scrollView1));
        this.refreshView.getLoadingLayoutProxy().setPullLabel("上拉刷新");
        // Pulling the scroll view hands refresh handling to CommentRefreshListener. Tapping the
        // footer goes to FooterClickListener.
        this.refreshView.setOnRefreshListener(new CommentRefreshListener(this));
        this.footerView.setOnClickListener(new FooterClickListener(this));

        // Must be set before this loadPage call so that the first page shows the loading dialog.
        this.firstLoad = true;
        loadPage(page);

        commentEditor = ((EditText) findViewById(R.id.tweet_detail_foot_editer));

        commentEditor.setOnClickListener(new EditorClickListener(this));

        commentEditor.addTextChangedListener(new EditorTextWatcher(this));

        this.faceToggle = ((ImageView) findViewById(R.id.tweet_detail_foot_face));
        faceToggle.setOnClickListener(faceClickListener);

        this.inputManager = ((InputMethodManager) getSystemService("input_method"));

        // Without the "communityactive" extra, activity is null and the phone/delete text is hidden.
        // A null contactor or the string "null" hides the phone/delete text.
        if (activity == null || activity.getA_contactor() == null || activity.getA_contactor().equals("null")) {
            ((TextView) findViewById(R.id.textView_phone)).setVisibility(View.GONE);
        }
    }

    // Leaves reply mode, hides the soft keyboard for the given view's window, takes focus from the
    // editor and hides the face grid.
    private void closeInputPanel(View currenView) {
        CA_communityInfo.this.replyMode = false;
        CA_communityInfo.this.inputManager.hideSoftInputFromWindow(currenView.getWindowToken(), 0);

        commentEditor.clearFocus();

        CA_communityInfo.this.hideFacePanel();
    }

    // Relies on initViews having run, since it writes into the views found there.
    private void showActivity(CommunityActivite communityActivite) {
        headTitle.setText("活动详情");
        themeText.setText(communityActivite.getA_name());

        TextView bs_i_time = (TextView) findViewById(R.id.barter_info_time);
        bs_i_time.setText(TimeUtils.truncateToMinute(communityActivite.getA_time()));

        timeText.setText(TimeUtils.truncateToMinute(communityActivite.getA_time()));

        lookCountText.setText("浏览次数" + communityActivite.getRead_count());

        activityTimeText.setText(TimeUtils.truncateToMinute(communityActivite.getA_startime()));

        // The publisher name and contactor are written only when the user name is real. A null
        // contactor is then overwritten by the placeholder below, whether or not a name was shown.
        if ((communityActivite.getA_username() != null) && (!communityActivite.getA_username().equals("null"))) {
            TextView tex = (TextView) findViewById(R.id.barter_info_name);
            tex.setText(communityActivite.getA_username());

            TextView text = (TextView) findViewById(R.id.communityinfo_activityplace);
            text.setText(communityActivite.getA_contactor());
        }

        if (communityActivite.getA_contactor() == null) {
            TextView text = (TextView) findViewById(R.id.communityinfo_activityplace);
            text.setText("尚未公布");
        }
        if ((communityActivite.getA_pic() != null) && (!communityActivite.getA_pic().equals("null"))) {

            ImageLoaderHelper.getDefaultImageLoader().displayImage(communityActivite.getA_pic(), (ImageView) findViewById(R.id.barter_info_headImage), ImageLoaderHelper.getUserHeadOptions());
        }

        if ((communityActivite.getA_address() != null) && (!communityActivite.getA_address().equals("null"))) {

            TextView text = (TextView) findViewById(R.id.communityinfo_address);
            text.setText(communityActivite.getA_address());

        }

        // Each "##" in the description becomes the platform line separator. The description has to
        // be non-null here.
        String c = communityActivite.getA_description().replaceAll("##", System.getProperty("line.separator"));
        describeText.setText(c);

        if (communityActivite.getPic_list() != null) {
            picAdapter.setUrls(communityActivite.getPic_list());
            picAdapter.notifyDataSetChanged();
        }

        talkNameText.setText(communityActivite.getA_userphone());

        // For the activity's own poster, the phone text gets the delete icon. This matches
        // onClick, which offers deletion instead of dialing to that user.
        if (communityActivite.getA_userid().equals(AppConfig.getCurrentUser(this).getUserid())) {
            TextView phoneText = (TextView) findViewById(R.id.textView_phone);
            Drawable truck = getResources().getDrawable(R.drawable.bs_info_delet);
            phoneText.setCompoundDrawablesWithIntrinsicBounds(truck, null, null, null);
        }

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    private void replyComment(String content) {

        // The reply is sent off the main thread, with the text passed to CommunityReplyTask
        // unchanged.
        com.common.thread.pool.BackgroundExecutor.getInstance().execute(new CommunityReplyTask(this, content));
    }

    // Presets the toggle tag to 1 so toggleFacePanel takes its keyboard branch: the keyboard opens
    // and the face grid hides.
    final void enterReplyMode() {
        replyMode = true;
        faceToggle.setTag(Integer.valueOf(1));
        toggleFacePanel();
    }

    private void postComment(String content) {
        com.common.thread.pool.BackgroundExecutor.getInstance().execute(new CommunityLikeTask(this, content));
    }

    // Footer goes to the loading state.
    final void loadPage(int page) {
        footerProgress.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.GONE);
        footerText.setText("加载中");
        if (firstLoad) {
            firstLoad = false;
            loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
            loadingDialog.show();
        }

        // CommentLoadTask fetches the page on the background executor, not the main thread.
        com.common.thread.pool.BackgroundExecutor.getInstance().execute(new CommentLoadTask(this, page));
    }

    // A null tag means the grid is hidden, so the keyboard closes and the grid shows. A tag of 1
    // means the grid is showing, so the keyboard opens and the grid hides.
    final void toggleFacePanel() {
        if (faceToggle.getTag() == null) {
            inputManager.hideSoftInputFromWindow(commentEditor
                    .getWindowToken(), 0);
            showFacePanel();
        } else {
            inputManager.showSoftInput(commentEditor, 0);
            hideFacePanel();
        }
    }

    private void showFacePanel() {
        faceToggle.setImageResource(R.drawable.widget_bar_keyboard);
        faceToggle.setTag(Integer.valueOf(1));
        faceGrid.setVisibility(View.VISIBLE);
    }

    private void hideFacePanel() {
        faceToggle.setImageResource(R.drawable.widget_bar_face);
        faceToggle.setTag(null);
        faceGrid.setVisibility(View.GONE);
    }

    // Has to run before any toggle or closeInputPanel call, because those change faceGrid's
    // visibility.
    private void initFaceGrid() {
        faceAdapter = new FaceAdapter(this);
        faceGrid = (GridView) findViewById(R.id.tweet_detail_foot_faces);
        faceGrid.setAdapter(faceAdapter);

        faceGrid.setOnItemClickListener(new EmojiItemClickListener(this));
    }

    private View.OnClickListener faceClickListener = new CommunityInfoClickListener(this);

    // matches face codes written as [number]
    private static Pattern facePattern = Pattern.compile("\\[{1}([0-9]\\d*)\\]{1}");

    // Created while the activity is constructed, so it runs its messages on the main thread.
    // delayedRefresh posts to it.
    Handler uiHandler = new CommunityCommentHandler(this);

    final void delayedRefresh() {
        // A zero delay still queues the runnable behind messages already waiting, so it runs only
        // after the current main-thread work returns.
        this.uiHandler.postDelayed(new CommentLoadRunnable(this), 0L);
    }

    // Set to true on every send path just before the reload starts.
    boolean needsReload = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String op;

        // Code 5 is the CA_comment request started from the comment area. Code 6 handles its
        // result the same way but sends through replyComment.
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK) {
                    op = data.getStringExtra("comment");
                    if (op != null) {
                        postComment(op);
                        items.clear();
                        page = 1;
                        needsReload = true;
                        loadPage(page);
                    }
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    op = data.getStringExtra("comment");
                    if (op != null) {
                        replyComment(op);
                        items.clear();
                        page = 1;
                        needsReload = true;
                        loadPage(page);
                    }
                }
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        int id = v.getId();

        switch (id) {
            case R.id.tweet_detail_foot_pubcomment:

                // Signed-out users get the login dialog. Text that is empty after trimming is
                // ignored.
                if (!isLoggedIn()) {
                    showAuthDialog();
                } else if (!commentEditor.getText().toString().trim().equals("")) {

                    if (commentType == 1) {
                        postComment(commentEditor.getText().toString());
                    } else {
                        replyComment(commentEditor.getText().toString());
                    }

                    // The panel is closed before reloading, so reply mode ends with the send.
                    closeInputPanel(commentEditor);

                    items.clear();
                    page = 1;
                    needsReload = true;
                    loadPage(page);
                }
                break;
            case R.id.textView_phone:

                // Other users get a dialer dialog with the poster's name and picture, while the
                // poster gets a delete confirmation. This view is hidden in initViews when
                // activity is null, so this branch only runs with activity set.
                if (!activity.getA_userid().equals(AppConfig.getCurrentUser(this).getUserid())) {

                    DialingDialogBuilder builder = new DialingDialogBuilder(this);
                    // A null user name or one of "null" is shown as empty text.
                    builder.setContent((activity.getA_username() == null || activity.getA_username().equals("null"))?"":activity.getA_username())
                            .setLeftButton("拨号", new CommunityCallListener(this, intent))
                            .setRightButton("取消", new CommunityInfoDismissListener(this))
                            .setExitListener(new CommunityInfoCloseListener(this))
                            .setRightBackground(R.drawable.u_btn_red_click)
                            .setLeftBackground(R.drawable.u_btn_green_click);

                    if ((activity.getA_pic() != null) && (!activity.getA_pic().equals("null"))) {
                        RoundedImageView head = (RoundedImageView) builder.getContentView().findViewById(R.id.dialing_logo);
                        ImageLoaderHelper.getDefaultImageLoader().displayImage(activity.getA_pic(), head, ImageLoaderHelper.getUserHeadOptions());
                    }

                    builder.create().show();
                } else {

                    UhoDialogBuilder builder = new UhoDialogBuilder(this);
                    builder.setTitle("是否确定要删除该帖子 ?", 1)
                            .setRightButton("取消", new CommunityInfoCancelListener(this))
                            .setLeftButton("确定", new CommunityInfoDeleteListener(this));

                    styledDialog = builder.create();

                    styledDialog.show();
                }

                break;

            case R.id.left_text:
                finish();

                break;

            // Opens CA_comment without the "re" extra, so it shows the new-comment title. Its
            // result comes back as request code 5.
            case R.id.communityinfo_comment:
                intent.setClass(this, CA_comment.class);
                this.startActivityForResult(intent, 5);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.communityinfo_ui);

        // The extra is read before initViews because initViews hides the phone text when activity
        // is null.
        if ((getIntent() != null) && (getIntent().hasExtra("communityactive"))) {
            activity = ((CommunityActivite) getIntent().getSerializableExtra("communityactive"));
        }

        initViews();

        if (activity != null) {
            showActivity(activity);
        }
        // Built last, after showActivity. Face panel calls depend on faceGrid being set.
        this.initFaceGrid();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While in reply mode, back closes the input panel. The method returns false for every
        // key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (replyMode) {
                closeInputPanel(commentEditor);
            } else {
                super.onBackPressed();
            }
        }
        return false;
    }

}
