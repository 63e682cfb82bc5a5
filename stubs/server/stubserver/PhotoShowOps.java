package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store.Row;

/**
 * The photo show's operations (a user's own photo reports, five to a page) and the message
 * service's poll. Table takeinfo (a report; t_state 1 pending, 2 in hand, 3 done); the poll reads
 * the village notices' tables msginfo and issueinfo.
 */
class PhotoShowOps {

	static final int PAGE_SIZE = 5;

	private static final String[] TAKEINFO_FIELDS = { "take_pic_id", "userid", "uhead", "uname",
			"phone", "is_phone", "t_time", "t_state", "pic_url", "developer", "community_id",
			"t_content" };

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("takepic_list", PhotoShowOps::list);
		ops.put("takepic_del", PhotoShowOps::delete);
		ops.put("takepic_issue", PhotoShowOps::issue);
		ops.put("pao_select", PhotoShowOps::poll);
	}

	/** One page of the user's reports, newest first, with the number of pages. */
	static String list(Request req, Store s) {
		List<Row> mine = new ArrayList<Row>(s.where("takeinfo", "userid", req.get("userid")));
		mine.sort((a, b) -> Long.compare(num(b.str("take_pic_id")), num(a.str("take_pic_id"))));
		int page = Math.max(1, (int) num(req.get("currpage")));
		int pages = (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		Xml x = new Xml("totakepic_list").add("totalpage", String.valueOf(pages)).open("t_list");
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
			Row v = new Row();
			v.putAll(mine.get(i));
			Row u = s.first("user", "userid", v.str("userid"));
			v.put("uhead", u == null ? "" : u.str("pic"));
			// A seed row names its picture by its path under www/.
			if (!v.str("pic_url").isEmpty() && !v.str("pic_url").startsWith("http"))
				v.put("pic_url", s.url(v.str("pic_url")));
			x.row("takeinfo", v, TAKEINFO_FIELDS);
		}
		return x.close("t_list").end();
	}

	static String delete(Request req, Store s) {
		Row r = s.first("takeinfo", "take_pic_id", req.get("take_pic_id"));
		if (r == null)
			return AccountOps.fail(req);
		s.table("takeinfo").remove(r);
		return AccountOps.ok(req);
	}

	/** A new report: its fields and the picture, which arrives as Base64 in pic_url. */
	static String issue(Request req, Store s) {
		String pic = req.get("pic_url") == null ? null : s.putPicture(req.get("pic_url"));
		String content = req.get("t_content");
		if (pic == null || s.first("user", "userid", req.get("userid")) == null || content == null
				|| content.trim().isEmpty())
			return AccountOps.fail(req);
		Row r = new Row();
		for (String f : new String[] { "userid", "uname", "phone", "is_phone", "t_time",
				"developer", "community_id", "t_content" })
			r.put(f, req.get(f));
		r.put("t_state", "1");
		r.put("pic_url", pic);
		s.insert("takeinfo", "take_pic_id", r);
		return Xml.map("totakepic_issue", "result", "true", "take_pic_id", r.str("take_pic_id"));
	}

	/**
	 * The newest notice the user was not yet told of, with how many such there are; nothing when
	 * there are none. Notices are the user's messages (msginfo, sendtype 1) and the announcements
	 * of the user's community (issueinfo, sendtype 2); the user row keeps, per kind, the last one
	 * told. On the first poll of a run (condition 2) the newest is told again even if it was told
	 * before. A token that is not the account's latest (it logged in elsewhere) gets false, which
	 * the app takes as a forced logout.
	 */
	static String poll(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		if (u == null || !u.str("takon").equals(req.get("takon")))
			return Xml.map("topao_select", "result", "false");
		boolean again = "2".equals(req.get("condition"));
		Row newest = null;
		int count = 0;
		for (String type : new String[] { "1", "2" }) {
			List<Row> rows = type.equals("1") ? s.where("msginfo", "userid", u.str("userid"))
					: s.where("issueinfo", "community_id", u.str("communityid"));
			String idField = type.equals("1") ? "info_id" : "issue_id";
			long mark = num(u.get("pao_mark" + type));
			for (Row m : rows) {
				long id = num(m.str(idField));
				if (id > mark)
					count++;
				if ((id > mark || again) && (newest == null
						|| m.str("sendtime").compareTo(newest.str("sendtime")) > 0)) {
					newest = new Row();
					newest.putAll(m);
					newest.put("sendtype", type);
					newest.put("id", String.valueOf(id));
				}
			}
		}
		Xml x = new Xml("topao_select");
		if (newest != null) {
			String markField = "pao_mark" + newest.str("sendtype");
			u.put(markField, String.valueOf(Math.max(num(u.get(markField)), num(newest.str("id")))));
			newest.put("count", String.valueOf(count));
			x.row("newmsg", newest, "sendtype", "name", "content", "count", "sendtime");
		}
		return x.end();
	}

	static long num(String v) {
		try {
			return Long.parseLong(v == null ? "" : v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
