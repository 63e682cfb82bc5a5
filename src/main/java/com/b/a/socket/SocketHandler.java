/*
 * Handles MINA session events for one request. A reply is stored as the request's received text,
 * marked COMPLETE and passed to respond. An exception is marked SOCKETERROR and passed to state.
 * Both paths close the session, which releases SocketClient's wait on the close future.
 */
package com.b.a.socket;

import android.util.Log;

import java.io.IOException;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

public class SocketHandler extends IoHandlerAdapter {
	private SocketRequest request;
	public SocketHandler() {
		super();
	}
	public SocketHandler(SocketRequest request) {
		super();
		this.request=request;
	}
	//捕获到异常时触发的方法  
	@Override  
	public void exceptionCaught(IoSession session, Throwable cause)  
	{
		// Close the connection on exceptional situation  
		request.setState(SocketRequest.SOCKETERROR);
		request.getDataprocessing().state(request);
		session.close();
		if(request.DEBUG){
			Log.d(getClass().getSimpleName(), String.valueOf(cause.getMessage()));
		}
	}  
  
	//接收到服务器返回的数据时触发  
	@Override  
	public void messageReceived(IoSession session, Object message){ 
		request.setRexml(message.toString());
		// A non-zero state stops SocketClient's finally block from also reporting CONNERROR.
		request.setState(SocketRequest.COMPLETE);
		request.getDataprocessing().respond(request);
		if(request.DEBUG){
			Log.d("RE:", message.toString());
		}
		session.close();
	}  
  
	@Override  
	public void messageSent(IoSession session, Object message) throws Exception {  
		super.messageSent(session, message);   
	}  
  
	@Override  
	public void sessionClosed(IoSession session) throws Exception {  
		super.sessionClosed(session);  
	}  
  
	@Override  
	public void sessionCreated(IoSession session) throws Exception {
		super.sessionCreated(session);  
	}  
}
