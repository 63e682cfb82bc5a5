package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubserver.Store.Row;

/**
 * Community activities (list, search, publish, comments, replies, delete), village notices (a
 * user's messages and the community's announcements, deleting messages) and the advert groups
 * that screens ask for by name.
 * Tables: activity (pics: picture paths or URLs, space separated), activity_type, activity_comment,
 * activity_reply, msginfo (userid = receiver), issueinfo, adv (name = the advert group).
 */
class CommunityOps {

	/** Activities a list page holds. */
	static final int PAGE = 4;
	/** Comments a comment page holds. */
	static final int COMMENT_PAGE = 10;

	private static final String[] ACTIVITY_FIELDS = { "a_id", "a_name", "a_address", "a_time",
			"a_startime", "a_username", "a_userid", "a_pic", "a_usersex", "a_description",
			"read_count", "a_people", "a_userphone", "a_contactor" };

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("actitive_info_list", CommunityOps::infoList);
		ops.put("actitive_message_find", CommunityOps::find);
		ops.put("actitive_message", CommunityOps::comments);
		ops.put("actitive_message_up", CommunityOps::comment);
		ops.put("actitive_message_reply", CommunityOps::reply);
		ops.put("actitive_delete", CommunityOps::delete);
		ops.put("actitive_start", CommunityOps::start);
		ops.put("my_info_select", CommunityOps::myInfo);
		ops.put("del_info", CommunityOps::delInfo);
		// Several areas' screens ask for adverts: one handler serves every group by name.
		ops.putIfAbsent("publish_adv", CommunityOps::adverts);
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	static int num(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	/** A stored path is served by the stand-in; a URL stays as it is. */
	static String url(Store s, String path) {
		return path.isEmpty() || path.contains("://") ? path : s.url(path);
	}

	/** Newest first (highest id). */
	static void newestFirst(List<Row> rows, String idField) {
		rows.sort(Comparator.comparingLong((Row r) -> (long) num(r.str(idField), 0)).reversed());
	}

	/** The activities of a community, newest first, of a type unless the type is 0 or below. */
	static List<Row> activities(Store s, String community, int type) {
		List<Row> rows = s.where("activity", "communityid", community);
		if (type > 0)
			rows.removeIf(r -> num(r.str("type_id"), 0) != type);
		newestFirst(rows, "a_id");
		return rows;
	}

	/** One page of activities as an activitelist, with the type list when types is set. */
	static String page(Request req, Store s, List<Row> rows, boolean types) {
		int page = Math.max(1, num(req.get("currpage"), 1));
		Xml x = new Xml("to" + req.op).open("activitelist");
		x.add("totalpage", String.valueOf((rows.size() + PAGE - 1) / PAGE));
		if (types) {
			x.open("typelist");
			for (Row t : s.table("activity_type"))
				x.row("typeinfo", t, "type_id", "type_name");
			x.close("typelist");
		}
		x.open("actitiveinfolist");
		for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
			Row a = rows.get(i);
			Row v = new Row();
			v.putAll(a);
			Row u = s.first("user", "userid", a.str("a_userid"));
			v.put("a_username", u == null ? a.str("a_username") : u.str("uname"));
			v.put("a_pic", u == null ? "" : url(s, u.str("pic")));
			v.put("a_userphone", u == null ? "" : u.str("phone"));
			x.open("communityactivite");
			for (String f : ACTIVITY_FIELDS)
				if (v.get(f) != null)
					x.add(f, v.get(f));
			x.open("pic_list type=\"java.lang.String\"");
			for (String p : a.str("pics").split(" "))
				if (!p.isEmpty())
					x.add("pic", url(s, p));
			x.close("pic_list").close("communityactivite");
		}
		return x.close("actitiveinfolist").close("activitelist").end();
	}

	/** The community's activities (c_value), of the type sub_typeid unless it is 0 or below. */
	static String infoList(Request req, Store s) {
		return page(req, s, activities(s, req.get("c_value"), num(req.get("sub_typeid"), 0)), true);
	}

