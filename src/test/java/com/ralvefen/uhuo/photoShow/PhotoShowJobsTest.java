/*
 * Drives the photo report screens under Robolectric: the logged-in user's list of reports with
 * paging and deleting, sending a new report with a camera photo, and the full-screen picture
 * viewer. openList logs in and opens the list, and takePhoto goes on through the camera intent,
 * writes the picture where the intent asks and returns the composer, so sending tests chain
 * openList, takePhoto and then the composer's controls. Failing requests come from pointing
 * AppConfig.serverPorts[5] at a port nobody listens on. Results are checked on the views and on
 * the takeinfo rows in server.store, whose picture URLs are read back to measure the uploaded
 * image.
 */
package com.ralvefen.uhuo.photoShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.bean.photoShow.TakeInfo;
import com.ralvefen.uhuo.ui.tools.HackyViewPager;
import com.ralvefen.uhuo.util.AppConfig;
import com.soltera.controls.imageswitcher.ImageSwitcher;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.junit.Test;
import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The photo show: the list of my reports with paging, deleting one, sending a new one. */
public class PhotoShowJobsTest extends ServerTestBase {

	/** Taps the main screen's photo tile and returns the list once its first load was asked. */
	private PS_Mainlist openList() {
		Assistant_UhuoMainActivity main = logIn();
		View tile = main.findViewById(R.id.category07);
		// A down and an up on the tile make the tap that opens the list.
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		PS_Mainlist list = open(main, PS_Mainlist.class);
		// The list covers the main screen, which stops (and its banner with it).
		new Instrumentation().callActivityOnStop(main);
		// Half a second of main-looper time lets the list send its first load request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return list;
	}

