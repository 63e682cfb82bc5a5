/*
 * Shows the details of one published message passed in the publishmessage extra, with a title
 * chosen by the type extra. onCreate finds the views and sets the title. initTitle then calls
 * loadData, which shows a loading dialog and starts PublishDetailRunnable on a new thread; the
 * runnable and the handler both get this activity. showInfo displays fields from the extra at
 * once, the address row opens the map screen with infoMessage, and the phone row opens a dialing
 * dialog.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

@SuppressLint("HandlerLeak")
public class PM_AroundbusinessInfo extends LoginCheckActivity implements View.OnClickListener {

    ImageView pictureView;
    private TextView nameText;
    private TextView timeText;
    TextView messageText;
    TextView addressText;
    private TextView phoneText;
    private TextView headTitle;
    private LinearLayout leftButton;
    PublishMessage publishMessage;
    /**
     * Starts as an empty message; this object, not publishMessage, is what the address row sends
     * to the map screen.
     */
    PublishMessage infoMessage = new PublishMessage();
    /**
     * Chooses the title in initTitle; stays 0 without a type extra, which matches no case.
     */
    private int type = 0;
    private LinearLayout addressLayout;
    private LinearLayout phoneLayout;
    Dialog loadingDialog;
    Handler handler = new AroundbusinessInfoMessageHandler(this);

    /**
     * Fills only name, time and phone, with the time cut down to minutes by TimeUtils; onCreate
     * calls it only when the intent carried a message.
     */
    private void showInfo(PublishMessage info) {
        nameText.setText(info.getP_name());
        timeText.setText(TimeUtils.truncateToMinute(info.getP_time()));
        phoneText.setText(info.getPhone());
    }

    private void initViews() {
        headTitle = (TextView) findViewById(R.id.head_title);
        leftButton = (LinearLayout) findViewById(R.id.left);
        pictureView = (ImageView) findViewById(R.id.businessinfo_pic);
        nameText = (TextView) findViewById(R.id.businessinfo_name);
        timeText = (TextView) findViewById(R.id.businessinfo_time);
        messageText = (TextView) findViewById(R.id.businessinfo_message);
        addressText = (TextView) findViewById(R.id.businessinfo_address);
        phoneText = (TextView) findViewById(R.id.businessinfo_phone);
        addressLayout = (LinearLayout) findViewById(R.id.businessinfo_address_layout);
        phoneLayout = (LinearLayout) findViewById(R.id.businessinfo_phone_layout);

        addressLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    private void initTitle() {
        // Types 5 and 10 show the same label, and any value with no case, such as 2 or the default
        // 0, keeps the layout's title.
        switch (type) {
            //--小区活动
            case 1:
                headTitle.setText("小区活动");
                break;
            //--美食广场
            case 3:
                headTitle.setText("美食广场");
                break;
            //--周边商业
            case 4:
                headTitle.setText("周边商业");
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
            //--智能家居
            case 9:
                headTitle.setText("智能家居");
                break;
            //--便民服务
            case 10:
                headTitle.setText("便民服务");
                break;
        }
        // Loading starts here, after the title is set, so the detail request is issued once per
        // onCreate.
        loadData();
    }

    public void loadData() {
        // The dialog is shown before the thread starts, so it is on screen when the request
        // begins.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading));
        loadingDialog.show();
        new Thread(
                new PublishDetailRunnable(this)).start();
    }

    @Override public void onClick(View v) {
        // One Intent serves both the map launch and, through CallPhoneClickListener, the dial
        // action.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.businessinfo_address_layout:
                intent.setClass(PM_AroundbusinessInfo.this, PM_LocationAndNVAMap.class);
                intent.putExtra("publishmessage", infoMessage);
                startActivity(intent);
                break;
            case R.id.businessinfo_phone_layout:
                DialingDialogBuilder builder = new DialingDialogBuilder(
                        PM_AroundbusinessInfo.this);
                // The dialog text falls back to an empty string when there is no message, no name,
                // or the name is the literal text null.
                String name = publishMessage == null ? null : publishMessage.getName();
                name = name == null || name.equals("null") ? "" : name;
                builder.setContent(name)
                        .setLeftButton("拨号", new CallPhoneClickListener(this, intent))
                        .setRightButton("取消", new CancelClickListener(this))
                        .setLogo(getResources().getDrawable(R.drawable.logo))
                        .setExitListener(new CloseClickListener(this))
                        .setLeftBackground(R.drawable.u_btn_red_click)
                        .setRightBackground(R.drawable.u_btn_green_click);
                DialingDialogBuilder ads = builder;
                ads.create().show();
                break;
            case R.id.left:
                finish();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aroundbusiness_info_ui);

        if (getIntent() != null) {
            if (getIntent().hasExtra("publishmessage")) {
                publishMessage = (PublishMessage) getIntent().getSerializableExtra(
                        "publishmessage");
            }
            if (getIntent().hasExtra("type")) {
                type = getIntent().getIntExtra("type", -1);
            }
        }
        // Views must be found before initTitle sets the title and starts loading, and showInfo
        // needs the text views to exist.
        initViews();
        initTitle();
        if (publishMessage != null) {
            showInfo(publishMessage);
        }
    }


}
