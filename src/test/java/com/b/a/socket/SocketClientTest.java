/*
 * Runs a one-shot TCP listener on a background thread and sends one request to it through
 * SocketClient. It then checks the bytes the listener got, and the state and reply that the
 * DataProcessing callbacks recorded. The listener and the callbacks write into one-element arrays,
 * which the test reads after join.
 */
package com.b.a.socket;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One MINA request and reply, NUL-terminated both ways, against a listener on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketClientTest {

	@Test
	public void sendsAndReceivesOneLine() throws Exception {
		// Port 0 lets the system pick a free port, which getLocalPort reads back.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final String[] received = new String[1];
		Thread listener = new Thread() {
			public void run() {
				try {
					Socket socket = server.accept();
					InputStream in = socket.getInputStream();
					ByteArrayOutputStream request = new ByteArrayOutputStream();
					// b > 0 stops at the NUL terminator or at end of stream (-1), and the NUL is
					// not kept.
					for (int b = in.read(); b > 0; b = in.read()) {
						request.write(b);
					}
					received[0] = request.toString("UTF-8");
					OutputStream out = socket.getOutputStream();
					out.write("<totakepic_del><result>true</result></totakepic_del>\0".getBytes("UTF-8"));
					out.flush();
					// Keeps the connection open for 200 ms after the reply before closing it.
					Thread.sleep(200);
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		listener.start();

		final int[] outcome = new int[1];
		final String[] reply = new String[1];
		ClientRequest request = new ClientRequest("127.0.0.1", server.getLocalPort(), null, new DataProcessing() {
			public void state(SocketRequest r) {
				outcome[0] = r.getState();
			}

			public void respond(SocketRequest r) {
				outcome[0] = r.getState();
				reply[0] = r.getRexml();
			}
		}, 5);
		request.setSexml("<takepic_del><take_pic_id>7</take_pic_id></takepic_del>");
		new SocketClient().send(request);
		listener.join(5000);
		server.close();

		assertEquals("<takepic_del><take_pic_id>7</take_pic_id></takepic_del>", received[0]);
		assertEquals(SocketRequest.COMPLETE, outcome[0]);
		// The expected reply has no trailing NUL, so the client must drop the terminator.
		assertEquals("<totakepic_del><result>true</result></totakepic_del>", reply[0]);
	}
}
