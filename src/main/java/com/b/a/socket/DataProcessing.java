/*
 * Callbacks: state receives error outcomes, respond receives completed replies.
 */
package com.b.a.socket;

public interface DataProcessing {
	public abstract void state(SocketRequest request);
	public abstract void respond(SocketRequest request);
}