	/** The community's activities whose theme, description or address holds the text find. */
	static String find(Request req, Store s) {
		String find = req.get("find") == null ? "" : req.get("find").trim();
		List<Row> rows = activities(s, req.get("c_value"), 0);
		rows.removeIf(r -> !(r.str("a_name").contains(find) || r.str("a_description").contains(find)
				|| r.str("a_address").contains(find)));
		return page(req, s, rows, false);
	}

	/** A page of an activity's comments, newest first, each with its replies; page 1 is a read. */
	static String comments(Request req, Store s) {
		Row a = s.first("activity", "a_id", req.get("a_id"));
		if (a == null)
			return AccountOps.fail(req);
		int page = Math.max(1, num(req.get("currpage"), 1));
		if (page == 1)
			a.put("read_count", String.valueOf(num(a.str("read_count"), 0) + 1));
		List<Row> rows = s.where("activity_comment", "a_id", a.str("a_id"));
		newestFirst(rows, "comment_id");
		Xml x = new Xml("to" + req.op).open("actitivecommlist");
		x.add("totalpage", String.valueOf((rows.size() + COMMENT_PAGE - 1) / COMMENT_PAGE));
		x.open("commentlist");
		for (int i = (page - 1) * COMMENT_PAGE; i < Math.min(rows.size(), page * COMMENT_PAGE); i++) {
			Row c = rows.get(i);
			x.open("comment");
			for (String f : new String[] { "comment_id", "user_name", "comment_time", "comment_content" })
				x.add(f, c.str(f));
			x.add("user_pic", url(s, c.str("user_pic")));
			x.open("replylist");
			for (Row r : s.where("activity_reply", "comment_id", c.str("comment_id"))) {
				Row u = s.first("user", "userid", r.str("userid"));
				x.open("comment_reply").add("reply_content", r.str("reply_content"))
						.add("rep_time", r.str("rep_time"))
						.add("rep_uname", u == null ? "" : u.str("uname"))
						.add("rep_pic", u == null ? "" : url(s, u.str("pic")))
						.close("comment_reply");
			}
			x.close("replylist").close("comment");
		}
		return x.close("commentlist").close("actitivecommlist").end();
	}

	/** A comment on an existing activity by a known user; blank text is refused. */
	static String comment(Request req, Store s) {
		String text = req.get("comment_content");
		if (s.first("activity", "a_id", req.get("a_id")) == null
				|| s.first("user", "userid", req.get("userid")) == null || text == null
				|| text.trim().isEmpty())
			return AccountOps.fail(req);
		Row c = new Row();
		for (String f : new String[] { "a_id", "userid", "user_name", "user_pic", "comment_content" })
			c.put(f, req.get(f) == null ? "" : req.get(f));
		String time = req.get("time");
		c.put("comment_time", time == null || time.length() < 3 ? now() : time);
		s.insert("activity_comment", "comment_id", c);
		return AccountOps.ok(req);
	}

	/** A reply to a comment of that activity, by its author alone; blank text is refused. */
	static String reply(Request req, Store s) {
		Row c = s.first("activity_comment", "comment_id", req.get("comment_id"));
		Row a = s.first("activity", "a_id", req.get("a_id"));
		String text = req.get("reply_content");
		if (c == null || a == null || !c.str("a_id").equals(a.str("a_id"))
				|| !a.str("a_userid").equals(req.get("userid")) || text == null
				|| text.trim().isEmpty())
			return AccountOps.fail(req);
		Row r = new Row();
		r.put("a_id", a.str("a_id"));
		r.put("comment_id", c.str("comment_id"));
		r.put("userid", req.get("userid"));
		r.put("reply_content", text);
		String time = req.get("reply_time");
		r.put("rep_time", time == null || time.length() < 3 ? now() : time);
		s.insert("activity_reply", "reply_id", r);
		return AccountOps.ok(req);
	}

	/** Removes the activity with its comments and replies. */
	static String delete(Request req, Store s) {
		Row a = s.first("activity", "a_id", req.get("a_id"));
		if (a == null)
			return AccountOps.fail(req);
		s.table("activity").remove(a);
		s.table("activity_comment").removeIf(c -> c.str("a_id").equals(a.str("a_id")));
		s.table("activity_reply").removeIf(r -> r.str("a_id").equals(a.str("a_id")));
		return AccountOps.ok(req);
	}

