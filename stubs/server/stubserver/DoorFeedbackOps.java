package stubserver;

import java.time.LocalDate;
import java.util.Map;

import stubserver.Store.Row;

/**
 * The door-access QR codes and the users' feedback.
 * Tables: doorcode (code, userid, communityid, is_visitor, the visitor's v_name, sex, is_drive,
 * v_goal, time, made = ms it was made), suggestion (suggestion_id, userid, city_id,
 * community_id, content).
 */
class DoorFeedbackOps {

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("two-dimensioncode", DoorFeedbackOps::qrcode);
		ops.put("suggestion_info", DoorFeedbackOps::suggestion);
	}

	/** Door access that the store granted and that has not run out. */
	static boolean hasAccess(Store s, String userid) {
		String until = s.indate(userid);
		if (until.equals("0"))
			return false;
		try {
			return !LocalDate.parse(until).isBefore(LocalDate.now());
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * A new door code for the user's community: its own (is_visitor 2) or a visitor's it invites
	 * (is_visitor 1). The store keeps it, so the door can tell whose it is. A user without door
	 * access is refused: the connection closes unanswered, which the app reads as a failure.
	 */
	static String qrcode(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		if (u == null || !hasAccess(s, u.str("userid")))
			return null;
		Row r = new Row();
		String visitor = "1".equals(req.get("is_visitor")) ? "1" : "2";
		r.put("code", u.str("communityid") + "-" + u.str("userid") + "-" + visitor + "-" + s.token());
		r.put("userid", u.str("userid"));
		r.put("communityid", u.str("communityid"));
		r.put("is_visitor", visitor);
		for (String f : new String[] { "v_name", "sex", "is_drive", "v_goal", "time" })
			if (req.get(f) != null)
				r.put(f, req.get(f));
		r.put("made", String.valueOf(System.currentTimeMillis()));
		s.table("doorcode").add(r);
		return Xml.map("totwo-dimensioncode", "code", r.str("code"));
	}

	/** Keeps a user's feedback; one whose text (after "内容:") is empty is refused. */
	static String suggestion(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		String content = req.get("content");
		int at = content == null ? -1 : content.indexOf("内容:");
		if (u == null || at < 0 || content.substring(at + 3).trim().isEmpty())
			return AccountOps.fail(req);
		Row r = new Row();
		r.put("userid", u.str("userid"));
		r.put("city_id", req.get("city_id"));
		r.put("community_id", req.get("community_id"));
		r.put("content", content);
		s.insert("suggestion", "suggestion_id", r);
		return AccountOps.ok(req);
	}
}
