package com.ralvefen.uhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.activity.Assistant_login;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * For tests of the app's jobs: starts the server's stand-in in process, points the app at it, and
 * drives the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(new File("stubs/server/seed.xml"));
		AppConfig.serverPorts = server.ports();
		System.setProperty(NetworkUtil.SERVER_HOST_PROPERTY, "127.0.0.1");
	}

	/** The app's background work of a test mostly ends before the next test's screens start. */
	@After
	public void stopServer() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.getInstance();
		for (int i = 0; i < 50 && pool.getActiveCount() > 0; i++) {
			idle(20);
			Thread.sleep(20);
		}
		server.stop();
	}

	/** Runs the main looper while the app's background threads answer, until done holds. */
	protected static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		fail("timed out");
	}

	/** Lets the main looper's clock run on, for what the app posts with a delay. */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A finger put down on a view and lifted (the main screen's tiles act on the lift). */
	protected static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Pulls the list down by a finger's drag. */
	protected static void pullDown(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= 900; y += 20)
			view.dispatchTouchEvent(MotionEvent.obtain(0, y / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 900, 0));
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Opens the screen that from starts, as the system does, and checks that it is a type. */
	protected static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, next[0]).setup().get();
	}

	/** Logs in on the login screen with an owner's account of the seed; returns the main screen. */
	protected static Assistant_UhuoMainActivity logIn() {
		Assistant_login login = Robolectric.buildActivity(Assistant_login.class,
				new Intent().putExtra("flag", true)).setup().get();
		((EditText) login.findViewById(R.id.login_phone_number)).setText("13800000001");
		((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		return open(login, Assistant_UhuoMainActivity.class);
	}
}
