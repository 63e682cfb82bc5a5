/*
 * Runs the barter-share screens in Robolectric against the stub server from ServerTestBase, and
 * checks both what the views show and the rows in server.store. Helpers open the barter screen
 * from the main activity's tile, wait for a tab's adapter to fill, find grid cells by their title
 * text and open a post's detail page. Because replies arrive asynchronously, every helper and test
 * waits on a condition before it reads views. Some tests add rows to the store before the screen
 * opens, so the first page already includes them. Toasts are read through toast(), and
 * ShadowToast.reset() is called wherever the same text could show twice.
 */
package com.ralvefen.uhuo.bartershare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.activity.Assistant_login;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.photoShow.PhotoShowJobsTest;
import com.soltera.controls.imageswitcher.ImageSwitcher;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store.Row;

/** Barter share as a user runs it: its four tabs, a post's page, publishing and editing. */
public class BarterJobsTest extends ServerTestBase {

	/**
	 * Content text of the two seeded posts, used to find their grid cells and to match store rows;
	 * the first tab lists COOKER before BIKE.
	 */
	static final String BIKE = "九成新儿童自行车，换一套儿童绘本";
	static final String COOKER = "闲置电饭煲一个，可换厨房用品";

	/** The main screen's barter tile. */
	static BS_bartershare_main openBarter(Activity main) {
		// Tapping category03 starts the barter screen; open then returns the BS_bartershare_main
		// instance that the tap launched from main.
		tap(main.findViewById(R.id.category03));
		return open(main, BS_bartershare_main.class);
	}

	/** As the seed owner 张三. */
	static BS_bartershare_main openBarter() {
		// logIn() comes from ServerTestBase and returns the main activity after the seed owner has
		// logged in.
		return openBarter(logIn());
	}

	/**
	 * Appends '|' after every issue, so two issues give "A|B|" and an empty list gives "". The
	 * list is raw, so each item is cast to Issue.
	 */
	static String contents(List issues) {
		StringBuilder sb = new StringBuilder();
		for (Object i : issues)
			sb.append(((Issue) i).getThing_content()).append('|');
		return sb.toString();
	}

	/**
	 * Clicks the tab-th radio child of the title group; the tests then read bs.fragments.get(tab),
	 * so index 0 to 3 is expected to follow the fragment order.
	 */
	static void showTab(BS_bartershare_main bs, int tab) {
		((RadioGroup) bs.findViewById(R.id.title_text_content)).getChildAt(tab).performClick();
	}

	/** The first tab, once its first page came. */
	static GridView allTab(BS_bartershare_main bs) {
		// Unlike the later tabs, the first tab's adapter is read without a null check, because the
		// first tab is built with the screen; the wait covers only its first page.
		AllPublishFragment all = (AllPublishFragment) bs.fragments.get(0);
		waitFor(() -> all.adapter.getCount() > 0);
		return (GridView) all.rootView.findViewById(R.id.gridView1);
	}

	/** The grid cell showing the post with that content, once laid out. */
	static View cell(GridView grid, String content) {
		// The GridView adds child views only after the adapter changes and a layout pass, so the
		// wait polls find; find runs again afterwards because the lambda cannot hand back the
		// view.
		waitFor(() -> find(grid, content) != null);
		return find(grid, content);
	}

