/*
 * Feedback form screen. The content field gets a text watcher bound to this activity, and the
 * contact field is prefilled with the current user's phone. The send button shows a loading dialog
 * and runs FeedbackSubmitTask on the shared background executor, and sendHandler is held as a
 * field.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;

@SuppressLint("HandlerLeak")
public class UserFeedbackActivity extends LoginCheckActivity implements View.OnClickListener {
    private TextView headTitle;
    private LinearLayout leftLayout;
    private Button sendButton;
    EditText contentInput;
    EditText contactInput;
    protected TextView feedbackCountText;
    Dialog loadingDialog;
    /**
     * Built when the activity is constructed and attached to the content field in initViews.
     */
    TextWatcher contentWatcher = new FeedbackTextWatcher(this);

    private void initViews() {
        leftLayout = (LinearLayout) findViewById(R.id.left);
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText(R.string.user_feedback);
        contactInput = (EditText) findViewById(R.id.feedback_contact_way);
        // Requires a current user from AppConfig, since its phone is read at once.
        contactInput.setText(AppConfig.getCurrentUser(this).getPhone());
        contactInput.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.feedback_send);
        sendButton.setOnClickListener(this);
        contentInput = (EditText) findViewById(R.id.feedback_content);
        feedbackCountText = (TextView) findViewById(R.id.feedback_dialog_num);
        contentInput.addTextChangedListener(contentWatcher);
        leftLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left:
            finish();
            break;
        case R.id.feedback_send:
            loadingDialog = DialogFactory.createCenterLoadingDialog(UserFeedbackActivity.this, R.string.loading);
            loadingDialog.show();
            // The submit runs off the UI thread. Each tap creates a new dialog and task, so
            // tapping again while one is pending sends another submission.
            com.common.thread.pool.BackgroundExecutor.getInstance().execute(new FeedbackSubmitTask(this));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_feedback);
        initViews();
    }

    /**
     * This handler is created with this activity when the activity is constructed.
     */
    Handler sendHandler = new FeedbackHandler(this);
}
