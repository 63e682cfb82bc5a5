/*
 * Timer task that UhoPollHandler runs every second. Once 30 seconds have passed since
 * construction, it stops the service and cancels itself.
 */
package com.ralvefen.uhuo.service.uhoService;

import java.util.TimerTask;

class TimeoutTask extends TimerTask{
	
	final UhoPollHandler service;

	TimeoutTask(UhoPollHandler service) {
		this.service = service;
		this.startTime = System.currentTimeMillis();
	}

	private int timeoutSeconds=30;

	private long startTime;
	private long elapsed;
	@Override
	public void run() {
		elapsed=System.currentTimeMillis()-startTime;
		// Integer division truncates, so 29999 ms gives 29 and does not stop the service; 30000 ms
		// does.
		if(elapsed/1000>=timeoutSeconds){
			service.stopSelf();
			this.cancel();
		}
	}
}