	/** Publishes an activity of a known user with the pictures sent (Base64 under pic). */
	static String start(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		if (u == null || req.get("a_name") == null || req.get("a_name").isEmpty())
			return AccountOps.fail(req);
		Row a = new Row();
		a.put("communityid", req.get("communityid") == null ? u.str("communityid") : req.get("communityid"));
		a.put("a_userid", u.str("userid"));
		a.put("a_username", req.get("uname") == null ? u.str("uname") : req.get("uname"));
		a.put("a_name", req.get("a_name"));
		a.put("a_description", req.get("a_description") == null ? "" : req.get("a_description"));
		a.put("a_startime", req.get("a_starttime") == null ? "" : req.get("a_starttime"));
		a.put("a_address", req.get("a_adress") == null ? "" : req.get("a_adress"));
		a.put("a_contactor", req.get("a_contactor") == null ? "" : req.get("a_contactor"));
		a.put("type_id", req.get("type_id") == null ? "0" : req.get("type_id"));
		a.put("a_time", now());
		a.put("read_count", "0");
		StringBuilder pics = new StringBuilder();
		NodeList pl = req.root.getElementsByTagName("pic");
		for (int i = 0; i < pl.getLength(); i++) {
			String pic = s.putPicture(pl.item(i).getTextContent());
			if (pic != null)
				pics.append(pics.length() == 0 ? "" : " ").append(pic);
		}
		a.put("pics", pics.toString());
		s.insert("activity", "a_id", a);
		return AccountOps.ok(req);
	}

	/** The user's messages and the community's announcements, newest first; empty lists left out. */
	static String myInfo(Request req, Store s) {
		List<Row> msgs = s.where("msginfo", "userid", req.get("userid"));
		newestFirst(msgs, "info_id");
		List<Row> issues = s.where("issueinfo", "community_id", req.get("community_id"));
		newestFirst(issues, "issue_id");
		Xml x = new Xml("to" + req.op).open("msg").add("userid", req.get("userid"));
		if (!msgs.isEmpty()) {
			x.open("msglist");
			for (Row m : msgs)
				x.row("msginfo", m, "name", "content", "send_state", "sendtime", "info_id");
			x.close("msglist");
		}
		if (!issues.isEmpty()) {
			x.open("issuelist");
			for (Row i : issues)
				x.row("issueinfo", i, "name", "content", "send_state", "sendtime", "issue_id",
						"community_id");
			x.close("issuelist");
		}
		return x.close("msg").end();
	}

	/** Deletes the messages of the ids sent; fails when none of them exists. */
	static String delInfo(Request req, Store s) {
		int removed = 0;
		for (String id : req.all("info_id")) {
			Row m = s.first("msginfo", "info_id", id.trim());
			if (m != null && s.table("msginfo").remove(m))
				removed++;
		}
		return removed == 0 ? AccountOps.fail(req) : AccountOps.ok(req);
	}

	/**
	 * Each advert group asked for (advinfos/advlist/name), with its pictures for the community or
	 * for all, and as state the number of them (a group that changes gives another state).
	 */
	static String adverts(Request req, Store s) {
		Set<String> names = new LinkedHashSet<String>();
		NodeList al = req.root.getElementsByTagName("advlist");
		for (int i = 0; i < al.getLength(); i++) {
			NodeList n = ((Element) al.item(i)).getElementsByTagName("name");
			if (n.getLength() > 0)
				names.add(n.item(0).getTextContent());
		}
		Xml x = new Xml("to" + req.op);
		for (String name : names) {
			List<Row> pics = new ArrayList<Row>();
			for (Row r : s.where("adv", "name", name))
				if (r.str("community_id").isEmpty()
						|| r.str("community_id").equals(req.get("community_id")))
					pics.add(r);
			x.open("advlist").add("name", name).add("state", String.valueOf(pics.size()));
			if (!pics.isEmpty()) {
				x.open("piclist");
				for (Row p : pics) {
					Row v = new Row();
					v.putAll(p);
					v.put("pic", url(s, p.str("pic")));
					x.row("picobj", v, "pic", "adv_id", "adv_flag", "com_info");
				}
				x.close("piclist");
			}
			x.close("advlist");
		}
		return x.end();
	}
}