	@Test
	public void listShowsMyReportsPageByPage() {
		// Four reports are seeded for user 2, timed 10:00 to 10:03 and all in state 2; with the
		// user's two existing reports that makes six.
		for (int i = 0; i < 4; i++) {
			Store.Row r = new Store.Row();
			r.put("userid", "2");
			r.put("uname", "张三");
			r.put("t_content", "第" + i + "条");
			r.put("t_time", "2026-12-02 10:0" + i + ":00");
			r.put("t_state", "2");
			server.store.insert("takeinfo", "take_pic_id", r);
		}
		PS_Mainlist list = openList();
		// The first page shows five of the six, and the sixth comes only with page 2.
		waitFor(() -> list.adapter.getCount() == 5);
		ListView lv = list.listView.getRefreshableView();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View first = lv.getChildAt(0);
		// The newest is first: the report seeded last, at 10:03, heads the list, and its time
		// shows without seconds.
		assertEquals("第3条", text(first, R.id.textView_content));
		assertEquals("2026-12-02 10:03", text(first, R.id.textView_time));
		// State 2 shows as being processed, with a leading space.
		assertEquals(" 正在处理", text(first, R.id.textView_state));

		// Scrolling to the end loads page 2, which holds the oldest seed report, and no more.
		lv.setSelection(4);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// 0 is the idle scroll state, and reaching it with the end in sight asks for the next
		// page.
		list.listView.onScrollStateChanged(lv, 0);
		waitFor(() -> list.adapter.getCount() == 6);
		lv.setSelection(5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The last child is the footer, so the last report sits just before it.
		View last = lv.getChildAt(lv.getChildCount() - 2);
		assertEquals("东门路灯坏了", text(last, R.id.textView_content));
		assertEquals(" 已处理", text(last, R.id.textView_state));
		assertEquals("没有更多数据了", ((TextView) lv.getChildAt(lv.getChildCount() - 1)).getText().toString());
	}

	@Test
	public void deleteRemovesTheRowAndTheReport() {
		PS_Mainlist list = openList();
		waitFor(() -> list.adapter.getCount() == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Deleting from the first row removes report 2 both from the server and from the list.
		list.listView.getRefreshableView().getChildAt(0).findViewById(R.id.textView_del).performClick();
		waitFor(() -> list.adapter.getCount() == 1);
		assertNull(server.store.first("takeinfo", "take_pic_id", "2"));
		assertEquals("东门路灯坏了", ((TakeInfo) list.adapter.getItem(0)).getT_content());
	}

	@Test
	public void unreachableServerFailsReloadAndDelete() throws Exception {
		PS_Mainlist list = openList();
		waitFor(() -> list.adapter.getCount() == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Binding port 0 picks a free port, and closing it leaves a port that refuses connections.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		AppConfig.serverPorts[5] = closed.getLocalPort();

		// The pull-down refresh and the delete now both fail with their own toasts and change
		// nothing: the list keeps two rows and the server keeps three.
		pullDown(list.listView);
		waitFor(() -> "请求失败 ！".equals(ShadowToast.getTextOfLatestToast()));
		list.listView.getRefreshableView().getChildAt(0).findViewById(R.id.textView_del).performClick();
		waitFor(() -> "删除操作失败 ！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.adapter.getCount());
		assertEquals(3, server.store.table("takeinfo").size());
	}

	/** The device's media store, which a camera intent asks to scan its file: it gives it back. */
	public static class MediaStore0 extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider ready; the other methods return only null or 0.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Takes a photo from the list's menu, as the camera app would save it; returns the composer. */
	private PS_SendShow takePhoto(PS_Mainlist list) throws Exception {
		// External storage is marked as mounted so that the app can offer the camera a file path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registered under the media store's authority, calls made there reach MediaStore0.
		Robolectric.setupContentProvider(MediaStore0.class, MediaStore.AUTHORITY);
		list.findViewById(R.id.imageButton_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView_photo).performClick();
		Intent camera = shadowOf(list).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The output file's name starts with today's date.
		assertTrue(((Uri) camera.getParcelableExtra("output")).getLastPathSegment()
				.startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
		// A 320×240 picture with its left 100 columns filled is saved at the output path, as a
		// camera app would save it.
		BufferedImage shot = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		shot.getGraphics().fillRect(0, 0, 100, 240);
		ImageIO.write(shot, "jpg", new File(((Uri) camera.getParcelableExtra("output")).getPath()));
		// The result carries no data, so the app must find the photo at the path it chose.
		shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
		return open(list, PS_SendShow.class);
	}

	@Test
	public void sendTurnedPhotoWithText() throws Exception {
		PS_Mainlist list = openList();
		waitFor(() -> list.adapter.getCount() == 2);
		PS_SendShow send = takePhoto(list);
		((EditText) send.findViewById(R.id.editText_content)).setText("  2栋门口井盖松动 ");
		View phoneSwitch = send.findViewById(R.id.switch1);
		// A down and an up on the switch turn it, and the saved row then holds is_phone 2.
		phoneSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		phoneSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		// This button turns the picture a quarter, and the right-hand head text sends the report.
		send.findViewById(R.id.button).performClick();
		send.findViewById(R.id.textView_right).performClick();
		waitFor(send::isFinishing);

		Store.Row r = server.store.first("takeinfo", "t_content", "2栋门口井盖松动");
		assertEquals("2", r.get("userid"));
		assertEquals("2", r.get("is_phone"));
		assertEquals("1", r.get("t_state"));
		// The picture went up at half size, turned a quarter: 120 wide, 160 high.
		BufferedImage up = ImageIO.read(new URL(r.get("pic_url")));
		assertEquals(120, up.getWidth());
		assertEquals(160, up.getHeight());

		// The list started the composer for a result; handing the composer's result back makes the
		// list reload, now with three reports and the new one first.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, shadowOf(send).getResultIntent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		waitFor(() -> list.adapter.getCount() == 3);
		assertEquals("2栋门口井盖松动", ((TakeInfo) list.adapter.getItem(0)).getT_content());
	}

	@Test
	public void sendLargeDetailedPhotoFromTheComposersCamera() throws Exception {
		PS_Mainlist list = openList();
		waitFor(() -> list.adapter.getCount() == 2);
		PS_SendShow send = takePhoto(list);
		send.findViewById(R.id.imageView).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView_photo).performClick();
		Intent camera = shadowOf(send).getNextStartedActivity();
		File file = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		assertTrue(file.getName().startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
		// A detailed 4000x3000 photo: noise, which no JPEG quality makes small.
		BufferedImage shot = new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB);
		// A fixed seed gives the same noise on every run.
		Random random = new Random(1);
		for (int y = 0; y < 3000; y++)
			for (int x = 0; x < 4000; x++)
				shot.setRGB(x, y, random.nextInt());
		ImageIO.write(shot, "jpg", file);
		// The composer's own camera reports back the same way, with no data.
		shadowOf(send).receiveResult(camera, Activity.RESULT_OK, null);
		((EditText) send.findViewById(R.id.editText_content)).setText("楼道堆满杂物");
		send.findViewById(R.id.textView_right).performClick();
		waitFor(send::isFinishing);
		Store.Row r = server.store.first("takeinfo", "t_content", "楼道堆满杂物");
		// The uploaded picture is 2000 wide, half of the 4000.
		assertEquals(2000, ImageIO.read(new URL(r.get("pic_url"))).getWidth());
	}

	@Test
	public void sendNeedsTextAndAServer() throws Exception {
		PS_Mainlist list = openList();
		waitFor(() -> list.adapter.getCount() == 2);
		PS_SendShow send = takePhoto(list);
		// Sending with no text only shows a hint.
		send.findViewById(R.id.textView_right).performClick();
		assertEquals("你可以说点什么 ！", ShadowToast.getTextOfLatestToast());

		// A closed port makes the send fail: the composer stays open, its progress dialog is
		// closed, and the table keeps three rows.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		AppConfig.serverPorts[5] = closed.getLocalPort();
		((EditText) send.findViewById(R.id.editText_content)).setText("路面积水");
		send.findViewById(R.id.textView_right).performClick();
		waitFor(() -> "发送失败 ！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(send.isFinishing());
		assertFalse(send.progressDialog.isShowing());
		assertEquals(3, server.store.table("takeinfo").size());

		// The picture can't be written to the image folder: the send fails as plainly.
		String dir = AppConfig.imageDir;
		// The folder gone does not exist, so writing the picture there fails.
		AppConfig.imageDir = new File(dir, "gone").getPath() + "/";
		// Resetting the toast makes the wait below need a fresh failure toast, not the one left by
		// the last send.
		ShadowToast.reset();
		try {
			send.findViewById(R.id.textView_right).performClick();
			waitFor(() -> "发送失败 ！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// The image folder is set back even if the wait fails, because AppConfig is static and
			// later tests share it.
			AppConfig.imageDir = dir;
		}
		assertFalse(send.progressDialog.isShowing());
	}

	/** A picture of that size in the image cache, where the viewer's callers find them. */
	private static String cached(String name, int w, int h) throws Exception {
		File f = new File(AppConfig.imageDir, name);
		// The cache folder may not exist yet.
		f.getParentFile().mkdirs();
		// A blank JPEG of the given size; only its shape matters to the viewer test.
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f.getPath();
	}

	private static void swipeLeft(View pager) {
		// Event times start now, and five 50-pixel moves 10 ms apart take the finger from x 280 to
		// 30 in 60 ms.
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, 200, 0));
		for (int i = 1; i <= 5; i++)
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 280 - 50 * i, 200, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 30, 200, 0));
	}

	@Test
	public void viewerOpensOnTheTappedPictureSwipesAndTurns() throws Exception {
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(cached("a", 200, 100));
		paths.add(cached("b", 100, 200));
		paths.add(cached("c", 300, 150));
		// index 1 opens the viewer on the second path, the 100×200 picture, and pathes carries the
		// whole list.
		ImageSwitcher viewer = Robolectric.buildActivity(ImageSwitcher.class, new Intent(
				RuntimeEnvironment.getApplication(), ImageSwitcher.class).putExtra("index", 1)
				.putExtra("pathes", paths)).setup().get();
		HackyViewPager pager = (HackyViewPager) viewer.findViewById(R.id.myViewPager1);
		assertEquals(1, pager.getCurrentItem());
		// The test finds each page view by an id equal to its index, so id 1 is the second page.
		Bitmap shown = ((BitmapDrawable) ((ImageView) pager.findViewById(1)).getDrawable()).getBitmap();
		// A portrait bitmap shows that picture b is on screen, not a or c.
		assertTrue(shown.getHeight() > shown.getWidth());

		swipeLeft(pager);
		// One swipe left moves to the third picture.
		assertEquals(2, pager.getCurrentItem());
		viewer.findViewById(R.id.button).performClick();
		// The button turns only the current page a quarter, and page 1 stays at 0.
		assertEquals(90f, pager.findViewById(2).getRotation(), 0f);
		assertEquals(0f, pager.findViewById(1).getRotation(), 0f);
	}
}
