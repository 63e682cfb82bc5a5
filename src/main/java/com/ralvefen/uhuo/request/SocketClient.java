/*
 * Performs one request/reply exchange over a plain TCP socket. sendRequest connects with a
 * timeout, then writeRequest writes the whole request and half-closes the output. It reads lines
 * until the server closes its side, and finally both streams and the socket are closed. Failures
 * are not thrown to the caller; the returned buffer instead holds ERROR_RESPONSE, which
 * XmlMessageBuilder maps to what -1. Because the socket is closed at the end, each instance serves
 * exactly one request.
 */
package com.ralvefen.uhuo.request;

import android.util.Log;

import com.ralvefen.uhuo.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketClient {
	/**
	 * 错误异常返回代码，解析后what为-1
	 */
	public static final Object ERROR_RESPONSE = "#0x123";
	/**
	 * 特殊返回代码，解析后what为256
	 */
	public static final Object SPECIAL_RESPONSE = "#0x100";
	public Socket socket = null;
	private BufferedWriter writer = null;
	private BufferedReader reader = null;
	private StringBuffer response = null;
	private int timeout = 5000;// 连接等待时长
	public SocketClient() {
		// Created unconnected; connecting happens in sendRequest, and after that call closes the
		// socket it cannot be connected again.
		socket = new Socket();// 连接
	}
	/**
	 * 写入请求
	 */
	private void writeRequest(String param) {
		try {
			writer = new BufferedWriter(new OutputStreamWriter(
					socket.getOutputStream()));
			reader = new BufferedReader(new InputStreamReader(
					socket.getInputStream()));
			// Frame 0 is writeRequest, then sendRequest, requestXml and the build method, so frame
			// 4 names whoever called the builder. Changing that call depth changes the log tag,
			// and a shallower stack would throw here.
			LogUtil.log("Send:" + new Exception().getStackTrace()[4].getMethodName(), param);
			writer.write(param.toCharArray());
			writer.flush();
			// Half-closing signals end-of-request to the server while keeping input open; the read
			// loop below ends only when the server closes its side.
			socket.shutdownOutput();//关闭输出流
			String line = null;
			// readLine drops line terminators, so a multi-line reply is joined into one line
			// without newlines.
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Any partial reply already read is discarded, so the caller sees only ERROR_RESPONSE.
			response.setLength(0);
			response.append(ERROR_RESPONSE);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				if (reader != null){
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public StringBuffer sendRequest(String serverAddr,int[] ports, String params) {
		// A fresh buffer on each call keeps text from an earlier exchange out of this reply.
		response = new StringBuffer();
		try {
			Log.i("SocketInfo", "IP:"+serverAddr+"Port:"+ports[0]);
			// The 5000 ms timeout covers connecting only, because no read timeout is set on the
			// socket. Only ports[0] is used.
			socket.connect(new InetSocketAddress(serverAddr, ports[0]),timeout);
			writeRequest(params);
		} catch (IOException e) {
			// Connect failures give ERROR_RESPONSE here. Write or read errors are caught in
			// writeRequest, which replaces whatever was read with ERROR_RESPONSE.
			response.append(ERROR_RESPONSE);
		} finally {
			if (socket != null) {
				try {
					// Closing here ends this instance's usefulness; a second sendRequest fails at
					// connect and returns ERROR_RESPONSE.
					socket.close();
				} catch (IOException e) {
					LogUtil.logError("IOException", e.getMessage());
				}
			}
		}
		return response;
	}
}
