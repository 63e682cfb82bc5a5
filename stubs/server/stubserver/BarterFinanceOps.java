package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubserver.Store.Row;

/**
 * Barter share (things a neighbour offers, with comments, the issuer's replies and collections)
 * and the finance boards (questions to a board, experts' answers, collections).
 * Tables: thing (a post of a community; is_free 1 free, 2 paid; issue_state 1 exchanged, 2
 * waiting; issuer_phone_state 2 lets others call; closed 1 once closed), thing_pic (its
 * pictures: url, a path under www/ for seed rows), thing_response (a comment, info_id),
 * thing_reply (the issuer's reply to a comment, respon_id = its info_id), thing_collect;
 * fm_subtype (a board), fm_expert (a user answering a board), fm_post (a question; post_state 2
 * waiting, 3 answered; is_public 1 public, else seen by its issuer and the board's experts only),
 * fm_reply (an answer), fm_collect.
 */
class BarterFinanceOps {

	static final int PAGE_SIZE = 10;

	private static final String[] ISSUE_FIELDS = { "collect_count", "is_free", "issue_name",
			"issue_state", "issue_thing_id", "last_issue_time", "reply_count", "reply_unread_count",
			"thing_content", "thing_pic", "thing_up_time" };
	private static final String[] POST_FIELDS = { "post_id", "content", "issuerid", "issuer_name",
			"issuer_time", "collect_count", "post_state", "responser", "is_collect" };
	private static final String[] SUBTYPE_FIELDS = { "sub_name", "sub_detail", "sub_phone",
			"sub_pic", "sub_id", "unread_count" };

	static void install(Map<String, StubServer.Op> ops) {
		// Barter share, port 3
		ops.put("thing_listinfo", (req, s) -> things(req, s, null));
		ops.put("thing_listinfo_search", BarterFinanceOps::search);
		ops.put("thing_myissue",
				(req, s) -> things(req, s, t -> t.str("userid").equals(req.get("userid"))));
		ops.put("thing_collect_issue", (req, s) -> things(req, s, collected(req, s)));
		ops.put("thing_my_response", (req, s) -> things(req, s, responded(req, s)));
		ops.put("thing_issue_detail", BarterFinanceOps::detail);
		ops.put("thing_close_issue", BarterFinanceOps::close);
		ops.put("thing_write_info", BarterFinanceOps::comment);
		ops.put("issue_response_rep", BarterFinanceOps::reply);
		ops.put("thing_collect_add", BarterFinanceOps::collect);
		ops.put("thing_issue", BarterFinanceOps::publish);
		ops.put("thing_issue_updata", BarterFinanceOps::publish);
		// Finance boards, port 4
		ops.put("post_subtype_select", BarterFinanceOps::boards);
		ops.put("post_user_info", BarterFinanceOps::userInfo);
		ops.put("post_subtype_info", BarterFinanceOps::boardPosts);
		ops.put("post_my_post", (req, s) -> myPosts(req, s, p -> p.str("issuer_id")
				.equals(req.get("userid")) && p.str("post_state").equals(req.get("post_state"))));
		ops.put("post_my_collect", (req, s) -> myPosts(req, s,
				p -> find(s, "fm_collect", "userid", req.get("userid"), "post_id",
						p.str("post_id")) != null));
		ops.put("post_detail", BarterFinanceOps::postDetail);
		ops.put("post_verify_expert", BarterFinanceOps::verifyExpert);
		ops.put("post_collect_add", BarterFinanceOps::postCollectAdd);
		ops.put("post_collect_cancle", BarterFinanceOps::postCollectCancel);
		ops.put("post_issue", BarterFinanceOps::ask);
		ops.put("post_expert_answer", BarterFinanceOps::answer);
	}

