package stubserver;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The stand-in server's data, in memory: tables of rows (a row is a record whose fields are named
 * as the app's bean fields), the files it serves over HTTP, the SMS codes it made, and the
 * door-access validity that tests grant. It starts from the seed file, where each element is one
 * row: the element's name is its table, its attributes are its fields.
 */
public class Store {

	/** One record, field name to text. */
	public static class Row extends LinkedHashMap<String, String> {
		public String str(String field) {
			String v = get(field);
			return v == null ? "" : v;
		}
	}

	private final Map<String, List<Row>> tables = new HashMap<String, List<Row>>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, String> sms = new HashMap<String, String>();
	private final Map<String, String> indates = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private int fileSeq;
	final File wwwDir;
	String httpBase = "";

	public Store(File seed) throws Exception {
		wwwDir = new File(seed.getAbsoluteFile().getParentFile(), "www");
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(seed)
				.getDocumentElement();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Row row = new Row();
				NamedNodeMap attrs = n.getAttributes();
				for (int i = 0; i < attrs.getLength(); i++)
					row.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
				table(n.getNodeName()).add(row);
			}
		}
	}

	public synchronized List<Row> table(String name) {
		List<Row> t = tables.get(name);
		if (t == null) {
			t = new ArrayList<Row>();
			tables.put(name, t);
		}
		return t;
	}

	/** The rows of a table whose field equals the value ("" matches a missing field). */
	public synchronized List<Row> where(String table, String field, String value) {
		List<Row> out = new ArrayList<Row>();
		for (Row r : table(table))
			if (r.str(field).equals(value == null ? "" : value))
				out.add(r);
		return out;
	}

	public synchronized Row first(String table, String field, String value) {
		List<Row> rows = where(table, field, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Adds the row, giving it the next number in idField unless it has one. */
	public synchronized Row insert(String table, String idField, Row row) {
		if (row.get(idField) == null) {
			long max = 0;
			for (Row r : table(table)) {
				try {
					max = Math.max(max, Long.parseLong(r.str(idField)));
				} catch (NumberFormatException e) {
					// ids that are not numbers take no part in numbering
				}
			}
			row.put(idField, String.valueOf(max + 1));
		}
		table(table).add(row);
		return row;
	}

	/**
	 * Stores an upload (Base64, line breaks allowed) and returns the URL it is served at, or null
	 * when the text is no picture (a path or URL that the app sends in its place).
	 */
	public synchronized String putPicture(String base64) {
		byte[] data;
		try {
			data = java.util.Base64.getMimeDecoder().decode(base64);
		} catch (IllegalArgumentException e) {
			return null;
		}
		boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
		boolean png = data.length > 2 && (data[0] & 0xff) == 0x89 && data[1] == 'P';
		if (!jpeg && !png)
			return null;
		return putFile("pic/" + (++fileSeq) + (png ? ".png" : ".jpg"), data);
	}

	public synchronized String putFile(String path, byte[] data) {
		files.put(path, data);
		return url(path);
	}

	/** A stored file, else one under www/ beside the seed, else null. */
	public synchronized byte[] file(String path) throws java.io.IOException {
		if (files.containsKey(path))
			return files.get(path);
		File f = new File(wwwDir, path);
		if (path.contains("..") || !f.isFile())
			return null;
		return java.nio.file.Files.readAllBytes(f.toPath());
	}

	public String url(String path) {
		return httpBase + "/" + path;
	}

	/** Stands in for the SMS gateway: keeps the text and prints it; nothing is sent. */
	public synchronized void sendSms(String phone, String text) {
		sms.put(phone, text);
		System.out.println("[stub server] SMS to " + phone + ": " + text);
	}

	public synchronized String lastSms(String phone) {
		return sms.get(phone);
	}

	/** Makes a six-digit code for the phone, keeps it and sends it by SMS. */
	public synchronized String newCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		sendSms(phone, "您的注册验证码为" + code + "，五分钟内有效");
		return code;
	}

	public synchronized String code(String phone) {
		return codes.get(phone);
	}

	public synchronized void dropCode(String phone) {
		codes.remove(phone);
	}

	public String token() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** Door-access validity of a user: "0" (not granted) unless a test granted it. */
	public synchronized String indate(String userid) {
		String v = indates.get(userid);
		return v == null ? "0" : v;
	}

	/** For tests only: grants door access to the user until the given date. */
	public synchronized void grantIndate(String userid, String until) {
		indates.put(userid, until);
	}
}
