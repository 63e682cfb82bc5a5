/*
 * Shows one question to an expert and lets them answer it or collect it. The Post comes from the
 * Intent under the "ExperPostInfo" key. The visibility of questionTextLayout works as the mode
 * flag: GONE means the answer box is expanded, anything else means compact. Tapping the answer box
 * expands it, while back or the answer button collapses it. The answer button then submits through
 * ExpertAnswerSubmitter on a background thread, and the right button starts CollectAddRunnable.
 * The two tasks share one lazily created loading dialog.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

@SuppressLint("HandlerLeak")
public class FM_QuestionsAndAnswers extends LoginCheckActivity implements View.OnClickListener {
	private TextView titleText;
	private LinearLayout leftButton;
	private RelativeLayout rightButton;
	private ImageView rightImage;
	private Button answerButton;

	private RelativeLayout questionTextLayout;

	Post post;

	private TextView nameTimeText;
	private TextView messageText;

	EditText answerText;
	Dialog loadingDialog;

	/**
	 * Two handlers bound to this activity: loadHandler with AnswerResultHandler and replyHandler
	 * with CollectResultHandler.
	 */
	Handler loadHandler = new AnswerResultHandler(FM_QuestionsAndAnswers.this);
	Handler replyHandler = new CollectResultHandler(FM_QuestionsAndAnswers.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_professor_reply);
		if (getIntent() != null) {
			if (getIntent().hasExtra("ExperPostInfo")) {
				// The value stored under this key is cast to Post, so the sender must have put a
				// Post there.
				post = (Post) getIntent().getSerializableExtra("ExperPostInfo");
			}
		}
		initViews();
		if (post != null) {
			// showPost disables the right button, so it must run after initViews. Registering a
			// click listener makes a view clickable again, and that would undo the disable.
			showPost(post);
		}
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText(R.string.fm_main_title);
		rightButton = (RelativeLayout) findViewById(R.id.right);
		rightImage = (ImageView) findViewById(R.id.right_image);
		rightImage.setVisibility(View.VISIBLE);

		nameTimeText = (TextView) findViewById(R.id.fm_ques_answ_name_time);
		messageText = (TextView) findViewById(R.id.fm_ques_answ_mes);
		leftButton = (LinearLayout) findViewById(R.id.left);
		answerButton = (Button) findViewById(R.id.answer_btn);
		questionTextLayout = (RelativeLayout) findViewById(R.id.question_text_rl);
		answerText = (EditText) findViewById(R.id.answer_text);

		answerButton.setOnClickListener(this);
		answerText.setOnClickListener(this);
		leftButton.setOnClickListener(this);

		rightButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// In expanded mode, back restores the compact layout, a one-line box without a cursor and
		// the "解答" label, instead of leaving the screen.
		if (questionTextLayout.getVisibility() == View.GONE) {
			questionTextLayout.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			answerText.setLayoutParams(p);
			answerText.setCursorVisible(false);
			answerText.setMinLines(1);
			answerButton.setText("解答");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			FM_QuestionsAndAnswers.this.finish();
			break;
		// Expanding hides the question, lets the box fill its parent with at least 10 lines and
		// shows a cursor. The button label changes to "确定".
		case R.id.answer_text:
			questionTextLayout.setVisibility(View.GONE);
			answerText.setCursorVisible(true);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			answerText.setLayoutParams(p);
			answerText.setMinLines(10);
			answerButton.setText("确定");
			break;
		case R.id.answer_btn:
			// The button collapses the box first if it is expanded. It submits in both modes, so a
			// tap in compact mode also sends the current text.
			if (questionTextLayout.getVisibility() == View.GONE) {
				questionTextLayout.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				answerText.setLayoutParams(p2);
				answerText.setCursorVisible(false);
				answerText.setMinLines(1);
				answerButton.setText("解答");
			}
			submitReply();
			break;
		case R.id.right:
			loadPost();
			break;
		}
	}

	private void showPost(Post post) {
		nameTimeText.setText(post.getIssuer_name() + "  "
				+ post.getIssuer_time());
		messageText.setText(post.getContent());
		// The collect flag must parse as an integer, or parseInt throws. With 0 the not-collected
		// icon is shown. With 1 the collected icon is shown and the right button stops taking
		// clicks. Any other number leaves the icon unset.
		switch (Integer.parseInt(post.getIs_collect())) {
		case 0:
			rightImage.setImageDrawable(getResources().getDrawable(
					R.drawable.conllect_no));
			break;
		case 1:
			rightImage.setImageDrawable(getResources().getDrawable(
					R.drawable.conllect_yes));
			rightButton.setClickable(false);
			break;
		}
	}

	private void loadPost() {
		// The dialog is created once and reused by both loadPost and submitReply.
		if (loadingDialog == null) {
			loadingDialog = DialogFactory.createCenterLoadingDialog(this,
					R.string.loading);
		}
		loadingDialog.show();
		Thread t = new Thread(new CollectAddRunnable(this));
		t.start();
	}

	private void submitReply() {
		if (loadingDialog == null) {
			loadingDialog = DialogFactory.createCenterLoadingDialog(this,
					R.string.loading);
		}
		loadingDialog.show();
		// The submitter receives the activity so it can read answerText and post to the handlers.
		Thread t = new Thread(new ExpertAnswerSubmitter(this));
		t.start();
	}
}
