/*
 * Single callback taking a request, kept in its datarespond field.
 */
package com.b.a.socket;

public interface ResponseListener {
	public abstract void respondMsg(SocketRequest request);
}
