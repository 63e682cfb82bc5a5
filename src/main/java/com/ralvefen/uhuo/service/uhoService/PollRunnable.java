/*
 * Runnable the poll thread runs. It only forwards to UhoPollHandler.pollMessages, so the network
 * request happens off the main thread.
 */
package com.ralvefen.uhuo.service.uhoService;

class PollRunnable implements Runnable {
	
	final UhoPollHandler service;

	PollRunnable(UhoPollHandler service) {
		this.service = service;
	}

	@Override
	public void run(){		
		service.pollMessages();
	}	
}
