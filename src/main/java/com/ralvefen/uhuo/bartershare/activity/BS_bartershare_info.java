/*
 * Shows one barter-share post with its replies, and hosts the comment box used to answer it.
 * onCreate reads the post id from the "thing_id" extra, finds and wires the views, then calls
 * loadData, which hands a FetchIssueDetailTask to the shared BackgroundExecutor. initDetailTitle
 * fills the header from an IssueDetail, and inflateResponses turns a list of Response objects into
 * reply rows inside talkLayout. Many fields are package-private, so the listener, handler and task
 * classes built with this activity can read and change them. The emoji grid, soft keyboard and
 * face button share one state, held in the face button's tag, and buildEmojiText draws bracketed
 * emoji codes as images.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bartershare.adapter.FaceAdapter;
import com.ralvefen.uhuo.bartershare.adapter.ResponseAdapter;
import com.ralvefen.uhuo.bean.thingbean.IssueDetail;
import com.ralvefen.uhuo.bean.thingbean.Issuer_Reply;
import com.ralvefen.uhuo.bean.thingbean.Response;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.EmojiCodeParser;
import com.ralvefen.uhuo.ui.tools.RoundedImageView;
import com.ralvefen.uhuo.ui.tools.StyledDialog;
import com.ralvefen.uhuo.ui.tools.SyncHorizontalScrollView;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class BS_bartershare_info extends LoginCheckActivity implements View.OnClickListener {
    private final int modeDefault = 0;
    /**
     * Tag value on faceButton meaning the emoji grid is showing. A null tag means the face icon is
     * showing and the grid is hidden.
     */
    private final int modeAlternate = 1;
    Dialog loadingDialog;
    Dialog confirmDialog;
    private int loadedCount = 0;
    PullToRefreshScrollView refreshView;
    LinearLayout talkLayout;
    private ArrayList pictureList = new ArrayList();
    ArrayList responseList = new ArrayList();
    Context context;
    String thingId = null;
    boolean loading = false;
    StyledDialog actionDialog;
    private View bottomView = null;
    ProgressBar bottomProgress = null;
    Button bottomButton = null;
    TextView bottomText = null;
    /**
     * Page passed on the first load. loadData shows the blocking loading dialog for any page of 1
     * or less; higher pages only set isLoadingMore.
     */
    int firstPage = 1;
    int pageSize = 2;
    String extraText = null;
    private ArrayList emptyList = new ArrayList();
    private InputMethodManager inputMethodManager;
    FaceAdapter faceAdapter;
    String replyTo = null;
    boolean isLoadingMore = false;
    String inputText = "";
    private GridView faceGrid;
    ProgressDialog progressDialog;
    EditText commentEditor;
    TextView commentHint;
    private Button publishButton;
    private ImageView faceButton;
    /**
     * True while the comment box answers a particular reply. resetCommentBox clears it, and
     * onKeyDown reads it to decide whether back leaves reply mode or leaves the screen.
     */
    boolean replyMode = false;
    private ViewPager contentViewPager;
    private TextView headTitle;
    private LinearLayout titleLayout;
    private LinearLayout otherLayout;
    IssueDetail issueDetail;
    private RadioGroup titleRadioGroup;
    private SyncHorizontalScrollView titleScrollView;
    private ImageView titleIndicator;
    private LinearLayout messageLayout;
    private LinearLayout pmLayout;
    private TextView backButton;
    private TextView messageText;
    private TextView messageCount;
    private TextView pmText;
    private TextView pmCount;
    private TextView pmLabel;
    private ImageView headImage;
    private TextView nameText;
    private TextView timeText;
    private TextView contentText;
    private ImageView replyLogo;
    private TextView replyName;
    private TextView replyTime;
    private TextView replyPeopleName;
    private TextView replyMessage;
    private ImageView goodPic;
    private TextView goodText;
    private RelativeLayout replyLayout;
    private ResponseAdapter replyAdapter;
    private int pageIndex = 0;

    /**
     * These listeners and handlers are built during field initialisation, so they exist before
     * onCreate runs. Each one is given this activity.
     */
    private View.OnClickListener faceClickListener = new InfoButtonListener(this);
    private View.OnClickListener publishClickListener = new SubmitCommentListener(this);
    Handler mainHandler = new DataResultHandler(this);
    Handler refreshHandler = new CommentResultHandler(this);

    public void initData() {
    }

    /**
     * Package-private and final so the helper classes built with this activity can call it.
     */
    final boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(this);
    }

    final void showNetworkError() {
        Toast.makeText(this, R.string.barter_point5, Toast.LENGTH_SHORT).show();
    }

    /**
     * Matches an opening bracket, one or more digits, then a closing bracket, such as "[7]" or
     * "[105]". Group 1 holds the digits alone.
     */
    private static Pattern emojiPattern = Pattern.compile("\\[{1}([0-9]\\d*)\\]{1}");

    // 在TextView中增加表情
    public static SpannableStringBuilder buildEmojiText(Context context,
                                                        String text) {
        // The builder starts as the plain text, so any match that gets no span stays visible as
        // its bracketed code.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                text);
        Matcher matcher = emojiPattern.matcher(text);
        while (matcher.find()) {
            String tempStr = matcher.group(1);
            int emojiStart = matcher.start();
            int emojiEnd = matcher.end();

            int imageId = 0;
            int tempInt = EmojiCodeParser.parseCode(tempStr);
            // Maps the parsed code to a position in getFaceResIds(). Codes 66 to 101 shift down by
            // one, codes above 102 by two, and the rest, including 102 itself, are used unchanged.
            // For example, 70 becomes 69, 110 becomes 108, and 40 stays 40.
            if (tempInt > 65 && tempInt < 102) {
                imageId = tempInt - 1;
            } else if (tempInt > 102) {
                imageId = tempInt - 2;
            } else {
                imageId = tempInt;
            }

            // An index outside getFaceResIds(), or any failure loading the drawable, leaves that
            // match as its bracketed text and moves on to the next match.
            try {
                int resId = FaceAdapter.getFaceResIds()[imageId];
                Drawable d = context.getResources().getDrawable(resId);
                // The bounds are raw pixels, so the icon is 35 by 35 pixels on every screen
                // density.
                d.setBounds(0, 0, 35, 35); // 设置emoji图标大小在这里
                ImageSpan span = new ImageSpan(d,
                        ImageSpan.ALIGN_BOTTOM);
                // The span covers the whole match, brackets included, so "[12]" is drawn as one
                // image in place of its four characters.
                spannableString.setSpan(span, emojiStart, emojiEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                continue;
            }
        }
        return spannableString;
    }

    /**
     * A page above 1 is a load-more: it only flags isLoadingMore and shows no dialog. Any other
     * page is a full load and shows a centred loading dialog, kept in loadingDialog. In both cases
     * the fetch runs on the background executor with this activity and the page number.
     */
    void loadData(int page) {
        if (page > 1) {
            isLoadingMore = true;
        } else {
            isLoadingMore = false;
            loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
            loadingDialog.show();
        }
        BackgroundExecutor.getInstance().execute(new FetchIssueDetailTask(this, page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate. Without the extra, thingId stays null.
        if ((getIntent() != null) && getIntent().hasExtra("thing_id")) {
            thingId = getIntent().getStringExtra("thing_id");
        }

        // The application context is kept, not the activity. FaceAdapter and buildEmojiText use it
        // for resources.
        context = this.getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bartershare_info_ui);
        initViews();
        initData();
        initFaceGrid();
    }

    private void initViews() {
        refreshView = (PullToRefreshScrollView) findViewById(R.id.bs_info_PullToRefresh);
        refreshView.getLoadingLayoutProxy().setPullLabel("上拉刷新");
        refreshView.setOnRefreshListener(new PullRefreshListener(this));
        talkLayout = (LinearLayout) findViewById(R.id.bs_info_talkLiner);
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText("帖子详细");
        backButton = (TextView) findViewById(R.id.left_text);
        backButton.setOnClickListener(this);
        // Inflated with no parent and hidden. Its progress bar, button and text are the widgets
        // that showLoadingState switches.
        bottomView = getLayoutInflater().inflate(R.layout.list_bottom_btn,
                null);
        bottomView.setVisibility(View.GONE);
        bottomButton = (Button) bottomView
                .findViewById(R.id.list_bottom_btn_flash);
        bottomProgress = (ProgressBar) bottomView
                .findViewById(R.id.list_bottom_btn_progress);
        bottomText = (TextView) bottomView
                .findViewById(R.id.list_bottom_btn_text);
        replyAdapter = new ResponseAdapter(this);
        contentText = (TextView) findViewById(R.id.bs_info_good_message);
        headImage = (ImageView) findViewById(R.id.barter_info_headImage);
        nameText = (TextView) findViewById(R.id.barter_info_name);
        timeText = (TextView) findViewById(R.id.barter_info_time);
        pmLabel = (TextView) findViewById(R.id.bs_info_pm);
        /*
         * faceButton and other widgets
		 */
        faceButton = (ImageView) findViewById(R.id.tweet_detail_foot_face);
        faceButton.setOnClickListener(faceClickListener);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        commentHint = (TextView) findViewById(R.id.restate);
        publishButton = (Button) findViewById(R.id.tweet_detail_foot_pubcomment);
        publishButton.setOnClickListener(publishClickListener);

        commentEditor = (EditText) findViewById(R.id.tweet_detail_foot_editer);
        // 添加鼠标事件监听
        commentEditor.setOnClickListener(new ResetReplyClickListener(this));
        commentEditor.addTextChangedListener(new CommentTextWatcher(this));

        messageLayout = (LinearLayout) findViewById(R.id.bs_mes);
        messageText = (TextView) findViewById(R.id.bs_mes_text);
        messageCount = (TextView) findViewById(R.id.bs_mes_num);
        pmLayout = (LinearLayout) findViewById(R.id.bs_pm);
        pmText = (TextView) findViewById(R.id.bs_pm_text);
        pmCount = (TextView) findViewById(R.id.bs_pm_num);
        // The first page is requested here, in the middle of view setup, so the loading dialog
        // appears before the views below are looked up.
        loadData(firstPage);

        contentViewPager = (ViewPager) findViewById(R.id.content_view_pager);
        titleRadioGroup = (RadioGroup) findViewById(R.id.title_text_content);
        titleScrollView = (SyncHorizontalScrollView) findViewById(R.id.scroll_view);
        titleIndicator = (ImageView) findViewById(R.id.title_indicator);
        titleLayout = (LinearLayout) findViewById(R.id.bs_info_title);
        otherLayout = (LinearLayout) findViewById(R.id.pm_other_linear);

        messageLayout.setOnClickListener(this);
        pmLayout.setOnClickListener(this);
        bottomView.setOnClickListener(new EmptyClickListener(this));

    }

    @Override
    public void onClick(View v) {
        DialingDialogBuilder dialogBuilder = new DialingDialogBuilder(this);
        switch (v.getId()) {
            case R.id.left_text:
                // Hides the keyboard and leaves reply mode before going back, so no soft input is
                // left over.
                resetCommentBox(this.commentEditor);
                this.onBackPressed();
                break;
            case R.id.textView_del:

                UhoDialogBuilder builder = new UhoDialogBuilder(this);
                // The right button is the cancel button and the left one confirms. Each gets its
                // own listener built with this activity.
                builder.setTitle("是否确定要删除该帖子 ?", 1).setRightButton("取消", new CancelDialogListener(this))
                        .setLeftButton("确定", new ConfirmCloseListener(this));
                actionDialog = builder.create();
                actionDialog.show();
                break;

            case R.id.textView_phone:
                if (issueDetail != null) {
                    Intent intent = new Intent();
                    String issue_name = issueDetail.getIssue_name();
                    // The literal string "null" is shown as an empty name in the dial dialog.
                    issue_name = issue_name.equals("null") ? "" : issue_name;
                    dialogBuilder.setContent(issue_name).setLeftButton("拨号", new CallPhoneListener(this, intent))
                            .setRightButton("取消", new CancelDialogListener(this)).setExitListener(new CallDialogExitListener(this))
                            .setRightBackground(R.drawable.u_btn_red_click).setLeftBackground(R.drawable.u_btn_green_click);

                    String issue_pic=issueDetail.getIssue_pic();
                    // The avatar is loaded into the dialog's logo view only when the picture URL
                    // is neither null nor the string "null".
                    if(issue_pic!=null&&!issue_pic.equals("null")) {// 设置图片
                        ImageLoaderHelper.getLoader().displayImage(issueDetail.getIssue_pic(), (RoundedImageView) dialogBuilder.getContentView().findViewById(R.id.dialing_logo), ImageLoaderHelper.getDisplayOptions());
                    }
                    dialogBuilder.create().show();
                }
                break;
        }
    }

    /**
     * Returns the comment box to plain comment mode. It restores the "评论" hint, clears replyMode,
     * hides the soft keyboard using v's window token, drops focus from the editor, and shows the
     * face icon with the grid hidden.
     */
    void resetCommentBox(View v) {
        commentHint.setVisibility(View.VISIBLE);
        commentHint.setText("评论");
        replyMode = false;
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                0);
        commentEditor.clearFocus();
        showFaceIcon();
    }

    void initDetailTitle(IssueDetail issue) {
        // pictureList is replaced even when the new list is null.
        this.pictureList = issue.getPiclist();
        // 添加图片
        if (issue.getPiclist() != null) {
            otherLayout.removeAllViews();

            // The header avatar is only set inside this branch, so a post with a null picture list
            // keeps whatever the header image already shows.
            if(issue.getIssue_pic()!=null)
                ImageLoaderHelper.getLoader().displayImage(issue.getIssue_pic(), (ImageView) findViewById(R.id.barter_info_headImage), ImageLoaderHelper.getDisplayOptions());
            for (int i = 0; i < issue.getPiclist().size(); i++) {
                View titleView = LayoutInflater.from(this).inflate(
                        R.layout.advert_view, null);
                ImageView imageView = (ImageView) titleView
                        .findViewById(R.id.title_reLayout);
                String tempUrl = (String) issue.getPiclist().get(i);
                if (tempUrl != null)
                    ImageLoaderHelper.getLoader().displayImage(tempUrl, imageView, ImageLoaderHelper.getDisplayOptions());
                // Each thumbnail is tagged with its position, and addView at i keeps the
                // thumbnails in list order after removeAllViews.
                imageView.setTag(Integer.valueOf(i));
                otherLayout.addView(titleView, i);
                imageView.setOnClickListener(new ShowImagesClickListener(this, issue));
            }
        }

        nameText.setText(issue.getIssue_name());
        if (issue.getThing_up_time() != null)
            timeText.setText(issue.getThing_up_time() + "发布");
        messageCount.setText(issue.getReply_count());
        contentText.setText(issue.getThing_content());

        // The delete action shows when the post's issuer phone equals the logged-in user's phone.
        // Otherwise the call action shows only when the phone state is "2". Neither view is set
        // back to hidden here.
        if (issue.getIssuer_phone().equals(AppConfig.getUser(this).getPhone())) {
            ((TextView) this.findViewById(R.id.textView_del)).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.textView_del)).setOnClickListener(this);
        } else if (issue.getIssuer_phone_state() != null && issue.getIssuer_phone_state().equals("2")) {
            ((TextView) this.findViewById(R.id.textView_phone)).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.textView_phone)).setOnClickListener(this);
        }
    }

    /**
     * Builds one message_item row per response, followed by a row for each of the issuer's answers
     * to it. The rows are inserted at the top of talkLayout, keeping the batch in order. The
     * replyLayout and reply* fields are reassigned on every pass, so afterwards they point at the
     * last response row.
     */
    void inflateResponses(ArrayList repliesList) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(BS_bartershare_info.this.LAYOUT_INFLATER_SERVICE);
        // Counts the rows inserted so far and is used as the insert position. For example, if
        // talkLayout already holds [A, B] and the batch yields C, its answer C1, then D, the
        // result is [C, C1, D, A, B].
        int index = 0;
        for (int i = 0; i < repliesList.size(); i++) {
            View replyMessageView = layoutInflater.inflate(
                    R.layout.message_item, null);
            replyLayout = (RelativeLayout) replyMessageView
                    .findViewById(R.id.mes_repaly_layout);
            replyLogo = (ImageView) replyMessageView
                    .findViewById(R.id.mes_repaly_Logo);
            replyName = (TextView) replyMessageView
                    .findViewById(R.id.mes_repaly_name);
            replyTime = (TextView) replyMessageView
                    .findViewById(R.id.mes_repaly_time);
            replyPeopleName = (TextView) replyMessageView
                    .findViewById(R.id.mes_repaly_peopleName);
            replyMessage = (TextView) replyMessageView
                    .findViewById(R.id.mes_repaly_message);
            goodPic = (ImageView) replyMessageView.findViewById(R.id.mes_good_pic);
            goodText = (TextView) replyMessageView.findViewById(R.id.mes_good_text);
            Response response = (Response) repliesList.get(i);
            ArrayList issuerReplyList = ((Response) repliesList.get(i)).getIssuerlist();
            // The row is tagged with the response's info_id before ReplyClickListener is attached.
            replyMessageView.setTag(response.getInfo_id());
            replyMessageView.setOnClickListener(new ReplyClickListener(this));
            // When the post's issuer phone is the string "null", no row is added for this response
            // or its answers.
            if (!issueDetail.getIssuer_phone().equals("null")) {
                replyName.setText(response.getResponse_uname());
                replyTime.setText(response.getResponse_time());
                SpannableStringBuilder content = buildEmojiText(context,
                        response.getContext());
                replyMessage.setText(content);
                ImageView replyImage = (ImageView) replyMessageView.findViewById(R.id.imageView);
                if (response.getResponser_pic() != null)
                    ImageLoaderHelper.getLoader().displayImage(response.getResponser_pic(), replyImage, ImageLoaderHelper.getDisplayOptions());
                // The label in textView_taste stays visible only when the viewer is the post's
                // issuer.
                if (!issueDetail.getIssuer_phone().equals(AppConfig.getUser(this).getPhone()))
                    ((TextView) replyMessageView.findViewById(R.id.textView_taste)).setVisibility(View.GONE);
                talkLayout.addView(replyMessageView, index);
                index++;
                talkLayout.getChildCount();

                if (issuerReplyList != null) {
                    for (int j = 0; j < issuerReplyList.size(); j++) {
                        Issuer_Reply issuerRear = (Issuer_Reply) issuerReplyList.get(j);
                        View redaMessageView = layoutInflater.inflate(R.layout.message_item, null);
                        TextView isSender = (TextView) redaMessageView.findViewById(R.id.textView_taste);
                        // Issuer answers never show the textView_taste label.
                        isSender.setVisibility(View.GONE);
                        ImageView imageView = (ImageView) redaMessageView.findViewById(R.id.imageView);
                        if (issuerRear.getPic() != null)
                            ImageLoaderHelper.getLoader().displayImage(issuerRear.getPic(), imageView, ImageLoaderHelper.getDisplayOptions());
                        TextView replyName = (TextView) redaMessageView.findViewById(R.id.mes_repaly_name);
                        TextView replyTime = (TextView) redaMessageView.findViewById(R.id.mes_repaly_time);
                        TextView replyMessage = (TextView) redaMessageView.findViewById(R.id.mes_repaly_message);
                        content = buildEmojiText(context,
                                issuerRear.getRep_content());
                        replyMessage.setText(content);
                        replyTime.setText(issuerRear.getRep_time());
                        if (issuerRear.getPic() != null)
                            ImageLoaderHelper.getLoader().displayImage(issuerRear.getPic(), imageView, ImageLoaderHelper.getDisplayOptions());
                        // Renders as "<answerer>  回复   <original responder>", with 回复 in grey
                        // #818284 through Html.fromHtml.
                        replyName.setText(Html.fromHtml(issuerRear.getUname() + "  " + "<font color='#" + "818284" + "'>回复</font>" + "   " + ((Response) repliesList.get(i)).getResponse_uname()));
                        int margin = 50;
                        // The indent is 50 dp turned into pixels. At a density of 2.0 the avatar's
                        // left margin becomes 100 pixels.
                        float scale = getResources().getDisplayMetrics().density;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.leftMargin = (int) (margin * scale);
                        imageView.setLayoutParams(layoutParams);
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) replyMessage.getLayoutParams();
                        // The message gets a negative left margin equal to the avatar's layout
                        // width, pulling it back toward the left of the indented row.
                        layoutParams1.leftMargin = -imageView.getLayoutParams().width;
                        replyMessage.setLayoutParams(layoutParams1);
                        talkLayout.addView(redaMessageView, index);
                        index++;
                    }
                }
            }

        }
    }

    /**
     * The grid uses the application context kept in onCreate. Taps on it go to
     * EmojiItemClickListener.
     */
    private void initFaceGrid() {
        faceAdapter = new FaceAdapter(context);
        faceGrid = (GridView) findViewById(R.id.tweet_detail_foot_faces);
        faceGrid.setAdapter(faceAdapter);
        faceGrid.setOnItemClickListener(new EmojiItemClickListener(this));
    }

    /**
     * The tag is set to modeAlternate first, so toggleFacePanel always takes its else branch from
     * here: it shows the soft keyboard and the face icon, and hides the grid.
     */
    final void onFaceClick() {
        faceButton.setTag(modeAlternate);
        toggleFacePanel();
    }

    /**
     * A null tag means the grid is hidden: the keyboard is closed and the grid is shown. Any other
     * tag reopens the keyboard and hides the grid.
     */
    final void toggleFacePanel() {
        if (faceButton.getTag() == null) {
            inputMethodManager.hideSoftInputFromWindow(commentEditor.getWindowToken(), 0);
            showKeyboardIcon();
        } else {
            inputMethodManager.showSoftInput(commentEditor, 0);
            showFaceIcon();
        }
    }

    /**
     * Shows the keyboard icon and the grid, and records the grid-visible state in the tag.
     */
    private void showKeyboardIcon() {
        faceButton.setImageResource(R.drawable.widget_bar_keyboard);
        faceButton.setTag(modeAlternate);
        faceGrid.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the face icon, hides the grid, and clears the tag so the next toggle opens the grid.
     */
    private void showFaceIcon() {
        faceButton.setImageResource(R.drawable.widget_bar_face);
        faceButton.setTag(null);
        faceGrid.setVisibility(View.GONE);
    }

    /**
     * Switches the list footer to its loading look, then posts ResetLoadMoreRunnable on
     * mainHandler to run 2000 ms later.
     */
    final void showLoadingState() {
        bottomProgress.setVisibility(View.VISIBLE);
        bottomButton.setVisibility(View.GONE);
        bottomText.setText("加载中");
        mainHandler.postDelayed(new ResetLoadMoreRunnable(this), 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves reply mode if it is active. Only a second back, with replyMode false,
        // reaches onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (replyMode)
                resetCommentBox(this.commentEditor);
            else
                super.onBackPressed();
        }
        // Returns false for every key, back included, once the branch above has run.
        return false;

    }

}
