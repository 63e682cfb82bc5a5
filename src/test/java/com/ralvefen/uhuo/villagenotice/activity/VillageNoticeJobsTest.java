/*
 * Drives the village-notice screens end to end against the stub server from ServerTestBase. Each
 * test logs in and opens the notice home through the main screen's tile, then follows it to detail
 * web pages, the announcement and message lists, or the edit-and-delete flow. Results are read
 * from adapters, WebView shadows, toasts and the server store's rows. Returns from a finished
 * activity are replayed into its caller by hand with receiveResult, so the home's result handling
 * runs as it would on a device.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Village notices: the notice home, the full lists, deleting messages, details, property page. */
public class VillageNoticeJobsTest extends ServerTestBase {

	/** Logs in, taps the main screen's notice tile and waits for the notices. */
	private VN_villageNotice_First openHome() {
		Assistant_UhuoMainActivity main = logIn();
		View tile = main.findViewById(R.id.new_message);
		// A raw down/up touch pair is dispatched instead of performClick, so a touch listener on
		// the tile sees a full tap.
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		VN_villageNotice_First home = open(main, VN_villageNotice_First.class);
		// The notices arrive asynchronously; a positive adapter count marks the first server reply
		// as handled.
		waitFor(() -> home.messageAdapter.getCount() > 0);
		return home;
	}