	/**
	 * Scans only the children that are laid out, so a post that has scrolled out of the grid
	 * returns null.
	 */
	static View find(GridView grid, String content) {
		for (int i = 0; i < grid.getChildCount(); i++)
			if (((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(content))
				return grid.getChildAt(i);
		return null;
	}

	/** Opens the page of the post with that content from the grid, as a tap does. */
	static BS_bartershare_info openPost(BS_bartershare_main bs, String content) {
		GridView grid = allTab(bs);
		View c = cell(grid, content);
		// The child index is passed as the item position; the two match only while the grid is
		// unscrolled and its first visible item is 0.
		grid.performItemClick(c, grid.indexOfChild(c), 0);
		BS_bartershare_info info = open(bs, BS_bartershare_info.class);
		// The page fetches the post's details after it starts, so issueDetail stays null until the
		// reply is handled.
		waitFor(() -> info.issueDetail != null);
		return info;
	}

	/**
	 * Each child of talkLayout is one comment or reply row, in display order, and the text is read
	 * from its mes_repaly_message view.
	 */
	static String message(BS_bartershare_info info, int row) {
		return ((TextView) info.talkLayout.getChildAt(row).findViewById(R.id.mes_repaly_message))
				.getText().toString();
	}

	@Test
	public void browsesTheCommunitysPostsAndOpensOne() {
		BS_bartershare_main bs = openBarter();
		GridView grid = allTab(bs);
		assertEquals(COOKER + "|" + BIKE + "|",
				contents(((AllPublishFragment) bs.fragments.get(0)).adapter.getIssues()));
		View bike = cell(grid, BIKE);
		// The seed gives the bike post a count of 1 in each of its two counter views.
		assertEquals("1", ((TextView) bike.findViewById(R.id.btn1)).getText().toString());
		assertEquals("1", ((TextView) bike.findViewById(R.id.btn2)).getText().toString());
		assertEquals(View.VISIBLE, cell(grid, COOKER).findViewById(R.id.iv_money).getVisibility());

		BS_bartershare_info info = openPost(bs, BIKE);
		assertEquals("1", info.thingId);
		assertEquals("王五", ((TextView) info.findViewById(R.id.barter_info_name)).getText().toString());
		assertEquals(BIKE, ((TextView) info.findViewById(R.id.bs_info_good_message)).getText().toString());
		// Two children here, matching the two picture paths that the picture viewer receives in
		// callsTheIssuerAndViewsThePictures.
		assertEquals(2, ((LinearLayout) info.findViewById(R.id.pm_other_linear)).getChildCount());
		// the comment, then the issuer's reply under it
		assertEquals(2, info.talkLayout.getChildCount());
		assertEquals("请问自行车适合几岁的孩子？", message(info, 0));
		assertEquals("五到八岁都可以[1]", message(info, 1));
		// The logged-in user is not this post's issuer, so calling is offered and deleting is
		// hidden; for the user's own post in issuerRepliesToACommentAndDeletesThePost, delete is
		// visible.
		assertEquals(View.VISIBLE, info.findViewById(R.id.textView_phone).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.textView_del).getVisibility());
	}

	@Test
	public void searchesPostsAndBackShowsAllAgain() {
		BS_bartershare_main bs = openBarter();
		allTab(bs);
		AllPublishFragment all = (AllPublishFragment) bs.fragments.get(0);
		// The field is clicked first, as a user would focus it, before any search action is sent.
		all.searchInput.performClick();
		// a blank search asks nothing
		all.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The page state stays at 1 after a blank search; in the other tabs, a completed search
		// sets the state to 2.
		assertEquals(1, all.getPageBean().getState());
		all.searchInput.setText("自行车");
		all.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> all.adapter.getCount() == 1);
		assertEquals(BIKE + "|", contents(all.adapter.getIssues()));

		// While a search is shown, back restores the full list of 2 posts instead of finishing the
		// activity.
		bs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> all.adapter.getCount() == 2);
		assertFalse(bs.isFinishing());
	}

	@Test
	public void collectsAPostOnce() {
		BS_bartershare_main bs = openBarter();
		View collect = cell(allTab(bs), COOKER).findViewById(R.id.btn2);
		collect.performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		assertNotNull(server.store.first("thing_collect", "issue_thing_id", "2"));
		// The toast is cleared so that the next wait cannot match the success toast from the first
		// tap.
		ShadowToast.reset();
		collect.performClick();
		waitFor(() -> "收藏失败".equals(toast()));
		// The second collect is refused by the server, so the store still holds exactly one row
		// for post 2.
		assertEquals(1, server.store.where("thing_collect", "issue_thing_id", "2").size());
	}

	@Test
	public void guestIsAskedToLogInToCollect() {
		// Only the flag extra is passed. login_look_front then enters the app without credentials,
		// so the user browses as a guest.
		Assistant_login login = Robolectric.buildActivity(Assistant_login.class,
				new Intent().putExtra("flag", true)).setup().get();
		login.findViewById(R.id.login_look_front).performClick();
		BS_bartershare_main bs = openBarter(open(login, Assistant_UhuoMainActivity.class));
		cell(allTab(bs), COOKER).findViewById(R.id.btn2).performClick();
		// The guest gets the app's dialog (the one with uhuo_dialog_title) instead of a collect
		// request, which the absent store row below confirms.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.uhuo_dialog_title));
		assertNull(server.store.first("thing_collect", "issue_thing_id", "2"));
	}

	@Test
	public void myPostsAreEditedAndClosed() {
		BS_bartershare_main bs = openBarter();
		allTab(bs);
		showTab(bs, 1);
		MyPublishFragment mine = (MyPublishFragment) bs.fragments.get(1);
		// The tab's adapter stays null until its first load, so the wait checks for null before it
		// counts.
		waitFor(() -> mine.adapter != null && mine.adapter.getCount() == 1);
		// my own posts are searched apart from the others'
		mine.searchEdit.setText("自行车");
		mine.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The my-posts search reports through the activity's PageBean, not the fragment's: state 2
		// with one page, and no match, because the bike post belongs to someone else.
		waitFor(() -> bs.getPageBean().getState() == 2 && bs.getPageBean().getPageCount() == 1);
		assertEquals(0, mine.adapter.getCount());
		// The title's left button leaves the search and brings back the one own post, without
		// finishing the screen.
		bs.findViewById(R.id.left).performClick();
		waitFor(() -> mine.adapter.getCount() == 1);
		assertFalse(bs.isFinishing());
		View row = cell((GridView) mine.rootView.findViewById(R.id.gridView1), COOKER);
		// iv_check is visible on the user's own posts in this tab.
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_check).getVisibility());

		// btn3 opens the publish screen in edit mode, filled with the post's current content.
		row.findViewById(R.id.btn3).performClick();
		BS_bartershare_publish edit = open(bs, BS_bartershare_publish.class);
		EditText content = (EditText) edit.findViewById(R.id.bs_publish_content);
		assertEquals(COOKER, content.getText().toString());
		content.setText("闲置电饭煲一个，换一口炒锅");
		// bs_publish_free_yes is what sets is_free to "1" on the saved row.
		edit.findViewById(R.id.bs_publish_free_yes).performClick();
		// The publish screen finishes only after the save reply, so waiting for finishing means
		// the store is already updated.
		edit.findViewById(R.id.right).performClick();
		waitFor(edit::isFinishing);
		Row t = server.store.first("thing", "issue_thing_id", "2");
		assertEquals("闲置电饭煲一个，换一口炒锅", t.get("thing_content"));
		assertEquals("1", t.get("is_free"));
		// The edit leaves the post's single picture row in place.
		assertEquals(1, server.store.where("thing_pic", "issue_thing_id", "2").size());

		// The cell view found before the edit is used again; btn4 closes the post, which drops it
		// from the adapter and sets closed to "1".
		row.findViewById(R.id.btn4).performClick();
		waitFor(() -> "关帖成功".equals(toast()));
		assertEquals(0, mine.adapter.getCount());
		assertEquals("1", t.get("closed"));
	}

	@Test
	public void twoPostsClosedBeforeEitherReplyAreBothClosed() {
		// A second post with the same owner is made by copying the cooker row, giving it new
		// content and removing its issue_thing_id, the key column passed to insert.
		Row second = new Row();
		second.putAll(server.store.first("thing", "issue_thing_id", "2"));
		second.remove("issue_thing_id");
		second.put("thing_content", "旧书架一个");
		server.store.insert("thing", "issue_thing_id", second);
		BS_bartershare_main bs = openBarter();
		allTab(bs);
		showTab(bs, 1);
		MyPublishFragment mine = (MyPublishFragment) bs.fragments.get(1);
		waitFor(() -> mine.adapter != null && mine.adapter.getCount() == 2);
		GridView grid = (GridView) mine.rootView.findViewById(R.id.gridView1);
		// Both close taps go out before either reply arrives, so each reply must remove its own
		// post; both must end closed in the store and gone from the list.
		cell(grid, COOKER).findViewById(R.id.btn4).performClick();
		cell(grid, "旧书架一个").findViewById(R.id.btn4).performClick();
		waitFor(() -> server.store.where("thing", "closed", "1").size() == 2);
		waitFor(() -> mine.adapter.getCount() == 0);
	}

	@Test
	public void collectedPostsAreListedAndSearched() {
		BS_bartershare_main bs = openBarter();
		allTab(bs);
		// Tab 2 lists collected posts; the seed's single collection is the bike post.
		showTab(bs, 2);
		CollectFragment collected = (CollectFragment) bs.fragments.get(2);
		waitFor(() -> collected.adapter != null && collected.adapter.getCount() == 1);
		assertEquals(BIKE + "|", contents(collected.adapter.getIssues()));
		// The search text matches only the cooker post, which is not collected, so the activity's
		// PageBean reports a finished search with zero results.
		collected.searchInput.setText("电饭煲");
		collected.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> bs.getPageBean().getState() == 2 && bs.getPageBean().getPageCount() == 1);
		assertEquals(0, collected.adapter.getCount());
	}

	@Test
	public void myResponsesShowTheIssuersReplies() {
		BS_bartershare_main bs = openBarter();
		allTab(bs);
		// Tab 3 lists the posts the user has responded to.
		showTab(bs, 3);
		MyResponseFragment responses = (MyResponseFragment) bs.fragments.get(3);
		waitFor(() -> responses.adapter != null && responses.adapter.getCount() == 1);
		assertEquals(BIKE + "|", contents(responses.issues));
		// One unread issuer reply is counted, matching the single reply seeded under the user's
		// comment.
		assertEquals("1", ((Issue) responses.issues.get(0)).getReply_unread_count());
	}

	@Test
	public void commentsOnAPost() throws Exception {
		BS_bartershare_info info = openPost(openBarter(), BIKE);
		// a blank comment is not sent
		info.commentEditor.setText("  ");
		info.findViewById(R.id.tweet_detail_foot_pubcomment).performClick();
		info.commentEditor.setText("周末可以来看车吗？");
		info.findViewById(R.id.tweet_detail_foot_pubcomment).performClick();
		// The new comment goes to the top, above the seeded comment and its reply, so the layout
		// now holds 3 rows.
		waitFor(() -> "发布成功".equals(toast()) && info.talkLayout.getChildCount() == 3);
		assertEquals("周末可以来看车吗？", message(info, 0));
		// Two rows now exist for post 1: the seeded comment plus this one.
		assertEquals(2, server.store.where("thing_response", "issue_thing_id", "1").size());
		assertEquals("", info.commentEditor.getText().toString());

		// Binding port 0 gets a free port, and closing the socket leaves nothing listening on it.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		// With AppConfig.serverPorts[3] pointed at the closed port, the next send cannot connect,
		// and the failure toast confirms it.
		AppConfig.serverPorts[3] = closed.getLocalPort();
		info.commentEditor.setText("还在吗？");
		info.findViewById(R.id.tweet_detail_foot_pubcomment).performClick();
		waitFor(() -> ShadowToast.showedToast("发布失敗"));
	}

	/** A finger drags the view up from its bottom and lets go. */
	static void pullUp(View v) {
		// Every event shares the down time t. The moves run from y 270 to 0 in steps of 10, with
		// the event time at t+280-y: the first move is y 270 at t+10 and the last is y 0 at t+280.
		// The up event comes at t+300.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 280, 0));
		for (int y = 270; y >= 0; y -= 10)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 280 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 0, 0));
	}

	@Test
	public void pullingUpLoadsTheNextPageOfComments() {
		// Ten newer comments on post 1 push the seeded comment off the first page, which holds 10
		// rows. Each time string uses the single digit i, so this format only works for i below
		// 10.
		for (int i = 0; i < 10; i++) {
			Row c = new Row();
			c.put("issue_thing_id", "1");
			c.put("response_id", "3");
			c.put("response_uname", "李四");
			c.put("context", "留言" + i);
			c.put("response_time", "2026-12-03 10:0" + i + ":00");
			server.store.insert("thing_response", "info_id", c);
		}
		BS_bartershare_info info = openPost(openBarter(), BIKE);
		assertEquals(10, info.talkLayout.getChildCount());
		// scrolled to the end of the comments, then pulled up
		ScrollView comments = info.refreshView.getRefreshableView();
		// The scroll view is moved to its bottom first, so the upward pull is read as a request
		// for more comments rather than as a scroll.
		comments.scrollTo(0, comments.getChildAt(0).getHeight());
		pullUp(info.refreshView);
		// Advances the main looper by 2000 ms so that delayed tasks posted by the pull and its
		// refresh can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// the oldest comment, with the issuer's reply, comes on page 2
		waitFor(() -> info.talkLayout.getChildCount() == 12);
		assertEquals("请问自行车适合几岁的孩子？", message(info, 10));
	}

	@Test
	public void issuerRepliesToACommentAndDeletesThePost() {
		// A comment from another user on the cooker post, which the logged-in user issued.
		Row c = new Row();
		c.put("issue_thing_id", "2");
		c.put("response_id", "4");
		c.put("response_uname", "王五");
		c.put("context", "电饭煲是几升的？");
		c.put("response_time", "2026-12-05 10:00:00");
		server.store.insert("thing_response", "info_id", c);
		BS_bartershare_info info = openPost(openBarter(), COOKER);
		assertEquals(View.VISIBLE, info.findViewById(R.id.textView_del).getVisibility());

		// Tapping a comment row switches the editor to reply mode, and the hint shows the reply
		// label.
		info.talkLayout.getChildAt(0).performClick();
		assertEquals("回复", info.commentHint.getText().toString());
		info.commentEditor.setText("三升的");
		info.findViewById(R.id.tweet_detail_foot_pubcomment).performClick();
		waitFor(() -> info.talkLayout.getChildCount() == 2);
		assertEquals("三升的", message(info, 1));
		// The reply row is linked through respon_id to the comment's info_id, which insert filled
		// on c.
		assertEquals("三升的", server.store.first("thing_reply", "respon_id", c.get("info_id")).get("rep_content"));

		info.findViewById(R.id.textView_del).performClick();
		// uhuo_dialog_register is the confirm button of the delete dialog. Deleting finishes the
		// page and marks the post closed instead of removing its row.
		ShadowDialog.getLatestDialog().findViewById(R.id.uhuo_dialog_register).performClick();
		waitFor(() -> "删除成功".equals(toast()));
		assertTrue(info.isFinishing());
		assertEquals("1", server.store.first("thing", "issue_thing_id", "2").get("closed"));
	}

	@Test
	public void callsTheIssuerAndViewsThePictures() {
		BS_bartershare_info info = openPost(openBarter(), BIKE);
		info.findViewById(R.id.textView_phone).performClick();
		// Picking dialing_real_estate in the dialog starts an ACTION_CALL intent with the issuer's
		// number as a tel: URI.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_real_estate).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000003", call.getDataString());

		((LinearLayout) info.findViewById(R.id.pm_other_linear)).getChildAt(1)
				.findViewById(R.id.title_reLayout).performClick();
		// Tapping the second picture opens ImageSwitcher at index 1, with both picture paths.
		Intent show = shadowOf(info).getNextStartedActivity();
		assertEquals(ImageSwitcher.class.getName(), show.getComponent().getClassName());
		assertEquals(1, show.getIntExtra("index", -1));
		assertEquals(2, show.getStringArrayListExtra("pathes").size());
	}

	/** Takes a photo on the publish screen, as the camera app would save it. */
	static void takePhoto(BS_bartershare_publish publish) throws Exception {
		// External storage is marked mounted, and a MediaStore provider is registered, so the
		// camera option can prepare its output file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(PhotoShowJobsTest.MediaStore0.class, MediaStore.AUTHORITY);
		publish.findViewById(R.id.bs_publish_addphoto).performClick();
		publish.photoDialog.findViewById(R.id.textView_photo).performClick();
		// The started camera intent carries the output Uri. A 200x150 JPEG with an 80-pixel filled
		// band is written to that path, as a camera app would.
		Intent camera = shadowOf(publish).getNextStartedActivity();
		BufferedImage shot = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
		shot.getGraphics().fillRect(0, 0, 80, 150);
		ImageIO.write(shot, "jpg", new File(((Uri) camera.getParcelableExtra("output")).getPath()));
		// RESULT_OK comes with null data, because the photo is read from the output file and not
		// from the result intent.
		shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
	}

	@Test
	public void publishesAThingWithPhotos() throws Exception {
		BS_bartershare_main bs = openBarter();
		allTab(bs);
		bs.findViewById(R.id.right).performClick();
		BS_bartershare_publish publish = open(bs, BS_bartershare_publish.class);
		EditText content = (EditText) publish.findViewById(R.id.bs_publish_content);
		// An empty description is refused with a toast before anything is sent.
		publish.findViewById(R.id.right).performClick();
		assertEquals("请输入物品描述", toast());
		content.setText("旧书架一个，换几本小说");
		// The description alone is still refused, with the barter_point1 message.
		publish.findViewById(R.id.right).performClick();
		assertEquals(publish.getString(R.string.barter_point1), toast());

		takePhoto(publish);
		takePhoto(publish);
		LinearLayout photos = (LinearLayout) publish.findViewById(R.id.bs_publish_photos);
		assertEquals(2, photos.getChildCount());
		// the second photo is looked at and deleted
		photos.getChildAt(1).performClick();
		Intent preview = shadowOf(publish).getNextStartedActivityForResult().intent;
		// The preview request is run by hand. Deleting there and confirming finishes Bigimage, and
		// its result intent goes back with result code 3, leaving one photo.
		Bigimage big = Robolectric.buildActivity(Bigimage.class, preview).setup().get();
		big.findViewById(R.id.bs_bigimage_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(big::isFinishing);
		shadowOf(publish).receiveResult(preview, 3, shadowOf(big).getResultIntent());
		assertEquals(1, photos.getChildCount());
		assertEquals(1, publish.pictures.size());

		((CheckBox) publish.findViewById(R.id.bs_publish_showphone)).setChecked(true);
		publish.findViewById(R.id.right).performClick();
		waitFor(publish::isFinishing);
		assertEquals(publish.getString(R.string.barter_point3), toast());
		Row t = server.store.first("thing", "thing_content", "旧书架一个，换几本小说");
		// userid and communityid come from the logged-in user's seed data.
		assertEquals("2", t.get("userid"));
		assertEquals("3001", t.get("communityid"));
		assertEquals("2", t.get("issuer_phone_state"));
		assertEquals("13800000001", t.get("issuer_phone"));
		assertEquals(1, server.store.where("thing_pic", "issue_thing_id", t.get("issue_thing_id")).size());

		// After publishing, the barter screen is started again, and the new post heads the first
		// tab.
		BS_bartershare_main again = open(publish, BS_bartershare_main.class);
		allTab(again);
		assertEquals("旧书架一个，换几本小说",
				((Issue) ((AllPublishFragment) again.fragments.get(0)).adapter.getIssues().get(0)).getThing_content());
	}
}
