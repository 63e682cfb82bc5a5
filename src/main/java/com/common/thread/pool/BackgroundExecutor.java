package com.common.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background executor the screens hand their network and disk work to.
 */
public class BackgroundExecutor {
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public static ExecutorService getInstance() {
		return executor;
	}
}
