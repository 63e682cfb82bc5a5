/*
 * Extends ClientRequest with what the Android side needs for one request: the Handler that gets
 * the result, the parse settings, and the parsed value.
 */
package com.ralvefen.uhuo.mina;

import android.content.Context;
import android.os.Handler;

import com.b.a.socket.ClientRequest;

public class UHOMinaOption extends ClientRequest {
	private Handler handler;
	private Context context;
	/**
	 * Selects the parser branch in BaseDataHandle.respond, from 1 to 8.
	 */
	private int resultType;
	/**
	 * Passed to the XML builders and, for result type 3, prefixed with "to" to form the map key.
	 */
	private String method;
	/**
	 * Key that CommunityActivities hands to parseMap.
	 */
	private String retodo;
	private Class entityClass;
	private Class[] entityClasses;
	/**
	 * Parsed reply that BaseDataHandle sends as msg.obj.
	 */
	private Object tempObj;

	public UHOMinaOption() {
		super();
	}

	public UHOMinaOption(int id) {
		super(id);
	}

	public Class getClzz() {
		return entityClass;
	}

	public Class[] getClzzs() {
		return entityClasses;
	}

	public Context getContext() {
		return context;
	}

	public Handler getHandler() {
		return handler;
	}

	public String getMethod() {
		return method;
	}

	public int getResultType() {
		return resultType;
	}

	public String getRetodo() {
		return retodo;
	}

	public Object getTempObj() {
		return tempObj;
	}

	public void setClzz(Class entityClass) {
		this.entityClass = entityClass;
	}

	public void setClzzs(Class[] entityClasses) {
		this.entityClasses = entityClasses;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setRetodo(String retodo) {
		this.retodo = retodo;
	}

	public void setTempObj(Object tempObj) {
		this.tempObj = tempObj;
	}
}