	private static String url(Activity a, int webView) {
		// Reads the last URL handed to the WebView through its Robolectric shadow; nothing is
		// fetched, so this checks which page the screen asked for.
		return shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void homeShowsLatestNoticesAndOpensThem() {
		VN_villageNotice_First home = openHome();
		// The newest three of the owner's four messages, and the newest announcement.
		assertEquals(3, home.messageAdapter.getCount());
		assertEquals("停水通知", text(home, R.id.vn_first_title));
		assertEquals("12月12日上午9点至12点停水", text(home, R.id.vn_first_content));

		((ListView) home.findViewById(R.id.vn_first_lv)).performItemClick(null, 0, 0);
		// Item position 0 is the newest message, and its detail page is addressed by that
		// message's id, 4.
		VN_VillageNotice_Info info = open(home, VN_VillageNotice_Info.class);
		assertEquals("http://127.0.0.1/group_buying/groupbuy/Send_htmlInfo.action?id=4",
				url(info, R.id.notice_info_web));

		// The announcement block opens the same detail screen, but with the publish-info action
		// and the announcement's id, 2.
		home.findViewById(R.id.vn_first_notice).performClick();
		info = open(home, VN_VillageNotice_Info.class);
		assertEquals("http://127.0.0.1/group_buying/groupbuy/Send_htmlPublishInfo.action?id=2",
				url(info, R.id.notice_info_web));

		home.findViewById(R.id.textView_property).performClick();
		// The property link opens its own screen with a separate WebView id.
		VN_villageNotice_Property property = open(home, VN_villageNotice_Property.class);
		assertEquals("http://www.property-site.example/", url(property, R.id.webView));
	}

	@Test
	public void detailShowsErrorAndRetries() {
		VN_villageNotice_First home = openHome();
		home.findViewById(R.id.vn_first_notice).performClick();
		VN_VillageNotice_Info info = open(home, VN_VillageNotice_Info.class);
		WebView web = info.findViewById(R.id.notice_info_web);
		String page = url(info, R.id.notice_info_web);
		// Simulates a failed load by calling the page client's error callback directly with a
		// host-lookup failure code; the screen must then show its error view.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", page);
		assertEquals(View.VISIBLE, info.findViewById(R.id.webView_error).getVisibility());
		// The retry loads the page again, which then shows.
		info.findViewById(R.id.error_image).performClick();
		assertEquals(page, url(info, R.id.notice_info_web));
		// The finish callback is fired by hand because nothing loads in the test; after it, the
		// error view must be gone and the WebView visible again.
		shadowOf(web).getWebViewClient().onPageFinished(web, page);
		assertEquals(View.GONE, info.findViewById(R.id.webView_error).getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void allAnnouncements() {
		VN_villageNotice_First home = openHome();
		home.findViewById(R.id.vn_first_more).performClick();
		// Reached from the announcements' more link, the list screen shows both announcements
		// through allAdapter.
		VN_VillageNotice_main all = open(home, VN_VillageNotice_main.class);
		assertEquals("全部公告", text(all, R.id.head_title));
		assertEquals(2, all.allAdapter.getCount());
		((ListView) all.findViewById(R.id.lv)).performItemClick(null, 1, 1);
		// Row 1 is the older announcement, so its detail id is 1.
		VN_VillageNotice_Info info = open(all, VN_VillageNotice_Info.class);
		assertEquals("http://127.0.0.1/group_buying/groupbuy/Send_htmlPublishInfo.action?id=1",
				url(info, R.id.notice_info_web));
	}

	@Test
	public void homeStillPreviewsThreeMessagesAfterTheFullList() {
		VN_villageNotice_First home = openHome();
		assertEquals(3, home.messageAdapter.getCount());
		home.findViewById(R.id.vn_first_watchMore).performClick();
		VN_VillageNotice_main all = open(home, VN_VillageNotice_main.class);
		// Going back without deleting still produces a result; replaying it into the home must
		// keep the three-message preview rather than swap in all four.
		all.onBackPressed();
		// The intent passed first only stands for the request; the home acts on the full list's
		// result intent.
		shadowOf(home).receiveResult(new Intent(home, VN_VillageNotice_main.class), 0,
				shadowOf(all).getResultIntent());
		assertEquals(3, home.messageAdapter.getCount());
	}

	/** Opens all messages, enters edit mode and checks the first two rows. */
	private VN_VillageNotice_main selectTwo(VN_villageNotice_First home) {
		home.findViewById(R.id.vn_first_watchMore).performClick();
		VN_VillageNotice_main all = open(home, VN_VillageNotice_main.class);
		// The full list shows all four of the logged-in owner's messages, one more than the home
		// preview.
		assertEquals(4, all.msgAdapter.getCount());
		// This button switches the list into edit mode, where item clicks check a row instead of
		// opening it.
		all.findViewById(R.id.button).performClick();
		ListView rows = all.findViewById(R.id.lv);
		rows.performItemClick(null, 0, 0);
		rows.performItemClick(null, 1, 1);
		// The delete button's label counts the checked rows, so two clicks give 2.
		assertEquals("删除选中(2)", ((Button) all.findViewById(R.id.button_del)).getText().toString());
		return all;
	}

	@Test
	public void deleteMessages() {
		VN_villageNotice_First home = openHome();
		VN_VillageNotice_main all = selectTwo(home);
		all.findViewById(R.id.button_del).performClick();
		// Deletion goes through the server; the list drops from four to two rows once the reply is
		// handled.
		waitFor(() -> all.msgAdapter.getCount() == 2);
		// The two newest messages, ids 4 and 3, are removed from the store, leaving two rows for
		// user 2.
		assertNull(server.store.first("msginfo", "info_id", "4"));
		assertNull(server.store.first("msginfo", "info_id", "3"));
		assertEquals(2, server.store.where("msginfo", "userid", "2").size());

		// Back hands the remaining messages to the notice home.
		all.onBackPressed();
		assertTrue(all.isFinishing());
		// The request intent is taken from the home's shadow so the result matches the request the
		// home actually made.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
				shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
		assertEquals(2, home.messageAdapter.getCount());
	}

	@Test
	public void deleteOfMessagesGoneFails() {
		VN_villageNotice_First home = openHome();
		VN_VillageNotice_main all = selectTwo(home);
		// Meanwhile the messages were removed on the server.
		server.store.table("msginfo").removeIf(m -> m.str("userid").equals("2"));
		all.findViewById(R.id.button_del).performClick();
		waitFor(() -> "操作失败 !".equals(ShadowToast.getTextOfLatestToast()));
		// On failure the list keeps all four rows.
		assertEquals(4, all.msgAdapter.getCount());
	}
}
