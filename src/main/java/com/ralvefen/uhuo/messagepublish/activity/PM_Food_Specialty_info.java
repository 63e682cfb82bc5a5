/*
 * Detail screen for one food-category message. onCreate reads a serialized PublishMessage from the
 * "publishmessage" extra. initViews wires the header buttons. bindData fills in the title, name
 * and introduction, then calls loadDetails, which shows a loading dialog and runs ShopInfoLoadTask
 * on a new thread. populateShop builds one picture view per entry in the shop's picture list and
 * one recommendation row per entry in its publish list. It is package-visible and never called
 * within this class, and the task and handler both receive this activity.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

/**
 * Lint's handler-leak warning is suppressed; the handler field is a separate class holding this
 * activity.
 */
@SuppressLint("HandlerLeak")
public class PM_Food_Specialty_info extends LoginCheckActivity implements View.OnClickListener
{

    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;
    private ImageView rightImage;
    /**
     * Null when the intent has no "publishmessage" extra. bindData then skips the name and text
     * but still loads the details.
     */
    PublishMessage publishMessage;
    Dialog loadingDialog;
    private TextView nameText;
    private TextView headTitle;
    private TextView introduceText;
    private LinearLayout picLayout;
    private LinearLayout infoLayout;

    private void initViews()
    {
        headTitle = findViewById(com.ralvefen.uhuo.R.id.head_title);
        nameText = findViewById(com.ralvefen.uhuo.R.id.pm_food_info_name);
        leftLayout = findViewById(com.ralvefen.uhuo.R.id.left);
        rightLayout = findViewById(com.ralvefen.uhuo.R.id.right);
        rightImage = findViewById(com.ralvefen.uhuo.R.id.right_image);
        introduceText = findViewById(com.ralvefen.uhuo.R.id.pm_food_info_introduce);
        picLayout = findViewById(com.ralvefen.uhuo.R.id.pm_food_pic_linear);
        infoLayout = findViewById(com.ralvefen.uhuo.R.id.pm_food_info_linear);

        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageDrawable(getResources().getDrawable(com.ralvefen.uhuo.R.drawable.homepage));

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    /**
     * The title is always "特色美食", whatever message was passed in.
     */
    private void bindData()
    {

        headTitle.setText("特色美食");

        if (publishMessage != null)
        {

            nameText.setText(publishMessage.getP_name());

            // Four leading spaces indent the first line of the introduction.
            introduceText.setText("    " + publishMessage.getP_content());
        }
        loadDetails();

    }

    /**
     * Public, and each call creates and shows a new dialog, overwriting the loadingDialog
     * reference. The load itself runs on its own thread, so the call returns at once.
     */
    public void loadDetails()
    {
        loadingDialog = DialogFactory.createCenterLoadingDialog(this,
                com.ralvefen.uhuo.R.string.loading);
        loadingDialog.show();

        ShopInfoLoadTask shopInfoLoadTask = new ShopInfoLoadTask(this);
        Thread loadThread = new Thread(shopInfoLoadTask);
        loadThread.start();
    }

    /**
     * Each list is read only when it is non-null; an empty list adds nothing. Views are inserted
     * at index i, so each batch lands in order ahead of any children the layouts already hold.
     * Every click listener receives the whole FoodShop rather than one entry.
     */
    @SuppressLint("InflateParams")
    final void populateShop(FoodShop foodShop)
    {
        if (foodShop.getPic_list() != null)
        {
            for (int i = 0; i < foodShop.getPic_list().size(); i++)
            {
                View advertItemView = LayoutInflater.from(this)
                        .inflate(com.ralvefen.uhuo.R.layout.advert_view, null);

                ImageView imageView = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.title_reLayout);

                ImageLoaderHelper.getDefaultImageLoader()
                        .displayImage((String) foodShop.getPic_list().get(i), imageView, ImageLoaderHelper.getLogoOptions());
                // The loop index is stored as the tag, and it is the only per-picture value kept
                // on the view.
                imageView.setTag(i);

                advertItemView.setPadding(2, 2, 2, 2);
                picLayout.addView(advertItemView, i);
                imageView.setOnClickListener(new PicClickListener(this, foodShop));


            }
        }
        if (foodShop.getPublishlist() != null)
        {
            for (int i = 0; i < foodShop.getPublishlist().size(); i++)
            {
                View advertItemView = LayoutInflater.from(this)
                        .inflate(com.ralvefen.uhuo.R.layout.pm_foodinfo_item, null);

                LinearLayout addressLayout = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.addresslayout);
                // The address and phone rows both carry the entry's index as their tag, and each
                // gets a listener built with the whole shop.
                addressLayout.setTag(i);

                LinearLayout phoneLayout = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.phonelayout);
                phoneLayout.setTag(i);

                TextView numText = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.pm_foodinfo_item_num);
                TextView nameText = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.pm_foodinfo_item_name);
                TextView addressText = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.pm_foodinfo_item_address);
                TextView phoneText = advertItemView
                        .findViewById(com.ralvefen.uhuo.R.id.pm_foodinfo_item_phone);

                // Labels count from 1; for example, the first entry, i = 0, reads "网友推荐1".
                numText.setText("网友推荐" + (i + 1));
                nameText.setText(((PublishMessage) foodShop.getPublishlist().get(i)).getName());
                addressText.setText(((PublishMessage) foodShop.getPublishlist().get(i)).getAddress());
                phoneText.setText(((PublishMessage) foodShop.getPublishlist().get(i)).getPhone());

                infoLayout.addView(advertItemView, i);

                addressLayout.setOnClickListener(new MapClickListener(this, foodShop));


                phoneLayout.setOnClickListener(new PhoneClickListener(this, foodShop));

            }
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case com.ralvefen.uhuo.R.id.left:
                finish();
                break;
            // Right calls AppManager's exit rather than opening the main screen, unlike the list
            // activity.
            case com.ralvefen.uhuo.R.id.right:
                AppManager.getInstance().exit();
                break;
        }
    }

    /**
     * Built while the activity is constructed, so it exists before onCreate starts the load
     * thread.
     */
    @SuppressWarnings("WeakerAccess")
    Handler handler = new ShopInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvefen.uhuo.R.layout.pm_food_specialty_info_ui);
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("publishmessage"))
        {
            publishMessage = (PublishMessage) intent
                    .getSerializableExtra("publishmessage");
        }

        // initViews must come first, because bindData writes into the views it finds.
        initViews();
        bindData();

    }

}
