/*
 * Read-only detail screen for a decoration message. onCreate reads a serialized PublishMessage
 * from the "publishmessage" extra, finds and wires the header views, and fills the picture, name,
 * time and text from that message. When the extra is absent, only the header is set up.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

public class PM_HomeDecorInfo extends LoginCheckActivity implements View.OnClickListener
{

    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;
    private ImageView rightImage;
    private TextView headTitle;
    /**
     * The picture loads through ImageLoaderHelper's user-head options, not the logo options used
     * elsewhere.
     */
    private ImageView pictureImage;
    private TextView nameText;
    private TextView timeText;
    private TextView messageText;

    private PublishMessage publishMessage;

    private void initViews()
    {
        headTitle = findViewById(R.id.head_title);
        headTitle.setText("装潢详情");

        pictureImage = findViewById(R.id.decorinfo_image);
        nameText = findViewById(R.id.decorinfo__name);
        timeText = findViewById(R.id.decorinfo_time);
        messageText = findViewById(R.id.decorinfo_mes);

        leftLayout = findViewById(R.id.left);
        rightLayout = findViewById(R.id.right);

        rightImage = findViewById(R.id.right_image);

        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageDrawable(getResources().getDrawable(R.drawable.homepage));

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    /**
     * Every "##" in the content becomes the platform line separator. For example, "a##b" shows as
     * two lines, "a" and "b".
     */
    private void bindMessage(PublishMessage publishMessage)
    {

        ImageLoaderHelper.getImageLoader().displayImage(publishMessage.getP_pic(), pictureImage,
                ImageLoaderHelper.getUserHeadOptions());
        nameText.setText(publishMessage.getP_name());
        timeText.setText(publishMessage.getP_time());
        String mes = publishMessage.getP_content();
        String Mes = mes.replaceAll("##",
                System.getProperty("line.separator"));
        messageText.setText(Mes);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.left:
                finish();
                break;
            // Right exits through AppManager instead of only finishing this screen.
            case R.id.right:
                AppManager.getInstance().exit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_homedecorinfo_ui);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("publishmessage"))
        {
            publishMessage = (PublishMessage) getIntent().getSerializableExtra("publishmessage");
        }

        initViews();

        // Binding needs initViews to have run, and it is skipped entirely when no message was
        // passed.
        if (publishMessage != null)
        {
            bindMessage(publishMessage);
        }
    }

}
