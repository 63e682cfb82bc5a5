/*
 * Tests the door QR screen, visitor invitations, the lock-screen code, user feedback and the decor
 * detail by driving activities under Robolectric and checking the test server's doorcode and
 * suggestion tables. Door tests first give user 2 an access date with grantIndate, then log in and
 * tap the door tile; without that date a dialog appears and nothing starts. Each server-made code
 * is compared with the qrCodeText or qrContent field the activity keeps. Countdowns are checked by
 * advancing the main looper's clock.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assiment_mySet;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.util.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The door QR code, the visitor's invitation, the lock screen's code, feedback, the decor detail. */
public class DoorFeedbackJobsTest extends ServerTestBase {

	private List<Store.Row> codes() {
		// Rows come back in insertion order, so index 0 is the first code made and the last index
		// the newest.
		return server.store.table("doorcode");
	}

	/** The owner of the seed, with door access, logs in and taps the door tile. */
	private PM_HomeDecorActivity openDoor(Assistant_UhuoMainActivity main) {
		// The door tile opens the door screen only when the user has access; the tests without
		// access check for a dialog instead.
		tap(main.findViewById(R.id.category04));
		return open(main, PM_HomeDecorActivity.class);
	}

	@Test
	public void doorScreenShowsANewCodeAndEnlargesIt() {
		// grantIndate gives user 2 door access until the date given; passing "0" withdraws it, as
		// in the refused-request test.
		server.store.grantIndate("2", "2099-12-31");
		PM_HomeDecorActivity door = openDoor(logIn());
		waitFor(() -> door.qrCodeText != null);
		Store.Row made = codes().get(0);
		assertEquals(made.get("code"), door.qrCodeText);
		// The code made on opening is a resident code (is_visitor "2") for community 3001.
		assertEquals("2", made.get("is_visitor"));
		assertEquals("3001", made.get("communityid"));
		assertNotNull(((ImageView) door.findViewById(R.id.imageView)).getDrawable());
		// Advancing the main looper 65 seconds runs the countdown's ticks. The label must then
		// show the remaining time expected after that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		assertEquals("剩余 3 分 54秒", text(door, R.id.textView_time));

		// Tapping the code opens it enlarged in a dialog, and the left control then finishes the
		// screen.
		door.findViewById(R.id.imageView).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		door.findViewById(R.id.left).performClick();
		assertTrue(door.isFinishing());
	}