	static long num(String v) {
		try {
			return Long.parseLong(v == null ? "" : v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The first row of the table whose two fields equal the values. */
	static Row find(Store s, String table, String f1, String v1, String f2, String v2) {
		for (Row r : s.where(table, f1, v1))
			if (r.str(f2).equals(v2 == null ? "" : v2))
				return r;
		return null;
	}

	static String url(Store s, String path) {
		return path.isEmpty() || path.startsWith("http") ? path : s.url(path);
	}

	static String pages(int count) {
		return String.valueOf(Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE));
	}

	/** The rows of the 1-based page that currpage names. */
	static List<Row> page(List<Row> rows, String currpage) {
		int page = Math.max(1, (int) num(currpage));
		int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
		return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
	}

	// ---- barter share ----

	static Predicate<Row> collected(Request req, Store s) {
		return t -> find(s, "thing_collect", "userid", req.get("userid"), "issue_thing_id",
				t.str("issue_thing_id")) != null;
	}

	static Predicate<Row> responded(Request req, Store s) {
		return t -> find(s, "thing_response", "issue_thing_id", t.str("issue_thing_id"),
				"response_id", req.get("userid")) != null;
	}

	/** Condition 1 searches all posts of the community, 2 the user's own, 3 those it collected. */
	static String search(Request req, Store s) {
		String word = req.get("search") == null ? "" : req.get("search").trim();
		Predicate<Row> which = "2".equals(req.get("condition"))
				? t -> t.str("userid").equals(req.get("userid"))
				: "3".equals(req.get("condition")) ? collected(req, s)
						: t -> t.str("communityid").equals(req.get("communityid"));
		return things(req, s, which.and(t -> t.str("thing_content").contains(word)
				|| t.str("issue_name").contains(word)));
	}

	/**
	 * One page of the open posts that match, newest first. A list without a filter is the
	 * community's; filtered lists are the user's wherever they were posted.
	 */
	static String things(Request req, Store s, Predicate<Row> filter) {
		List<Row> rows = new ArrayList<Row>();
		for (Row t : s.table("thing"))
			if (!t.str("closed").equals("1") && (filter == null
					? t.str("communityid").equals(req.get("communityid")) : filter.test(t)))
				rows.add(t);
		rows.sort((a, b) -> Long.compare(num(b.str("issue_thing_id")), num(a.str("issue_thing_id"))));
		Xml x = new Xml("thing").add("totalpage", pages(rows.size())).open("issuelist");
		for (Row t : page(rows, req.get("currpage")))
			x.row("issue", issueView(s, t, req.get("userid")), ISSUE_FIELDS);
		return x.close("issuelist").end();
	}

	/** A post with its counts and first picture; unread: the issuer's replies to the user's comments. */
	static Row issueView(Store s, Row t, String userid) {
		Row v = new Row();
		v.putAll(t);
		String id = t.str("issue_thing_id");
		List<Row> responses = s.where("thing_response", "issue_thing_id", id);
		int replies = 0;
		for (Row r : responses)
			if (r.str("response_id").equals(userid))
				replies += s.where("thing_reply", "respon_id", r.str("info_id")).size();
		List<Row> pics = s.where("thing_pic", "issue_thing_id", id);
		v.put("collect_count", String.valueOf(s.where("thing_collect", "issue_thing_id", id).size()));
		v.put("reply_count", String.valueOf(responses.size()));
		v.put("reply_unread_count", String.valueOf(replies));
		v.put("thing_pic", pics.isEmpty() ? "" : url(s, pics.get(0).str("url")));
		return v;
	}

	/** The post, its pictures and one page of its comments (newest first) with the issuer's replies. */
	static String detail(Request req, Store s) {
		Row t = s.first("thing", "issue_thing_id", req.get("issue_thing_id"));
		Xml x = new Xml("tothing_issue_detail");
		if (t == null || t.str("closed").equals("1"))
			return x.end();
		Row v = issueView(s, t, "");
		Row issuer = s.first("user", "userid", t.str("userid"));
		List<Row> responses = new ArrayList<Row>(s.where("thing_response", "issue_thing_id",
				t.str("issue_thing_id")));
		responses.sort((a, b) -> Long.compare(num(b.str("info_id")), num(a.str("info_id"))));
		int privates = 0;
		for (Row r : responses)
			if (r.str("is_private").equals("1"))
				privates++;
		v.put("issue_pic", issuer == null ? "" : issuer.str("pic"));
		v.put("private_count", String.valueOf(privates));
		v.put("totalpage", pages(responses.size()));
		x.open("issuedetail");
		for (String f : new String[] { "collect_count", "is_free", "is_private", "issue_name",
				"issue_pic", "issue_state", "issue_thing_id", "issuer_phone", "issuer_phone_state",
				"last_issue_time", "private_count", "reply_count", "thing_content", "thing_up_time",
				"totalpage" })
			x.add(f, v.str(f));
		x.open("piclist type=\"java.lang.String\"");
		for (Row p : s.where("thing_pic", "issue_thing_id", t.str("issue_thing_id")))
			x.add("pic", url(s, p.str("url")));
		x.close("piclist").open("responselist");
		for (Row r : page(responses, req.get("currpage"))) {
			Row u = s.first("user", "userid", r.str("response_id"));
			x.open("response").add("info_id", r.str("info_id")).add("context", r.str("context"))
					.add("response_id", r.str("response_id"))
					.add("response_time", r.str("response_time"))
					.add("response_uname", r.str("response_uname"))
					.add("responser_pic", u == null ? "" : u.str("pic"))
					.add("is_main", r.str("response_id").equals(t.str("userid")) ? "1" : "0")
					.open("issuerlist");
			for (Row rep : s.where("thing_reply", "respon_id", r.str("info_id")))
				x.row("issuer_reply", rep, "pic", "rep_content", "rep_time", "uname");
			x.close("issuerlist").close("response");
		}
		return x.close("responselist").close("issuedetail").end();
	}

	static String close(Request req, Store s) {
		Row t = s.first("thing", "issue_thing_id", req.get("issue_thing_id"));
		if (t == null || t.str("closed").equals("1"))
			return AccountOps.fail(req);
		t.put("closed", "1");
		return AccountOps.ok(req);
	}

	/** A comment on an open post, as the LeaveAMassage bean sends it. */
	static String comment(Request req, Store s) {
		Row t = s.first("thing", "issue_thing_id", req.get("issue_thing_id"));
		String content = req.get("content");
		if (t == null || t.str("closed").equals("1") || content == null || content.trim().isEmpty()
				|| s.first("user", "userid", req.get("response_id")) == null)
			return AccountOps.fail(req);
		Row r = new Row();
		for (String f : new String[] { "issue_thing_id", "response_id", "response_uname",
				"response_time", "is_private", "up_id" })
			r.put(f, req.get(f));
		r.put("context", content);
		s.insert("thing_response", "info_id", r);
		t.put("last_issue_time", r.str("response_time"));
		return Xml.map("tothing_write_info", "result", "true", "info_id", r.str("info_id"));
	}

	/** The issuer's reply to a comment of its post. */
	static String reply(Request req, Store s) {
		Row t = s.first("thing", "issue_thing_id", req.get("issue_thing_id"));
		Row r = s.first("thing_response", "info_id", req.get("respon_id"));
		Row u = s.first("user", "userid", req.get("userid"));
		String content = req.get("rep_content");
		if (t == null || r == null || u == null
				|| !r.str("issue_thing_id").equals(t.str("issue_thing_id"))
				|| !t.str("userid").equals(u.str("userid")) || content == null
				|| content.trim().isEmpty())
			return AccountOps.fail(req);
		Row rep = new Row();
		rep.put("respon_id", r.str("info_id"));
		rep.put("userid", u.str("userid"));
		rep.put("uname", u.str("uname"));
		rep.put("pic", u.str("pic"));
		rep.put("rep_content", content);
		rep.put("rep_time", req.get("rep_time"));
		s.table("thing_reply").add(rep);
		t.put("last_issue_time", rep.str("rep_time"));
		return AccountOps.ok(req);
	}

	static String collect(Request req, Store s) {
		Row t = s.first("thing", "issue_thing_id", req.get("issue_thing_id"));
		String userid = req.get("userid");
		if (t == null || s.first("user", "userid", userid) == null || find(s, "thing_collect",
				"userid", userid, "issue_thing_id", t.str("issue_thing_id")) != null)
			return AccountOps.fail(req);
		Row c = new Row();
		c.put("userid", userid);
		c.put("issue_thing_id", t.str("issue_thing_id"));
		s.table("thing_collect").add(c);
		return AccountOps.ok(req);
	}

	/**
	 * thing_issue posts a new thing, with its pictures, in the issuer's community;
	 * thing_issue_updata changes the issuer's own post, and its pictures when new ones come.
	 */
	static String publish(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		String content = req.get("thing_content");
		List<String> pics = new ArrayList<String>();
		NodeList nodes = req.root.getElementsByTagName("pic");
		for (int i = 0; i < nodes.getLength(); i++) {
			String url = s.putPicture(((Element) nodes.item(i)).getTextContent());
			if (url == null)
				return AccountOps.fail(req);
			pics.add(url);
		}
		if (u == null || content == null || content.trim().isEmpty())
			return AccountOps.fail(req);
		Row t;
		if (req.op.equals("thing_issue_updata")) {
			t = s.first("thing", "issue_thing_id", req.get("issue_thing_id"));
			if (t == null || !t.str("userid").equals(u.str("userid")) || t.str("closed").equals("1"))
				return AccountOps.fail(req);
		} else {
			if (pics.isEmpty())
				return AccountOps.fail(req);
			t = new Row();
			t.put("userid", u.str("userid"));
			t.put("communityid", u.str("communityid"));
			t.put("issue_state", "2");
			s.insert("thing", "issue_thing_id", t);
		}
		t.put("issue_name", req.get("issue_name"));
		t.put("issuer_phone", req.get("phone"));
		t.put("issuer_phone_state", req.get("issuer_phone_state"));
		t.put("is_free", req.get("is_free"));
		t.put("thing_content", content);
		t.put("thing_up_time", req.get("thing_up_time"));
		t.put("last_issue_time", req.get("thing_up_time"));
		if (!pics.isEmpty()) {
			s.table("thing_pic").removeAll(s.where("thing_pic", "issue_thing_id", t.str("issue_thing_id")));
			for (String url : pics) {
				Row p = new Row();
				p.put("issue_thing_id", t.str("issue_thing_id"));
				p.put("url", url);
				s.table("thing_pic").add(p);
			}
		}
		return Xml.map("to" + req.op, "result", "true", "issue_thing_id", t.str("issue_thing_id"));
	}

	// ---- finance boards ----

	static int waiting(Store s, String subId) {
		int n = 0;
		for (Row p : s.where("fm_post", "sub_id", subId))
			if (p.str("post_state").equals("2"))
				n++;
		return n;
	}

	/** A board with its logo's URL and how many of its questions wait for an answer. */
	static Row boardView(Store s, Row b) {
		Row v = new Row();
		v.putAll(b);
		v.put("sub_pic", url(s, b.str("sub_pic")));
		v.put("unread_count", String.valueOf(waiting(s, b.str("sub_id"))));
		return v;
	}

	/** The boards of a post type. */
	static String boards(Request req, Store s) {
		Xml x = new Xml("topost_subtype_select");
		for (Row b : s.where("fm_subtype", "post_type", req.get("post_type")))
			x.row("subtype", boardView(s, b), SUBTYPE_FIELDS);
		return x.end();
	}

	/** How many questions the user asked and how many it collected. */
	static String userInfo(Request req, Store s) {
		String userid = req.get("userid");
		if (s.first("user", "userid", userid) == null)
			return Xml.map("topost_user_info", "result", "false");
		return new Xml("myfinancial")
				.add("issue_count", String.valueOf(s.where("fm_post", "issuer_id", userid).size()))
				.add("collect_count", String.valueOf(s.where("fm_collect", "userid", userid).size()))
				.end();
	}

	/** A question as a list row for the user: who answered it, whether the user collected it. */
	static Row postView(Store s, Row p, String userid) {
		Row v = new Row();
		String id = p.str("post_id");
		List<Row> replies = s.where("fm_reply", "post_id", id);
		v.put("post_id", id);
		v.put("content", p.str("content"));
		v.put("issuerid", p.str("issuer_id"));
		v.put("issuer_name", p.str("issuer_name"));
		v.put("issuer_time", p.str("issue_time"));
		v.put("collect_count", String.valueOf(s.where("fm_collect", "post_id", id).size()));
		v.put("post_state", p.str("post_state"));
		v.put("responser", replies.isEmpty() ? "" : replies.get(replies.size() - 1).str("responser"));
		v.put("is_collect", find(s, "fm_collect", "userid", userid, "post_id", id) == null ? "0" : "1");
		return v;
	}

	/** Questions newest first, those on top (is_top 1) ahead. */
	static List<Row> sorted(List<Row> posts) {
		List<Row> rows = new ArrayList<Row>(posts);
		rows.sort((a, b) -> a.str("is_top").equals(b.str("is_top"))
				? Long.compare(num(b.str("post_id")), num(a.str("post_id")))
				: a.str("is_top").equals("1") ? -1 : b.str("is_top").equals("1") ? 1 : 0);
		return rows;
	}

	static boolean expert(Store s, String userid, String subId) {
		return find(s, "fm_expert", "userid", userid, "sub_id", subId) != null;
	}

	/** One page of a board's questions that the user may read. */
	static String boardPosts(Request req, Store s) {
		String userid = req.get("userid");
		List<Row> visible = new ArrayList<Row>();
		for (Row p : s.where("fm_post", "sub_id", req.get("sub_id")))
			if (p.str("post_type").equals(req.get("post_type")) && (p.str("is_public").equals("1")
					|| p.str("issuer_id").equals(userid) || expert(s, userid, p.str("sub_id"))))
				visible.add(p);
		List<Row> rows = sorted(visible);
		Xml x = new Xml("postsubtypeinfo").add("totalpage", pages(rows.size())).open("postlist");
		for (Row p : page(rows, req.get("currpage")))
			x.row("post", postView(s, p, userid), POST_FIELDS);
		return x.close("postlist").end();
	}

	/** One page of the questions that match, with the user's answered and waiting counts. */
	static String myPosts(Request req, Store s, Predicate<Row> filter) {
		String userid = req.get("userid");
		List<Row> matching = new ArrayList<Row>();
		int answered = 0, waiting = 0;
		for (Row p : s.table("fm_post")) {
			if (filter.test(p))
				matching.add(p);
			if (p.str("issuer_id").equals(userid)) {
				if (p.str("post_state").equals("3"))
					answered++;
				else if (p.str("post_state").equals("2"))
					waiting++;
			}
		}
		List<Row> rows = sorted(matching);
		Xml x = new Xml("mycollect").add("totalpage", pages(rows.size()))
				.add("isanswer_count", String.valueOf(answered))
				.add("notanswer_count", String.valueOf(waiting)).open("postlist");
		for (Row p : page(rows, req.get("currpage")))
			x.row("post", postView(s, p, userid), POST_FIELDS);
		return x.close("postlist").end();
	}

	/**
	 * A question with its answers; one left without answers has no answer list. (post_state in
	 * the request names the state of the questions the screen lists; the answer is the same.)
	 */
	static String postDetail(Request req, Store s) {
		Row p = s.first("fm_post", "post_id", req.get("post_id"));
		if (p == null)
			return Xml.map("topost_detail", "result", "false");
		Row v = new Row();
		v.putAll(p);
		v.put("collect_count", String.valueOf(s.where("fm_collect", "post_id", p.str("post_id")).size()));
		Row board = s.first("fm_subtype", "sub_id", p.str("sub_id"));
		v.put("opr_name", board == null ? "" : board.str("sub_name"));
		Xml x = new Xml("postdetail");
		for (String f : new String[] { "post_id", "sub_id", "content", "issuer_id", "issuer_name",
				"issue_time", "post_state", "collect_count", "is_public", "is_top", "opr_name" })
			x.add(f, v.str(f));
		List<Row> replies = s.where("fm_reply", "post_id", p.str("post_id"));
		if (!replies.isEmpty()) {
			x.open("replyinfo");
			for (Row r : replies)
				x.row("replyinfo", r, "reply_id", "reply", "re_time", "responser", "re_state");
			x.close("replyinfo");
		}
		return x.end();
	}

	/**
	 * The user's boards and their questions when it answers for any board; else false. The app
	 * keeps no password after login and sends pword empty: only a password it does send is
	 * checked.
	 */
	static String verifyExpert(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		List<Row> boards = s.where("fm_expert", "userid", req.get("userid"));
		String pword = req.get("pword") == null ? "" : req.get("pword");
		if (u == null || (!pword.isEmpty() && !u.str("pword").equals(pword)) || boards.isEmpty())
			return Xml.map("topost_verify_expert", "result", "false");
		Xml x = new Xml("experpostinfo").open("typelist");
		List<Row> posts = new ArrayList<Row>();
		for (Row e : boards) {
			Row b = s.first("fm_subtype", "sub_id", e.str("sub_id"));
			if (b != null && b.str("post_type").equals(req.get("type"))) {
				x.row("subtype", boardView(s, b), SUBTYPE_FIELDS);
				posts.addAll(s.where("fm_post", "sub_id", b.str("sub_id")));
			}
		}
		x.close("typelist").open("postlist");
		for (Row p : sorted(posts))
			x.row("post", postView(s, p, u.str("userid")), POST_FIELDS);
		return x.close("postlist").end();
	}

	static String postCollectAdd(Request req, Store s) {
		String userid = req.get("userid");
		String postId = req.get("post_id");
		if (s.first("user", "userid", userid) == null || s.first("fm_post", "post_id", postId) == null
				|| find(s, "fm_collect", "userid", userid, "post_id", postId) != null)
			return AccountOps.fail(req);
		Row c = new Row();
		c.put("userid", userid);
		c.put("post_id", postId);
		s.table("fm_collect").add(c);
		return AccountOps.ok(req);
	}

	static String postCollectCancel(Request req, Store s) {
		Row c = find(s, "fm_collect", "userid", req.get("userid"), "post_id", req.get("post_id"));
		if (c == null)
			return AccountOps.fail(req);
		s.table("fm_collect").remove(c);
		return AccountOps.ok(req);
	}

	/** A question to a board, waiting for an answer. */
	static String ask(Request req, Store s) {
		String content = req.get("content");
		if (s.first("user", "userid", req.get("issuer_id")) == null
				|| s.first("fm_subtype", "sub_id", req.get("sub_id")) == null || content == null
				|| content.trim().isEmpty())
			return AccountOps.fail(req);
		Row p = new Row();
		for (String f : new String[] { "issuer_id", "post_type", "sub_id", "content", "issue_time",
				"issuer_name", "is_public", "issuer_ip", "city_id", "is_top" })
			p.put(f, req.get(f));
		p.put("post_state", "2");
		s.insert("fm_post", "post_id", p);
		return Xml.map("topost_issue", "result", "true", "post_id", p.str("post_id"));
	}

	/** An answer to a question, which is then answered. */
	static String answer(Request req, Store s) {
		Row p = s.first("fm_post", "post_id", req.get("post_id"));
		String reply = req.get("reply");
		if (p == null || reply == null || reply.trim().isEmpty())
			return AccountOps.fail(req);
		Row r = new Row();
		r.put("post_id", p.str("post_id"));
		r.put("reply", reply);
		for (String f : new String[] { "re_time", "responser", "re_ip", "re_state" })
			r.put(f, req.get(f));
		s.insert("fm_reply", "reply_id", r);
		p.put("post_state", "3");
		return AccountOps.ok(req);
	}
}
