package com.ralvefen.uhuo.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, oldest first, so that they can be closed together.
 */
public class AppManager {
	private static AppManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public static AppManager getAppManager() {
		return getInstance();
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every open screen of the given class. */
	public synchronized void finishActivity(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass().equals(cls)) {
				activities.remove(activity);
				activity.finish();
			}
		}
	}

	/** Finishes the screens opened after the newest one of the given class. */
	public synchronized void returnToActivity(Class<?> cls) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity.getClass().equals(cls)) {
				break;
			}
			activities.remove(i);
			activity.finish();
		}
	}

	/** Finishes every open screen. */
	public synchronized void finishAllActivities() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	public void finishAllActivity() {
		finishAllActivities();
	}

	public void finishAll() {
		finishAllActivities();
	}

	public void clearAll() {
		finishAllActivities();
	}

	public void exit() {
		finishAllActivities();
	}

	public void exitApp() {
		finishAllActivities();
	}
}
