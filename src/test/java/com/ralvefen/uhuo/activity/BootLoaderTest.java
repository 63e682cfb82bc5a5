/*
 * Checks where the launcher leads, using screens built by hand under Robolectric. The first
 * launcher opens the guide. Going to the guide's last page and tapping its end button opens the
 * login screen. A second launcher, built later in the same test, goes straight to login because
 * the passed guide is remembered. The next helper idles before reading a start, since the launcher
 * does not start its target at once.
 */
package com.ralvefen.uhuo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.support.v4.view.ViewPager;

import com.ralvefen.uhuo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the guide on a first run, and the login screen once the guide was passed. */
@RunWith(RobolectricTestRunner.class)
public class BootLoaderTest {

	/**
	 * Idles three seconds of looper time, so a start the launcher posts with a delay is queued
	 * before the shadow is read.
	 */
	private static Intent next(Activity screen) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsGuideThenLogin() {
		Activity boot = Robolectric.buildActivity(Assiment_BootLoader.class).setup().get();
		Intent guideIntent = next(boot);
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
		((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(guide.pages.size() - 1);
		guide.findViewById(R.id.load_end).performClick();
		assertEquals(Assistant_login.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		Activity again = Robolectric.buildActivity(Assiment_BootLoader.class).setup().get();
		assertEquals(Assistant_login.class.getName(), next(again).getComponent().getClassName());
	}
}
