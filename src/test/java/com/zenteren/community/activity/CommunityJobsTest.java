/*
 * Exercises the community-activity screens against the stub server. Each test logs in, opens the
 * activity list from the main screen's tile, and then pages, searches, filters, opens a detail,
 * comments, replies, deletes or publishes. Assertions read the list's page items, the detail's
 * comment layout, toasts, started intents and the server store's rows. The nested Gallery provider
 * feeds the photo pick in the publish flow. The spinner property is set before each test and
 * cleared after it, so setSelection calls reach the screens' selection handling.
 */
package com.zenteren.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store.Row;

/** Community activities: list, search, type filter, detail, comments, replies, delete, publish. */
public class CommunityJobsTest extends ServerTestBase {

	/** Stands in for the device's gallery: one picture, its file path in the _data column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by the test before the provider is registered; every query returns this one path,
		 * whatever the URI or selection.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "_display_name", "_data" });
			// The row's id 7 matches the last segment of the URI the test hands back from the
			// picker.
			c.addRow(new Object[] { 7, "picked.png", path });
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The provider is read-only here: insert yields no URI, and delete and update change
			// nothing.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Spinners report a selection once, from their layout, as on a device. */
	@Before
	public void realSpinnerSelection() {
		// Set as a JVM system property so it holds for every activity and spinner the test builds.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void fakeSpinnerSelection() {
		// Cleared after each test so the setting does not leak into other test classes run in the
		// same JVM.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** Logs in, taps the main screen's activities tile and waits for the first page. */
	private CA_communityMain openList() {
		Assistant_UhuoMainActivity main = logIn();
		View tile = main.findViewById(R.id.category02);
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// A raw down/up pair rather than performClick, so a touch listener on the tile sees a full
		// tap.
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		CA_communityMain list = open(main, CA_communityMain.class);
		// pageItems fills when the first page reply arrives.
		waitFor(() -> list.pageItems.size() > 0);
		return list;
	}

	private static String name(CA_communityMain list, int i) {
		// pageItems holds plain objects, so each row is cast to CommunityActivite before its name
		// is read.
		return ((CommunityActivite) list.pageItems.get(i)).getA_name();
	}

	/** Taps row i of the list and waits until the detail screen has loaded its comments. */
	private static CA_communityInfo openDetail(CA_communityMain list, int i) {
		ListView rows = list.findViewById(R.id.pm_listview);
		// Position and id are both set to i.
		rows.performItemClick(null, i, i);
		CA_communityInfo info = open(list, CA_communityInfo.class);
		// The detail clears loadingDialog to null once its comments are in, which is the signal to
		// go on.
		waitFor(() -> info.loadingDialog == null);
		return info;
	}

	/** The text of comment row i (or of reply j under it) on the detail screen, null if none. */
	private static String comment(CA_communityInfo info, int i, int reply) {
		// Comment rows are direct children of talkLayout in display order; replies sit in a nested
		// comment_item_list layout inside their comment row.
		View row = info.talkLayout.getChildAt(i);
		// A negative reply index selects the comment itself, so -1 reads the comment's own text.
		if (reply >= 0)
			row = ((LinearLayout) row.findViewById(R.id.comment_item_list)).getChildAt(reply);
		// getChildAt returns null for a missing index, and that is reported as null instead of
		// throwing.
		return row == null ? null : ((TextView) row.findViewById(R.id.mes_repaly_message)).getText().toString();
	}

	private void send(CA_communityInfo info, String text) {
		((EditText) info.findViewById(R.id.tweet_detail_foot_editer)).setText(text);
		// The footer button sends whatever the editor holds, as a comment or, after a reply area
		// was tapped, as a reply.
		info.findViewById(R.id.tweet_detail_foot_pubcomment).performClick();
	}

	/** Scrolls the pull view to its end, then a finger drags it up past its footer and lifts. */
	private static void pullUp(PullToRefreshScrollView pull) {
		// Scrolling by the content's full height puts the view at its bottom, where a pull-up can
		// start.
		pull.getRefreshableView().scrollTo(0, pull.getRefreshableView().getChildAt(0).getHeight());
		long t = SystemClock.uptimeMillis();
		// The finger starts 10 pixels above the bottom edge, in the horizontal middle.
		int x = pull.getWidth() / 2, y = pull.getHeight() - 10;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Thirteen moves of 20 pixels each, d from 20 to 260, take the finger 260 pixels up in
		// total.
		for (int d = 20; d <= 260; d += 20)
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - d, 0));
		// Lifting at the last position releases the pull, which asks for the next page.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 260, 0));
	}

	private List<Row> rows(String table, String field, String value) {
		return server.store.where(table, field, value);
	}

	@Test
	public void browsePagesAndBanner() {
		CA_communityMain list = openList();
		// The first page holds four activities; a fifth exists only on page 2.
		assertEquals(4, list.pageItems.size());
		assertEquals("儿童绘画比赛", name(list, 0));
		// The banner shows the community's three advert pictures instead of the five placeholders.
		waitFor(() -> ((LinearLayout) list.findViewById(R.id.guide_dot_layout)).getChildCount() == 3);
		// Pull-up loads page 2, the fifth activity.
		pullUp(list.pullToRefresh);
		// After the pull, the page-2 item is appended, giving five.
		waitFor(() -> list.pageItems.size() == 5);
		assertEquals("周末羽毛球友谊赛", name(list, 4));
		// The pull view must leave its refreshing state once the page has been handled.
		assertFalse(list.pullToRefresh.isRefreshing());
	}

	@Test
	public void searchFilterByTypeAndLeave() {
		CA_communityMain list = openList();
		list.searchInput.performClick();
		list.searchInput.requestFocus();
		// The focus is also set on the activity's shadow so getCurrentFocus returns the search
		// field, as it would while a user types.
		shadowOf(list).setCurrentFocus(list.searchInput);
		list.searchInput.setText("读书");
		// The IME search action runs the query; one activity matches the keyword.
		list.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.pageItems.size() == 1);
		assertEquals("读书分享会", name(list, 0));

		// The left button leaves the search for the whole list.
		list.findViewById(R.id.left).performClick();
		// Leaving the search restores the whole first page of four.
		waitFor(() -> list.pageItems.size() == 4);

		// Type "亲子活动" (the spinner's third entry, after "全部" and "运动健身").
		Spinner types = list.findViewById(R.id.spinner1);
		types.setSelection(2);
		// Idling the main looper briefly lets the spinner's posted selection callback run before
		// the test waits on the server.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Two activities have that type, in the order the server returns them.
		waitFor(() -> list.pageItems.size() == 2);
		assertEquals("儿童绘画比赛", name(list, 0));
		assertEquals("亲子手工课", name(list, 1));
	}

	@Test
	public void detailShowsCommentsAndReplies() {
		CA_communityMain list = openList();
		// The fifth activity is only reachable after page 2 has loaded, so the pull comes first.
		pullUp(list.pullToRefresh);
		waitFor(() -> list.pageItems.size() == 5);
		CA_communityInfo info = openDetail(list, 4);
		assertEquals("周末羽毛球友谊赛", ((TextView) info.findViewById(R.id.communityinfo_theme)).getText().toString());
		assertEquals("算我一个[1]", comment(info, 0, -1));
		assertEquals("欢迎参加！", comment(info, 0, 0));
		// Viewing it counts a read.
		assertEquals("13", server.store.first("activity", "a_id", "1").str("read_count"));
	}

	@Test
	public void pullUpLoadsMoreComments() {
		// Eleven extra comments for activity 5, which list row 0 opens, each one minute apart so
		// their order is fixed.
		for (int i = 0; i < 11; i++) {
			Row c = new Row();
			c.putAll(Map.of("a_id", "5", "userid", "2", "user_name", "张三", "comment_content", "留言" + i,
					"comment_time", "2026-12-05 10:" + (10 + i) + ":00"));
			server.store.insert("activity_comment", "comment_id", c);
		}
		CA_communityInfo info = openDetail(openList(), 0);
		// Eleven children are ten comments plus the one extra child also seen in the
		// single-comment test; the pull adds the eleventh, the oldest, at index 10.
		assertEquals(11, info.talkLayout.getChildCount());
		pullUp(info.refreshView);
		waitFor(() -> info.talkLayout.getChildCount() == 12);
		assertEquals("留言0", comment(info, 10, -1));
		assertFalse(info.refreshView.isRefreshing());
	}

	@Test
	public void commentInlineAndOnCommentScreen() {
		CA_communityInfo info = openDetail(openList(), 0);
		send(info, "我家孩子报名");
		// The comment reaches the store first; the detail then redraws with it on top.
		waitFor(() -> rows("activity_comment", "a_id", "5").size() == 1);
		// Two children: the new comment plus the extra child talkLayout carries in these tests.
		waitFor(() -> info.talkLayout.getChildCount() == 2);
		assertEquals("我家孩子报名", comment(info, 0, -1));
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

		// The comment screen returns its text, which the detail posts.
		info.findViewById(R.id.communityinfo_comment).performClick();
		// The comment screen only collects text; its right button finishes it with the text as the
		// result.
		CA_comment screen = open(info, CA_comment.class);
		((EditText) screen.findViewById(R.id.comment_mes)).setText("几点开始？");
		screen.findViewById(R.id.right).performClick();
		assertTrue(screen.isFinishing());
		// The result is replayed into the detail by hand; the detail then posts the text, and it
		// shows as the newest row, row 0.
		shadowOf(info).receiveResult(new Intent(info, CA_comment.class),
				shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(() -> rows("activity_comment", "a_id", "5").size() == 2);
		waitFor(() -> info.talkLayout.getChildCount() == 3);
		assertEquals("几点开始？", comment(info, 0, -1));
	}

	@Test
	public void emptyCommentFromCommentScreenFails() {
		CA_communityInfo info = openDetail(openList(), 0);
		info.findViewById(R.id.communityinfo_comment).performClick();
		CA_comment screen = open(info, CA_comment.class);
		// Submitting with nothing typed still returns a result, and the detail's post of the empty
		// text is rejected.
		screen.findViewById(R.id.right).performClick();
		shadowOf(info).receiveResult(new Intent(info, CA_comment.class),
				shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		// The failure shows only as a toast, and no comment row is stored.
		waitFor(() -> "发表失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(rows("activity_comment", "a_id", "5").isEmpty());
	}

	@Test
	public void callTheOrganiser() {
		CA_communityInfo info = openDetail(openList(), 0);
		info.findViewById(R.id.textView_phone).performClick();
		// The dialog's dial option starts an ACTION_CALL intent straight to the organiser's
		// number.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_real_estate).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000003", call.getDataString());
	}

	@Test
	public void authorRepliesThenDeletes() {
		CA_communityMain list = openList();
		// Row 3 is the logged-in user's own activity; on it the phone button's dialog is used for
		// deleting.
		CA_communityInfo info = openDetail(list, 3);
		assertEquals("亲子手工课", info.activity.getA_name());
		// Tapping a comment's reply area switches the footer editor to reply mode, which the hint
		// naming the commenter shows.
		info.talkLayout.getChildAt(0).findViewById(R.id.mes_repaly_layout).performClick();
		assertEquals("回复 王五:", ((EditText) info.findViewById(R.id.tweet_detail_foot_editer)).getHint().toString());
		send(info, "不用带，现场提供");
		// The reply is stored under the comment's id, 2, and then appears as the first reply under
		// row 0.
		waitFor(() -> rows("activity_reply", "comment_id", "2").size() == 1);
		waitFor(() -> "不用带，现场提供".equals(comment(info, 0, 0)));

		info.findViewById(R.id.textView_phone).performClick();
		// Here the dialog's register button deletes the activity: the detail finishes, the list
		// below it finishes too, and a fresh list is started.
		ShadowDialog.getLatestDialog().findViewById(R.id.uhuo_dialog_register).performClick();
		waitFor(info::isFinishing);
		assertNull(server.store.first("activity", "a_id", "2"));
		assertTrue(list.isFinishing());
		assertEquals(CA_communityMain.class.getName(),
				shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void publishWithPhoto() throws Exception {
		// External storage is marked mounted because the picked picture is written under the
		// external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CA_communityMain list = openList();
		list.findViewById(R.id.right).performClick();
		CA_communityPublish form = open(list, CA_communityPublish.class);
		((EditText) form.findViewById(R.id.ca_pubtheme)).setText("小区跳蚤市场");
		form.findViewById(R.id.ca_time_layout).performClick();
		// The time row opens a date picker dialog.
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker's month is zero-based, so 11 is stored as month 12 in the activity's start
		// time.
		date.updateDate(2026, 11, 30);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets anything the dialog posted to the main looper run before the form is read.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) form.findViewById(R.id.ca_pubMes)).setText("闲置物品交换\n欢迎参加");
		((EditText) form.findViewById(R.id.ca_address)).setText("富华花园广场");
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		// Without a photo the form asks for one.
		form.findViewById(R.id.right).performClick();
		// loadingDialog must be gone before the toast is read.
		waitFor(() -> form.loadingDialog == null);
		assertEquals(form.getString(R.string.barter_point1), ShadowToast.getTextOfLatestToast());

		// The user picks a picture from the gallery.
		File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/market.png");
		// Parent folders are created so the PNG can be written.
		picked.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A real 40 by 30 PNG is written so the form can decode it; the width of 40 is checked
			// below.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Gallery.path = picked.getPath();
		// Registered under the media authority so the picked URI resolves, through the _data
		// column, to this file's path.
		ShadowContentResolver.registerProviderInternal("media", new Gallery());
		Uri uri = Uri.parse("content://media/external/images/media/7");
		form.findViewById(R.id.addimg_photo).performClick();
		// Choosing the album entry starts an ACTION_PICK intent, which the test answers with the
		// gallery URI.
		form.photoDialog.findViewById(R.id.textView_album).performClick();
		Intent pick = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(View.VISIBLE, form.findViewById(R.id.img_photo).getVisibility());
		// The decoded bitmap keeps the source width of 40.
		assertEquals(40, form.photo.getWidth());

		form.findViewById(R.id.right).performClick();
		// With every field and a photo present, the form posts to the server and finishes.
		waitFor(form::isFinishing);
		Row a = server.store.first("activity", "a_name", "小区跳蚤市场");
		assertEquals("2026-12-30", a.str("a_startime"));
		// Line breaks in the description are stored as ## separators.
		assertEquals("闲置物品交换##欢迎参加", a.str("a_description"));
		// Spinner position 3 becomes type_id 3.
		assertEquals("3", a.str("type_id"));
		// The contact is never typed on the form; the stored value is the logged-in account's
		// number.
		assertEquals("13800000001", a.str("a_contactor"));
		// pics holds space-separated paths, and one photo gives one entry.
		assertEquals(1, a.str("pics").split(" ").length);
		// The stored path is cut at its /pic/ segment, and the +1 drops the leading slash, to find
		// the uploaded file in the store; the file must not be empty.
		assertTrue(server.store.file(a.str("pics").substring(a.str("pics").indexOf("/pic/") + 1)).length > 0);
		assertTrue(list.isFinishing());
		// Publishing finishes the old list and starts a new one, where the new activity is listed
		// first among four.
		CA_communityMain fresh = open(form, CA_communityMain.class);
		waitFor(() -> fresh.pageItems.size() == 4);
		assertEquals("小区跳蚤市场", name(fresh, 0));
	}

	@Test
	public void publishNeedsEveryField() {
		CA_communityMain list = openList();
		list.findViewById(R.id.right).performClick();
		CA_communityPublish form = open(list, CA_communityPublish.class);
		form.findViewById(R.id.right).performClick();
		// Fields are checked in order, theme first, and each missing one stops the submit with its
		// own toast.
		assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.ca_pubtheme)).setText("小区跳蚤市场");
		form.findViewById(R.id.right).performClick();
		assertEquals("请输入活动时间", ShadowToast.getTextOfLatestToast());
		// Validation fails before any loading dialog is shown, so nothing is sent.
		assertNull(form.loadingDialog);
	}
}
