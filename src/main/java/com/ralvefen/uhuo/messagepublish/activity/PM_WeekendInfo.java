/*
 * Detail screen for one entry passed in the "publishmessage" extra. onCreate reads the serialized
 * message, and initViews binds the views and starts a background detail load behind a loading
 * dialog. fillDetails then shows the passed message's title, time, address, phone and text.
 * addPictures adds one image view per picture URL, and the phone icon opens a confirm dialog whose
 * buttons use CallConfirmListener and WeekendInfoDismissListener.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.CommonDialogBuilder;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

public class PM_WeekendInfo extends LoginCheckActivity implements View.OnClickListener {
    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;
    private TextView headTitle;
    private ImageView rightImage;
    
    private LinearLayout picLayout;
    private TextView titleText;
    private TextView timeText;
    private TextView moneyText;
    private TextView addressText;
    private ImageView phoneIcon;
    private TextView phoneText;
    private TextView descriptionText;
    
    Dialog loadingDialog = null;
    
    // data 
    PublishMessage publishMessage;
    PublishMessage loadedMessage;
    
    /**
     * overall views and data init
     */
    private void initViews() {
        picLayout = (LinearLayout)findViewById(R.id.pm_weedendinfo_piclinear);
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText("周末去哪儿");
        
        leftLayout = (LinearLayout) findViewById(R.id.left);
        rightLayout = (RelativeLayout)findViewById(R.id.right);
        rightImage = (ImageView)findViewById(R.id.right_image);
        titleText = (TextView)findViewById(R.id.pm_weedendinfo_title);
        timeText = (TextView)findViewById(R.id.pm_weedendinfo_time);
        moneyText = (TextView)findViewById(R.id.pm_weedendinfo_money);
        addressText = (TextView)findViewById(R.id.pm_weedendinfo_address);
        phoneIcon = (ImageView)findViewById(R.id.pm_weedendinfo_phoneIcon);
        phoneText = (TextView)findViewById(R.id.pm_weedendinfo_phone);
        descriptionText =(TextView)findViewById(R.id.pm_weedendinfo_discrible);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageDrawable(getResources().getDrawable(R.drawable.homepage));
        
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
        
        // The background load starts inside initViews, so it is already running when onCreate
        // fills the fields from the intent's message.
        loadDetail();
    }  

    /*
     *  show weekend information
     */
    private void fillDetails(PublishMessage info) {
        if (info.getP_name() != null) {
            // The literal text "null" is shown as an empty title, while a real null leaves the
            // layout's text in place.
            titleText.setText(info.getP_name().equals("null")?"":info.getP_name());
        }
        
        if (info.getP_time()!=null) {
            timeText.setText("集合时间:"+info.getP_time());
        }
        
        if (info.getAddress()!=null) {
            addressText.setText("集合地点:"+info.getAddress());
        }
        
        // The fee line is a fixed text and does not depend on the message.
        moneyText.setText("活动费用:AA(约50元)");
          
        if (info.getPhone()!=null) {
            phoneText.setText("咨询电话:"+info.getPhone());
        }
        
        if (info.getP_content()!=null) {
            // Turns "##" markers into the platform line separator, for example "Meet##Bring water"
            // becomes two lines.
            String str = info.getP_content().replaceAll("##", System.getProperty("line.separator")); //replace String for newline
            descriptionText.setText(str);
        }
    }

    /**
     * Inflates one advert view per picture and loads each URL with the logo options. Each pic list
     * entry must be a String. Inserting at index i keeps the pictures in list order ahead of any
     * existing children, and each image's tag records its index.
     */
    final void addPictures(PublishMessage publishMessage) {
        if (publishMessage.getPic_list() != null) {
            for (int i = 0; i < publishMessage.getPic_list().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.advert_view, null);
                ImageView pic = (ImageView)view.findViewById(R.id.title_reLayout);

                ImageLoaderHelper.getDefaultImageLoader().displayImage((String) publishMessage.getPic_list().get(i), pic,
                    ImageLoaderHelper.getLogoOptions());        
                pic.setTag(i);
                picLayout.addView(view,i);
                pic.setOnClickListener(new WeekendInfoPicClickListener(this, publishMessage));
            }
        }
    }
    
    /**
     * for loading detail
     */
    public void loadDetail() {
        // The dialog is shown before the thread starts so it covers the whole load. It is kept in
        // loadingDialog so other code can dismiss it later.
        loadingDialog = DialogFactory.createCenterLoadingDialog(PM_WeekendInfo.this, R.string.loading);
        loadingDialog.show();
        new Thread(new WeekendInfoLoadTask(this)).start();
    }

    @Override
    public void onClick(View v) {
        // A builder is created on every click, though only the phone-icon branch uses it.
        CommonDialogBuilder cb = new CommonDialogBuilder(this);
        switch (v.getId()) {
        case R.id.left:
            finish();
            break;
        case R.id.right:
            // Unlike the left button, which closes only this screen, the right button closes every
            // activity AppManager tracks.
            AppManager appmanager = AppManager.getInstance();
            appmanager.finishAll();
            break;
        case R.id.pm_weedendinfo_phoneIcon:
            // publishMessage must be non-null here because its phone is read for the message text.
            // Both buttons are given empty labels.
            cb.setTitle("优活提醒").
            setMessage("咨询电话？\n\r"+publishMessage.getPhone())
             .setPositiveButton("", new CallConfirmListener(this)).
            setNegativeButton("", new WeekendInfoDismissListener(this));
            cb.create().show();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_weedendinfo_ui);
        // Without the extra, publishMessage stays null and fillDetails is skipped, but the detail
        // load in initViews still starts.
        if (getIntent() != null && getIntent().hasExtra("publishmessage")) {
            publishMessage = (PublishMessage) getIntent().getSerializableExtra("publishmessage");
        }
        initViews();
        if (publishMessage != null) {
            fillDetails(publishMessage);
        }
    }

    Handler messageHandler = new WeekendInfoHandler(this);
}
