/*
 * Runs the finance screens in Robolectric against the stub server. The screens are started
 * directly with explicit intents, after a login as the seed owner or as the expert user. Helpers
 * fill the login form, build an activity, wait for a list row to be laid out and open the first
 * board from the finance home. Tests check the shown text and the fm_post, fm_reply and fm_collect
 * rows in server.store, and some add posts before a screen opens. As in the barter tests, every
 * read of async data waits on a condition first.
 */
package com.ralvefen.uhuo.financemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.activity.Assistant_login;
import com.ralvefen.uhuo.bean.beanFinancial.Post;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store.Row;

/**
 * The finance boards, whose screens no code opens: started from their manifest entries once the
 * user has logged in.
 */
public class FinanceJobsTest extends ServerTestBase {

	/** The expert 王五 logs in, as logIn() does for 张三. */
	static Assistant_UhuoMainActivity logInAsExpert() {
		// Fills the login form with the expert's phone number and password and submits it; open
		// then returns the main activity that the login starts.
		Assistant_login login = Robolectric.buildActivity(Assistant_login.class,
				new Intent().putExtra("flag", true)).setup().get();
		((EditText) login.findViewById(R.id.login_phone_number)).setText("13800000003");
		((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		return open(login, Assistant_UhuoMainActivity.class);
	}

	static <T extends Activity> T start(Activity from, Class<T> type) {
		// Builds the activity straight from an explicit intent and runs it through setup, without
		// waiting for any app code to start it.
		return Robolectric.buildActivity(type, new Intent(from, type)).setup().get();
	}

	/** The row the list shows at that position, once laid out. */
	static View row(ListView list, int position) {
		// Waits until position+1 children exist. The position is a child index, which equals the
		// adapter position only while the list is unscrolled.
		waitFor(() -> list.getChildCount() > position);
		return list.getChildAt(position);
	}

	/** The finance home, then the first board (个人理财) tapped in its list. */
	static FM_financeManagerInfo openBoard(Activity main) {
		FM_FinanceManager home = start(main, FM_FinanceManager.class);
		ListView boards = (ListView) home.findViewById(R.id.financemain_lv);
		boards.performItemClick(row(boards, 0), 0, 0);
		FM_financeManagerInfo board = open(home, FM_financeManagerInfo.class);
		// The board fetches its posts after it starts, so the first page must arrive before a test
		// reads postAdapter.
		waitFor(() -> board.postAdapter.getCount() > 0);
		return board;
	}

	@Test
	public void homeShowsMyCountsAndTheBoardsAndCallsOne() {
		Assistant_UhuoMainActivity main = logIn();
		FM_FinanceManager home = start(main, FM_FinanceManager.class);
		ListView boards = (ListView) home.findViewById(R.id.financemain_lv);
		// The board types and the question count come from separate replies, so the wait covers
		// both before the text checks.
		waitFor(() -> home.subTypeAdapter.getCount() == 2 && "2".equals(home.myQuestionNum.getText().toString()));
		assertEquals("张三", text(home, R.id.fm_manager_name));
		assertEquals("1", home.myAttentionNum.getText().toString());
		assertEquals("税务咨询", text(row(boards, 1), R.id.fm_item_type));
		// Each board row has a phone button that starts ACTION_CALL with that board's number.
		row(boards, 1).findViewById(R.id.fm_item_phone).performClick();
		Intent call = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:076088862002", call.getDataString());

		home.findViewById(R.id.left).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void readsABoardsQuestionsAndTheirAnswers() {
		FM_financeManagerInfo board = openBoard(logIn());
		assertEquals("个人理财", text(board, R.id.head_title));
		ListView list = (ListView) board.findViewById(R.id.fm_financeInfo_lv);
		assertEquals("房贷提前还款划算吗？", text(row(list, 0), R.id.expert_item_message));
		assertEquals("每月结余三千元，定投基金还是存定期好？", text(row(list, 1), R.id.expert_item_message));
		// The board holds fewer posts than a full page, so the bottom text reports that there is
		// no more data.
		assertEquals("无更多数据", board.bottomText.getText().toString());

		// The second question has one answer, so the no-answer view is hidden; the first has none,
		// and that view is shown.
		list.performItemClick(row(list, 1), 1, 0);
		FM_AnswerInfo answered = open(board, FM_AnswerInfo.class);
		waitFor(() -> answered.adapter.getCount() == 1);
		assertEquals("张三  2026-12-01", text(answered, R.id.fm_answerinfo_name_time));
		assertEquals(View.GONE, answered.findViewById(R.id.fm_answerinfo_no).getVisibility());

		list.performItemClick(row(list, 0), 0, 0);
		FM_AnswerInfo waiting = open(board, FM_AnswerInfo.class);
		waitFor(() -> "房贷提前还款划算吗？".equals(text(waiting, R.id.fm_answerinfo_mes)));
		assertEquals(View.VISIBLE, waiting.findViewById(R.id.fm_answerinfo_no).getVisibility());
	}

	@Test
	public void pagesThroughABoardToItsLastPage() {
		// Ten public posts of state 2 in board 1, added to the seeded two, give 12: a first page
		// of 10 with the load-more text, then 2 more.
		for (int i = 0; i < 10; i++) {
			Row p = new Row();
			p.put("post_type", "1");
			p.put("sub_id", "1");
			p.put("issuer_id", "3");
			p.put("issuer_name", "李四");
			p.put("content", "问题" + i);
			p.put("issue_time", "2026-12-04 08:0" + i + ":00");
			p.put("is_public", "1");
			p.put("post_state", "2");
			server.store.insert("fm_post", "post_id", p);
		}
		FM_financeManagerInfo board = openBoard(logIn());
		assertEquals(10, board.postAdapter.getCount());
		assertEquals("加载更多", board.bottomText.getText().toString());
		board.findViewById(R.id.list_bottom_btn).performClick();
		// Advances the main looper 2000 ms so the delayed load started by the bottom button can
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		waitFor(() -> board.postAdapter.getCount() == 12);
		assertEquals("无更多数据", board.bottomText.getText().toString());
	}

	@Test
	public void collectsAndUncollectsAQuestion() {
		FM_financeManagerInfo board = openBoard(logIn());
		ListView list = (ListView) board.findViewById(R.id.fm_financeInfo_lv);
		// Row 1 is post 1. Collecting it adds an fm_collect row and sets the item's is_collect to
		// "1"; a second tap removes both.
		row(list, 1).findViewById(R.id.expert_item_collect).performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		assertNotNull(server.store.first("fm_collect", "post_id", "1"));
		assertEquals("1", ((Post) board.postAdapter.getPosts().get(1)).getIs_collect());

		row(list, 1).findViewById(R.id.expert_item_collect).performClick();
		waitFor(() -> "已取消收藏".equals(toast()));
		assertNull(server.store.first("fm_collect", "post_id", "1"));

		// One row uncollected and another collected before either reply: each reply updates its own.
		row(list, 0).findViewById(R.id.expert_item_collect).performClick();
		row(list, 1).findViewById(R.id.expert_item_collect).performClick();
		waitFor(() -> "0".equals(((Post) board.postAdapter.getPosts().get(0)).getIs_collect())
				&& "1".equals(((Post) board.postAdapter.getPosts().get(1)).getIs_collect()));
		assertNull(server.store.first("fm_collect", "post_id", "3"));
		assertNotNull(server.store.first("fm_collect", "post_id", "1"));
	}

	@Test
	public void asksABoardAQuestion() {
		FM_financeManagerInfo board = openBoard(logIn());
		board.findViewById(R.id.fm_right_menu_askfor).performClick();
		FM_publishMes ask = open(board, FM_publishMes.class);
		ask.findViewById(R.id.right).performClick();
		// An empty question is refused with a toast before any request.
		assertEquals("内容不能为空", toast());
		((EditText) ask.findViewById(R.id.fm_publish_edit)).setText("基金定投多久调整一次？");
		ask.findViewById(R.id.right).performClick();
		waitFor(() -> "发布成功".equals(toast()));
		assertTrue(ask.isFinishing());
		Row p = server.store.first("fm_post", "content", "基金定投多久调整一次？");
		// The saved question takes the board's sub_id and the logged-in user's id, with is_public
		// and post_state both "2".
		assertEquals("1", p.get("sub_id"));
		assertEquals("2", p.get("issuer_id"));
		assertEquals("2", p.get("is_public"));
		assertEquals("2", p.get("post_state"));
	}

	@Test
	public void onlyAnExpertEntersTheExpertsPage() {
		FM_financeManagerInfo board = openBoard(logIn());
		board.findViewById(R.id.fm_right_menu_expert).performClick();
		// A non-expert gets a toast, and no activity is started.
		waitFor(() -> "您还不是专家".equals(toast()));
		assertNull(shadowOf(board).getNextStartedActivity());
	}

	@Test
	public void expertAnswersTwiceAndBothAnswersShow() {
		Assistant_UhuoMainActivity main = logInAsExpert();
		FM_financeManagerInfo board = openBoard(main);
		board.findViewById(R.id.fm_right_menu_expert).performClick();
		FM_ExpertMain expert = open(board, FM_ExpertMain.class);
		// Entering the expert page finishes the board screen; the expert sees 3 posts and an
		// attention count of 0.
		assertTrue(board.isFinishing());
		assertEquals(3, expert.postAdapter.getCount());
		waitFor(() -> "0".equals(expert.myAttentionNum.getText().toString()));

		ListView list = (ListView) expert.findViewById(R.id.fm_expert_lv);
		assertEquals("房贷提前还款划算吗？", text(row(list, 0), R.id.expert_item_message));
		list.performItemClick(row(list, 0), 0, 0);
		FM_QuestionsAndAnswers answer = open(expert, FM_QuestionsAndAnswers.class);
		// an empty answer is refused
		ShadowToast.reset();
		answer.findViewById(R.id.answer_btn).performClick();
		waitFor(() -> !answer.loadingDialog.isShowing());
		assertNull(toast());
		assertNull(server.store.first("fm_reply", "post_id", "3"));
		answer.findViewById(R.id.answer_text).performClick();
		answer.answerText.setText("利率高于理财收益时，提前还款更划算。");
		answer.findViewById(R.id.answer_btn).performClick();
		waitFor(() -> "回答成功".equals(toast()));
		Row r = server.store.first("fm_reply", "post_id", "3");
		assertEquals("王五", r.get("responser"));
		assertEquals("利率高于理财收益时，提前还款更划算。", r.get("reply"));
		// Answering moves the question's post_state to "3". A second answer is also accepted.
		assertEquals("3", server.store.first("fm_post", "post_id", "3").get("post_state"));
		ShadowToast.reset();
		answer.answerText.setText("利率低于理财收益时，可以不还。");
		answer.findViewById(R.id.answer_btn).performClick();
		waitFor(() -> "回答成功".equals(toast()));

		// The right button on the answer page collects the question, and a collect row with userid
		// 4 appears.
		answer.findViewById(R.id.right).performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		assertNotNull(server.store.first("fm_collect", "userid", "4"));

		// The question's page shows both answers.
		FM_financeManagerInfo again = openBoard(main);
		ListView questions = (ListView) again.findViewById(R.id.fm_financeInfo_lv);
		questions.performItemClick(row(questions, 0), 0, 0);
		FM_AnswerInfo shown = open(again, FM_AnswerInfo.class);
		waitFor(() -> shown.adapter.getCount() == 2);
		ListView replies = (ListView) shown.findViewById(R.id.fm_answerinfo_lv);
		assertEquals("利率高于理财收益时，提前还款更划算。", text(row(replies, 0), R.id.fm_answerinfo_item_answer));
		assertEquals("利率低于理财收益时，可以不还。", text(row(replies, 1), R.id.fm_answerinfo_item_answer));
	}

	@Test
	public void myQuestionsAreSplitByState() {
		FM_FinanceManager home = start(logIn(), FM_FinanceManager.class);
		home.findViewById(R.id.fm_manager_myquestion).performClick();
		FM_myQuestion mine = open(home, FM_myQuestion.class);
		// Both tab counts read "(1)": fragment 0 holds the waiting question and fragment 1 the
		// answered one.
		waitFor(() -> "(1)".equals(mine.rightTabNum.getText().toString()));
		assertEquals("(1)", mine.leftTabNum.getText().toString());
		WaitingFragment waiting = (WaitingFragment) mine.fragments.get(0);
		AnsweredFragment answered = (AnsweredFragment) mine.fragments.get(1);
		waitFor(() -> waiting.posts.size() == 1 && answered.posts.size() == 1);
		assertEquals("年终奖的个税怎么算？", waiting.posts.get(0).getContent());
		assertEquals("每月结余三千元，定投基金还是存定期好？", answered.posts.get(0).getContent());
	}

	@Test
	public void myAttentionTogglesACollection() {
		FM_FinanceManager home = start(logIn(), FM_FinanceManager.class);
		home.findViewById(R.id.fm_manager_myattention).performClick();
		FM_myAttention mine = open(home, FM_myAttention.class);
		waitFor(() -> mine.adapter.getCount() == 1);
		ListView list = (ListView) mine.findViewById(R.id.fm_myattention_lv);
		assertEquals("房贷提前还款划算吗？", text(row(list, 0), R.id.right_menu_item_mes));
		// collect_linear toggles the collection: the first tap removes the user's fm_collect row
		// and sets is_collect to "0", and the second tap restores the row.
		row(list, 0).findViewById(R.id.collect_linear).performClick();
		waitFor(() -> "收藏取消".equals(toast()));
		assertNull(server.store.first("fm_collect", "userid", "2"));
		assertEquals("0", ((Post) mine.posts.get(0)).getIs_collect());

		row(list, 0).findViewById(R.id.collect_linear).performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		assertNotNull(server.store.first("fm_collect", "userid", "2"));

		mine.findViewById(R.id.left).performClick();
		assertTrue(mine.isFinishing());
	}
}
