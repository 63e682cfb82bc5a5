package com.ralvefen.uhuo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assiment_mySet;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.activity.Assistant_login;
import com.ralvefen.uhuo.messagepublish.activity.PM_HomeLockScreenQRCode;
import com.ralvefen.uhuo.service.uhoService.UhoPollHandler;
import com.ralvefen.uhuo.service.uhoService.UhoService;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_First;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import stubserver.Store;

/** The new-message service and its poll, the floating bubble and its menu, the lock screen's QR code. */
public class ServiceJobsTest extends ServerTestBase {

	private ServiceController<FloatWindowService> bubble;

	@After
	public void stopBubble() {
		// Its timer thread would outlive the test.
		if (bubble != null)
			bubble.destroy();
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The system runs the service that the app's next started intent resolves to, which must be type. */
	private static <T extends Service> ServiceController<T> runStarted(Class<T> type) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(app()).getNextStartedService()) != null);
		assertEquals(type.getName(), app().getPackageManager().resolveService(next[0], 0).serviceInfo.name);
		return Robolectric.buildService(type, next[0]).create().startCommand(0, 1);
	}

	/** A minute passes: the system's time tick starts the message service. */
	private static ServiceController<UhoService> minutePasses() {
		app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		return runStarted(UhoService.class);
	}

	/** The message service's alarm goes off: the system runs a poll, which ends by stopping itself. */
	private static void poll() {
		AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		assertEquals(30000, alarm.interval);
		UhoPollHandler poll = Robolectric.buildService(UhoPollHandler.class,
				shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(poll).isStoppedBySelf());
	}

	private static NotificationManager notifications() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void pollTellsOfEachNewNoticeOnce() {
		Assistant_UhuoMainActivity main = logIn();
		minutePasses();
		Store.Row notice = new Store.Row();
		notice.put("userid", "2");
		notice.put("name", "物业费催缴");
		notice.put("content", "本月物业费未缴##请尽快缴纳");
		notice.put("sendtime", "2026-12-10 09:00:00");
		server.store.insert("msginfo", "info_id", notice);

		poll();
		Notification n = shadowOf(notifications()).getNotification(1);
		assertEquals("物业费催缴", shadowOf(n).getContentTitle());
		assertEquals("本月物业费未缴\n请尽快缴纳", shadowOf(n).getContentText());
		assertEquals(VN_villageNotice_First.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// The main screen shows it too, and counts it unread.
		assertEquals("本月物业费未缴\n请尽快缴纳", text(main, R.id.mw_companyintroduceName));
		assertEquals("1", text(main, R.id.badgeView));

		// The next poll tells of the newest announcement of the community; the one after, of nothing.
		poll();
		assertEquals("停水通知", shadowOf(shadowOf(notifications()).getNotification(2)).getContentTitle());
		poll();
		assertEquals(2, shadowOf(notifications()).size());
		assertEquals("2", text(main, R.id.badgeView));
	}

	/** The account logged in on another device, which gave it a new token. */
	private void loggedInElsewhere() {
		server.store.first("user", "userid", "2").put("takon", server.store.token());
	}

	@Test
	public void forcedLogoutShowsTheAccountDialogAndStopsPolling() {
		Assistant_UhuoMainActivity main = logIn();
		ServiceController<UhoService> service = minutePasses();
		loggedInElsewhere();
		poll();
		assertEquals("账号异常", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.uhuo_dialog_title))
				.getText().toString());
		SharedPreferences login = main.getSharedPreferences("LoginMessage", 0);
		assertFalse(login.getBoolean("ISLOGIN", true));
		waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
		// The system destroys the stopped service: no more polls.
		service.destroy();
		AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		assertNull(shadowOf(am).peekNextScheduledAlarm());
		// Logged out, the time tick keeps the service stopped.
		while (shadowOf(app()).getNextStoppedService() != null)
			;
		app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(UhoService.class.getName(), app().getPackageManager()
				.resolveService(shadowOf(app()).getNextStoppedService(), 0).serviceInfo.name);
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void forcedLogoutAfterTheAppClosedNotifiesAndOpensLogin() {
		Assistant_UhuoMainActivity main = logIn();
		minutePasses();
		new Instrumentation().callActivityOnDestroy(main);
		loggedInElsewhere();
		poll();
		Notification n = shadowOf(notifications()).getNotification(0);
		assertEquals("下线通知", shadowOf(n).getContentTitle());
		assertEquals(Assistant_login.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	/** The screen that the system reports on top. */
	private static void onTop(Class<? extends Activity> screen) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app(), screen);
		ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	/** The floating window of that type, once shown; null if none is. */
	@SuppressWarnings("unchecked")
	private static <T extends View> T window(Class<T> type) {
		WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews())
			if (type.isInstance(v))
				return (T) v;
		return null;
	}

	/** A finger at a point of the screen on a floating window, which is placed below the status bar. */
	private static void touch(View window, int action, float rawX, float rawY) {
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
		Resources sys = Resources.getSystem();
		int statusBar = sys.getDimensionPixelSize(sys.getIdentifier("status_bar_height", "dimen", "android"));
		MotionEvent e = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
		e.offsetLocation(-at.x, -at.y - statusBar);
		window.dispatchTouchEvent(e);
	}

	/** Logs in, opens "my" settings from the main screen and switches the bubble on there. */
	private static Assiment_mySet switchBubbleOn(Assistant_UhuoMainActivity main) {
		tap(main.findViewById(R.id.login_head_pic));
		Assiment_mySet my = open(main, Assiment_mySet.class);
		while (shadowOf(app()).getNextStartedService() != null)
			;
		tap(my.findViewById(R.id.switch1));
		return my;
	}

	@Test
	public void bubbleShowsOnTheMainScreenDragsAndOpensItsMenu() {
		Assistant_UhuoMainActivity main = logIn();
		onTop(Assiment_mySet.class);
		Assiment_mySet my = switchBubbleOn(main);
		bubble = runStarted(FloatWindowService.class);

		// Back on the main screen the bubble shows on the right edge.
		onTop(Assistant_UhuoMainActivity.class);
		waitFor(() -> window(FloatWindowSmallView.class) != null);
		View small = window(FloatWindowSmallView.class);
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) small.getLayoutParams();
		assertEquals(main.getWindowManager().getDefaultDisplay().getWidth(), at.x);

		// Dragged straight to the left, it docks on the left edge, and no menu opens.
		int y = at.y;
		touch(small, MotionEvent.ACTION_DOWN, at.x + 10, y + 10);
		touch(small, MotionEvent.ACTION_MOVE, 60, y + 10);
		touch(small, MotionEvent.ACTION_UP, 60, y + 10);
		assertEquals(0, at.x);
		assertEquals(y, at.y);
		assertNull(window(FloatMenuView.class));

		// A tap opens the menu in its place; its close removes it, and the bubble comes back.
		touch(small, MotionEvent.ACTION_DOWN, 20, y + 20);
		touch(small, MotionEvent.ACTION_UP, 20, y + 20);
		FloatMenuView menu = window(FloatMenuView.class);
		assertNull(window(FloatWindowSmallView.class));
		menu.findViewById(R.id.float_menu_soon1).performClick();
		assertEquals("此功能暂未开放", ShadowToast.getTextOfLatestToast());
		menu.findViewById(R.id.float_menu_close).performClick();
		assertFalse(FloatWindowManager.isAnyWindowShown());
		waitFor(() -> window(FloatWindowSmallView.class) != null);

		// The menu's notices button opens them; on top of the main screen, they take the menu away.
		touch(window(FloatWindowSmallView.class), MotionEvent.ACTION_DOWN, 20, y + 20);
		touch(window(FloatWindowSmallView.class), MotionEvent.ACTION_UP, 20, y + 20);
		window(FloatMenuView.class).findViewById(R.id.float_menu_notice).performClick();
		assertEquals(VN_villageNotice_First.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		onTop(VN_villageNotice_First.class);
		waitFor(() -> !FloatWindowManager.isAnyWindowShown());

		// Switched off in "my" settings, the service stops.
		tap(my.findViewById(R.id.switch1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FloatWindowService.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	/** The user logs out with the bubble on and looks around as a guest: a guest gets no bubble. */
	@Test
	public void guestGetsNoBubbleThoughItIsSwitchedOn() {
		Assiment_mySet my = switchBubbleOn(logIn());
		my.findViewById(R.id.myset_exitlogin).performClick();
		Assistant_login login = open(my, Assistant_login.class);
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(app()).getNextStartedService() != null)
			;
		login.findViewById(R.id.login_look_front).performClick();
		open(login, Assistant_UhuoMainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void lockedScreenShowsTheDoorQrCodeOncePerWake() {
		server.store.grantIndate("2", "2027-12-31");
		Assistant_UhuoMainActivity main = logIn();
		minutePasses().destroy();
		// The service starts again later (as after logging in again), and turns the QR code on again.
		minutePasses();
		KeyguardManager km = (KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(km).setInRestrictedInputMode(true);
		while (shadowOf(app()).getNextStartedActivity() != null)
			;
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PM_HomeLockScreenQRCode.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(app()).getNextStartedActivity());

		// Unlocked, the screen shows nothing; nor does it once the user logged out.
		shadowOf(km).setInRestrictedInputMode(false);
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app()).getNextStartedActivity());
		tap(main.findViewById(R.id.login_head_pic));
		open(main, Assiment_mySet.class).findViewById(R.id.myset_exitlogin).performClick();
		shadowOf(km).setInRestrictedInputMode(true);
		while (shadowOf(app()).getNextStartedActivity() != null)
			;
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
