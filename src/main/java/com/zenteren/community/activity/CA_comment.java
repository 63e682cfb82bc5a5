/*
 * Screen for writing a comment or a reply and handing the text back to the activity that started
 * it. onCreate reads the "re" extra before initViews, so the header can show the reply title for 1
 * or the new-comment title for any other value. The left header area cancels. The right one
 * returns the editor text as the "comment" extra with RESULT_OK.
 */
package com.zenteren.community.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;

public class CA_comment extends LoginCheckActivity implements
        View.OnClickListener {

    private LinearLayout leftLayout;

    private TextView headTitle;

    private TextView leftText;

    private RelativeLayout rightLayout;

    private TextView rightText;

    private ImageView leftImage;

    private EditText commentEditor;

    /**
     * Copied from the "re" intent extra in onCreate. Only the value 1 selects the reply title, and
     * a missing extra gives 0.
     */
    private int replyMode = 0;

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        leftLayout = (LinearLayout) findViewById(R.id.left);
        leftImage = (ImageView) findViewById(R.id.left_image);
        leftText = (TextView) findViewById(R.id.left_text);
        headTitle = (TextView) findViewById(R.id.head_title);
        rightLayout = (RelativeLayout) findViewById(R.id.right);
        rightText = (TextView) findViewById(R.id.right_text);

        commentEditor = (EditText) findViewById(R.id.comment_mes);

        if (replyMode == 1) {
            headTitle.setText("回复");
        } else {
            headTitle.setText("发评论");
        }
        // The left header slot shows only the orange cancel text, not its image.
        leftImage.setVisibility(View.GONE);

        leftText.setTextColor(getResources().getColor(R.color.orange_light));
        leftText.setText("取消");

        rightText.setTextColor(getResources().getColor(R.color.common_white));
        rightText.setText("发送");

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        int id = v.getId();

        switch (id) {
            // Cancel finishes without setResult, so the caller gets RESULT_CANCELED and
            // CA_communityInfo.onActivityResult posts nothing.
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // Empty or blank text is still returned, because the caller only checks that the
                // extra is not null.
                intent.putExtra("comment", commentEditor.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before initViews, or its findViewById calls would find no
        // views.
        setContentView(R.layout.ca_comment_ui);

        replyMode = getIntent().getIntExtra("re", 0);

        initViews();
    }
}
