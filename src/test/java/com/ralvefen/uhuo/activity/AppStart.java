/*
 * Walks the app from the launcher as a user would, printing each screen it reaches and the texts
 * it shows. texts collects, depth first, the non-empty texts of visible views, skipping hidden
 * subtrees. Each loop step idles the main looper for three seconds so that delayed starts happen.
 * The next started activity is then built by its class name. On the guide, the walk jumps to the
 * last page and taps its end button. The walk stops when a screen starts nothing.
 */
package com.ralvefen.uhuo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (run by ./start, beside the stand-in server it starts): launches the launcher under
 * Robolectric, follows each screen it opens, passes the guide as a user would, and prints each
 * screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * A hidden view ends the walk for its whole subtree, so texts under a hidden parent are not
	 * printed.
	 */
	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(" [").append(((TextView) view).getText()).append(']');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	private static void show(Activity screen) {
		StringBuilder out = new StringBuilder();
		texts(screen.getWindow().getDecorView(), out);
		System.out.println("screen: " + screen.getClass().getSimpleName() + "\n  shows:" + out);
	}

	@Test
	public void start() throws Exception {
		// Set before the launcher is built, so the host property is in place for every screen that
		// follows.
		System.setProperty(NetworkUtil.SERVER_HOST_PROPERTY, "127.0.0.1");
		Activity screen = Robolectric.buildActivity(Assiment_BootLoader.class).setup().get();
		while (screen != null) {
			show(screen);
			if (screen instanceof GuideActivity) {
				((ViewPager) screen.findViewById(R.id.guidePages)).setCurrentItem(((GuideActivity) screen).pages.size() - 1);
				screen.findViewById(R.id.load_end).performClick();
			}
			// Three seconds of looper time let a start the screen posts with a delay reach the
			// queue before it is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(screen).getNextStartedActivity();
			screen = next == null ? null : (Activity) Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}
}
