/*
 * The working stand-in for the app's backend server, which can't be had.
 *
 * It listens on 127.0.0.1 on each TCP port of AppConfig.serverPorts. Per connection it reads one
 * request, ended by NUL (the mina client, com.b.a.socket.SocketClient) or by end of input (the
 * plain client, com.ralvefen.uhuo.request.SocketClient), answers in the same framing and closes.
 * The request is XML whose root names the operation; the handler of that operation does the work
 * on the Store (started from seed.xml beside this package, then from what the app writes) and
 * returns the reply XML in the shape the app's parser for that operation reads.
 * Over HTTP on loopback it serves the pictures it stored and the files under www/ beside the seed.
 *
 * Start: java -cp <classes> stubserver.StubServer [-seed stubs/server/seed.xml] [-http PORT] [PORT...]
 * (from the project root; no ports: those that AppConfig.serverPorts holds by default).
 * In process: StubServer.start(seedFile) binds free loopback ports; ports() gives them, stop() ends it.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class StubServer {

	/** One operation: reads the request, works on the store, returns the reply XML (null: none). */
	public interface Op {
		String answer(Request req, Store store) throws Exception;
	}

	private static final String HOST = "127.0.0.1";

	public final Store store;
	private final Map<String, Op> ops = new HashMap<String, Op>();
	private final List<ServerSocket> sockets = new ArrayList<ServerSocket>();
	private final int[] ports;
	private HttpServer http;

	/** Binds each port (0 = a free one) and the HTTP port, and starts serving. */
	public StubServer(File seed, int httpPort, int... wanted) throws Exception {
		store = new Store(seed);
		// Each area's operations: one class whose install(ops) maps operation names to handlers.
		AccountOps.install(ops);
		BarterFinanceOps.install(ops);
		CommunityOps.install(ops);
		AreaOneOps.install(ops);
		PhotoShowOps.install(ops);
		ShoppingOps.install(ops);
		DoorFeedbackOps.install(ops);
		LocalInfoOps.install(ops);
		ports = new int[wanted.length];
		InetAddress lo = InetAddress.getByName(HOST);
		for (int i = 0; i < wanted.length; i++) {
			ServerSocket bound = null;
			for (ServerSocket s : sockets)
				if (wanted[i] != 0 && s.getLocalPort() == wanted[i])
					bound = s;
			if (bound == null) {
				bound = new ServerSocket(wanted[i], 50, lo);
				sockets.add(bound);
				listen(bound);
			}
			ports[i] = bound.getLocalPort();
		}
		http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
		http.createContext("/", ex -> {
			byte[] body = store.file(ex.getRequestURI().getPath().substring(1));
			if (body == null) {
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.getResponseHeaders().set("Content-Type", type(ex.getRequestURI().getPath()));
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		http.start();
		store.httpBase = "http://" + HOST + ":" + http.getAddress().getPort();
	}

	/** For tests: one free port for each of the six server ports. */
	public static StubServer start(File seed) throws Exception {
		return new StubServer(seed, 0, 0, 0, 0, 0, 0, 0);
	}

	/** The ports bound, in the order of AppConfig.serverPorts. */
	public int[] ports() {
		return ports.clone();
	}

	public void stop() {
		http.stop(0);
		for (ServerSocket s : sockets) {
			try {
				s.close();
			} catch (Exception e) {
				// already closed
			}
		}
	}

	private void listen(ServerSocket server) {
		Thread t = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					Thread c = new Thread(() -> serve(s, server.getLocalPort()));
					c.setDaemon(true);
					c.start();
				} catch (Exception e) {
					// closed by stop()
				}
			}
		}, "stub server " + server.getLocalPort());
		t.setDaemon(true);
		t.start();
	}

	/** Reads to the first NUL (mina) or to end of input (plain), answers in kind and closes. */
	private void serve(Socket s, int port) {
		try (Socket socket = s) {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			boolean mina = false;
			for (int b; (b = in.read()) != -1; buf.write(b)) {
				if (b == 0) {
					mina = true;
					break;
				}
			}
			if (buf.size() == 0)
				return;
			String reply = answer(buf.toString("UTF-8"), mina, port);
			if (reply == null)
				return; // refused: closed unanswered
			OutputStream out = socket.getOutputStream();
			out.write(reply.getBytes(StandardCharsets.UTF_8));
			if (mina)
				out.write(0);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	String answer(String xml, boolean mina, int port) {
		String op = "error";
		try {
			Request req = new Request(xml, mina, port);
			op = req.op;
			Op handler = ops.get(op);
			if (handler == null) {
				System.out.println("[stub server] unknown operation " + op);
				return Xml.map("to" + op, "result", "false");
			}
			synchronized (store) {
				return handler.answer(req, store);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return Xml.map("to" + op, "result", "false");
		}
	}

	private static String type(String path) {
		if (path.endsWith(".jpg"))
			return "image/jpeg";
		if (path.endsWith(".png"))
			return "image/png";
		if (path.endsWith(".html"))
			return "text/html; charset=utf-8";
		if (path.endsWith(".apk"))
			return "application/vnd.android.package-archive";
		return "application/octet-stream";
	}

	public static void main(String[] args) throws Exception {
		File seed = new File("stubs/server/seed.xml");
		int httpPort = 0;
		List<Integer> wanted = new ArrayList<Integer>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-seed"))
				seed = new File(args[++i]);
			else if (args[i].equals("-http"))
				httpPort = Integer.parseInt(args[++i]);
			else
				wanted.add(Integer.parseInt(args[i]));
		}
		// With no ports given: the defaults of AppConfig.serverPorts.
		int[] p = wanted.isEmpty() ? new int[] { 9101, 9102, 9103, 9104, 9105, 9106 }
				: new int[wanted.size()];
		for (int i = 0; i < wanted.size(); i++)
			p[i] = wanted.get(i);
		StubServer server = new StubServer(seed, httpPort, p);
		System.out.println("[stub server] tcp " + java.util.Arrays.toString(server.ports())
				+ ", http " + server.store.httpBase);
		Thread.currentThread().join();
	}
}