	@Test
	public void withoutDoorAccessTheTileAsksForIt() {
		Assistant_UhuoMainActivity main = logIn();
		tap(main.findViewById(R.id.category04));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("该功能需要到物业小区处申请开通", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.uhuo_dialog_center_txt)).getText().toString());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** Access withdrawn after login: the server refuses, and the code kept on leaving shows again. */
	@Test
	public void refusedRequestShowsTheKeptCode() {
		server.store.grantIndate("2", "2099-12-31");
		Assistant_UhuoMainActivity main = logIn();
		PM_HomeDecorActivity door = openDoor(main);
		waitFor(() -> door.qrCodeText != null);
		String kept = door.qrCodeText;
		door.findViewById(R.id.left).performClick();
		// Destroying the first screen by hand runs its onDestroy before the second screen opens.
		new Instrumentation().callActivityOnDestroy(door);

		// With access withdrawn, the second screen's request is refused. It shows the code from
		// the first screen, and the table still holds only that one code.
		server.store.grantIndate("2", "0");
		PM_HomeDecorActivity again = openDoor(main);
		waitFor(() -> "请求失败 ！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(kept, again.qrCodeText);
		assertEquals(1, codes().size());
	}

	@Test
	public void visitorInvitationIsMadeSavedAndShared() {
		server.store.grantIndate("2", "2099-12-31");
		PM_HomeDecorActivity door = openDoor(logIn());
		door.findViewById(R.id.textView_to).performClick();
		PM_InviteCode invite = open(door, PM_InviteCode.class);

		// Neither the purpose nor the name given: each is asked for in turn.
		invite.findViewById(R.id.textView_to).performClick();
		assertEquals("请选择来访目的 !", ShadowToast.getTextOfLatestToast());
		// Item 2 of the purpose popup is stored as v_goal "2" in the code row checked below.
		invite.findViewById(R.id.textView4).performClick();
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listView)).performItemClick(null, 2, 2);
		assertEquals("家宴", text(invite, R.id.textView4));
		invite.findViewById(R.id.textView_to).performClick();
		assertEquals("请输入来访者姓名 !", ShadowToast.getTextOfLatestToast());

		((EditText) invite.findViewById(R.id.editText_name)).setText("王五");
		invite.findViewById(R.id.textView_to).performClick();
		// Once the server has made the invitation, qrContent equals the newest doorcode row's
		// code. That row is marked as a visitor code (is_visitor "1") and carries the name and
		// purpose entered.
		waitFor(() -> invite.qrContent != null);
		Store.Row made = codes().get(codes().size() - 1);
		assertEquals(made.get("code"), invite.qrContent);
		assertEquals("1", made.get("is_visitor"));
		assertEquals("王五", made.get("v_name"));
		assertEquals("2", made.get("v_goal"));
		assertEquals(View.VISIBLE, invite.findViewById(R.id.linearLayout1).getVisibility());
		assertEquals(View.GONE, invite.findViewById(R.id.linearLayout2).getVisibility());

		File dir = new File(AppConfig.imageDir);
		dir.mkdirs(); // as the launcher makes it at the app's first start
		// The directory is listed before saving so the new file can be found by difference. Its
		// name must start with today's date in yyyyMMdd form and end in .png.
		List<File> before = Arrays.asList(dir.listFiles());
		invite.findViewById(R.id.textView_save).performClick();
		assertEquals("邀请二维码已保存 !", ShadowToast.getTextOfLatestToast());
		File saved = null;
		for (File f : dir.listFiles())
			if (!before.contains(f))
				saved = f;
		assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
		assertTrue(saved.getName().startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));

		// No WeChat on this phone.
		invite.findViewById(R.id.imageButton_wechat).performClick();
		// Idles the main looper so the posted toast is shown before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("手机没有安装微信客户端", ShadowToast.getTextOfLatestToast());
		invite.findViewById(R.id.left).performClick();
		assertTrue(invite.isFinishing());
	}

	@Test
	public void lockScreenShowsACodeAndRenewsItWhenItRunsOut() {
		server.store.grantIndate("2", "2099-12-31");
		logIn();
		// Opened by LockScreenReceiver when the screen wakes while locked (ServiceJobsTest).
		PM_HomeLockScreenQRCode lock = Robolectric.buildActivity(PM_HomeLockScreenQRCode.class,
				new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
		waitFor(() -> lock.qrCodeText != null);
		String first = lock.qrCodeText;
		assertEquals(first, codes().get(0).get("code"));

		// After five minutes the label asks for a tap. The tap makes a second doorcode row, and
		// qrCodeText changes to that new code.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertEquals("单击重新获取", text(lock, R.id.home_QR_time));
		lock.findViewById(R.id.home_QR_time).performClick();
		waitFor(() -> !first.equals(lock.qrCodeText));
		assertEquals(lock.qrCodeText, codes().get(1).get("code"));
		lock.findViewById(R.id.QR_close).performClick();
		assertTrue(lock.isFinishing());
	}

	private UserFeedbackActivity openFeedback() {
		Assistant_UhuoMainActivity main = logIn();
		tap(main.findViewById(R.id.login_head_pic));
		Assiment_mySet my = open(main, Assiment_mySet.class);
		my.findViewById(R.id.myset_myposlayout).performClick();
		return open(my, UserFeedbackActivity.class);
	}

	@Test
	public void feedbackIsSentAndKept() {
		UserFeedbackActivity feedback = openFeedback();
		// The contact field is prefilled with the logged-in user's phone number.
		assertEquals("13800000001", text(feedback, R.id.feedback_contact_way));
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("电梯经常停运");
		// The counter label follows the text. With these six characters it reads 294.
		assertEquals("294", text(feedback, R.id.feedback_dialog_num));
		feedback.findViewById(R.id.feedback_send).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
		// The stored content joins the contact and the text, starting with the contact part and
		// ending with the content part.
		Store.Row kept = server.store.table("suggestion").get(0);
		assertEquals("2", kept.get("userid"));
		assertEquals("3001", kept.get("community_id"));
		assertTrue(kept.get("content").startsWith("联系方式:13800000001;"));
		assertTrue(kept.get("content").endsWith("内容:电梯经常停运"));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		UserFeedbackActivity feedback = openFeedback();
		// Sending empty content shows the failure toast and stores no suggestion.
		feedback.findViewById(R.id.feedback_send).performClick();
		waitFor(() -> "反馈失败请重试!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.store.table("suggestion").isEmpty());
		feedback.findViewById(R.id.left).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void decorDetailShowsTheMessageItIsGiven() {
		PublishMessage m = new PublishMessage();
		m.setP_name("富华花园样板间");
		m.setP_time("2026-12-01");
		m.setP_content("简约风格##三室两厅");
		PM_HomeDecorInfo info = Robolectric.buildActivity(PM_HomeDecorInfo.class,
				new Intent().putExtra("publishmessage", m)).setup().get();
		assertEquals("富华花园样板间", text(info, R.id.decorinfo__name));
		assertEquals("2026-12-01", text(info, R.id.decorinfo_time));
		// The "##" separator in the message content is shown as a line break in the detail text.
		assertEquals("简约风格\n三室两厅", text(info, R.id.decorinfo_mes));
		info.findViewById(R.id.left).performClick();
		assertTrue(info.isFinishing());
	}
}
