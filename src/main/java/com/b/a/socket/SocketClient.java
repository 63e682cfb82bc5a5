/*
 * Sends one request over a fresh Apache MINA NIO connection, using UTF-8 text framed by NUL
 * characters with lines of up to 1 MiB. It blocks until SocketHandler closes the session or the
 * timeout runs out. It then makes sure the request's DataProcessing hears an error if no outcome
 * was recorded.
 */
package com.b.a.socket;

import android.util.Log;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class SocketClient {
	//连接到服务器，并为服务器连接事件，写一个新的处理请求的处理程序
	public void send(SocketRequest request){
			if(request.getDataprocessing()==null){
				Log.e("Mina", "Dataprocessing is null");
			}
			// Each call builds its own connector, and the finally block disposes of it.
			IoConnector connector = new NioSocketConnector();  
			//设置连接超时检查时间  
			if(request.getTimeout()==0){
				// The timeout field counts seconds; 0 falls back to 60 seconds.
				connector.setConnectTimeout(60);
			}
			else{
				connector.setConnectTimeout(request.getTimeout());
			}
			//设置数据类型
			TextLineCodecFactory factory = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.NUL, LineDelimiter.NUL);
			factory.setDecoderMaxLineLength(1024*1024);  
			factory.setEncoderMaxLineLength(1024*1024);  
			connector.getFilterChain().addLast(  
					"codec",  // 过滤器名称  
					new ProtocolCodecFilter(factory));  // 使用TextLine协议，以NUL为分隔符。
			connector.setHandler(new SocketHandler(request));//设置事件处理器  
			try {
				//连接到服务器：  
				ConnectFuture future = connector.connect(new InetSocketAddress(request.getIp(),request.getProt()));
				//等待连接创建完成  
				if(request.getTimeout()==0){
					// This wait takes milliseconds, so 1000 * 60 is 60000 ms, matching the
					// 60-second connect timeout.
					future.awaitUninterruptibly(1000*60);  
				}
				else{
					future.awaitUninterruptibly(1000*request.getTimeout());  
				}
				//得到session：  
				IoSession session = future.getSession();  
				//发送数据：
				if(request.DEBUG){
					Log.d("SE:", request.getSexml());
				}
				session.write(request.getSexml());  
				if(session != null){
					if(request.getTimeout()==0){
						// SocketHandler closes the session after a reply or an error, which ends
						// this wait early; otherwise it ends after the timeout.
						session.getCloseFuture().awaitUninterruptibly(1000*60);//等待连接断开  
					}
					else{
						session.getCloseFuture().awaitUninterruptibly(1000*request.getTimeout());//等待连接断开 
					}
				}
			} catch (Exception e) {  
				if(request.DEBUG && e!=null){
					Log.d(getClass().getSimpleName(), String.valueOf(e.getMessage()));
				}
				request.setState(SocketRequest.CONNERROR);
				// CONNERROR is non-zero, so the finally block below does not report a second time.
				request.getDataprocessing().state(request);
			}  
			finally{
				// A state still at 0 means neither a reply nor an error was recorded, for example
				// on a silent timeout, so it is reported as CONNERROR.
				if(request.getState()==0){
					request.setState(SocketRequest.CONNERROR);
					if(request.getDataprocessing()!=null){
						request.getDataprocessing().state(request);
					}
				 }
				connector.dispose();  
			}
	}
}
