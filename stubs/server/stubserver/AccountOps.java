package stubserver;

import java.util.List;
import java.util.Map;

import stubserver.Store.Row;

/**
 * The account operations: login, password, profile, update check, invites and registration.
 * Tables: user, city, area, community, bulid (parentid = the building it lies in), invite, release.
 */
class AccountOps {

	/** The User fields that userinfo answers (String fields only: the parser sets text). */
	private static final String[] USER_FIELDS = { "userid", "uname", "phone", "email", "address",
			"pic", "cityid", "cityname", "communityid", "communityname", "last_building", "relate",
			"state", "is_main", "indate", "guard_phone", "p_m_phone" };

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("login", AccountOps::login);
		ops.put("findpword", AccountOps::findpword);
		ops.put("android_update", AccountOps::update);
		ops.put("userinfo", AccountOps::userinfo);
		ops.put("modifyuserinfo", AccountOps::modifyuserinfo);
		ops.put("modifyuserpword", AccountOps::modifyuserpword);
		ops.put("invite", AccountOps::invite);
		ops.put("register_city", (req, s) -> list(req, s.table("city"), "city", "cityid", "cityname"));
		ops.put("register_area", (req, s) -> list(req, s.where("area", "cityid", req.get("cityid")),
				"area", "areaid", "areaname"));
		ops.put("register_community", (req, s) -> list(req,
				s.where("community", "areaid", req.get("areaid")),
				"community", "communityid", "communityname", "is_affirm"));
		ops.put("findbulid", (req, s) -> buildings(req, s,
				s.where("bulid", "communityid", req.get("communityid")), ""));
		ops.put("findbulidnext", (req, s) -> buildings(req, s, s.table("bulid"), req.get("bulidid")));
		ops.put("verifyinvite", AccountOps::verifyinvite);
		ops.put("verifyphone", AccountOps::verifyphone);
		ops.put("register_phone", AccountOps::registerPhone);
		ops.put("register_userinfo", AccountOps::register);
	}

	static String fail(Request req) {
		return Xml.map("to" + req.op, "result", "false");
	}

	static String ok(Request req) {
		return Xml.map("to" + req.op, "result", "true");
	}

	/** The user's row with the names and phones of the community it lives in. */
	static Row userView(Store s, Row u) {
		Row v = new Row();
		v.putAll(u);
		Row c = s.first("community", "communityid", u.str("communityid"));
		if (c != null) {
			v.put("communityname", c.str("communityname"));
			v.put("guard_phone", c.str("guard_phone"));
			v.put("p_m_phone", c.str("p_m_phone"));
		}
		Row city = s.first("city", "cityid", u.str("cityid"));
		if (city != null)
			v.put("cityname", city.str("cityname"));
		v.put("indate", s.indate(u.str("userid")));
		v.remove("pword");
		v.remove("takon");
		return v;
	}

	static String login(Request req, Store s) {
		Row u = s.first("user", "phone", req.get("uname"));
		if (u == null || !u.str("pword").equals(req.get("pword")))
			return Xml.map("tologin", "result", "用户名或密码错误！");
		u.put("takon", s.token());
		Row v = userView(s, u);
		Row last = newestNotice(s, u);
		Row release = newestRelease(s, req.get("version_type"));
		String state = release != null && newer(release.str("vcode"), req.get("vcode"))
				? release.str("state") : v.str("state");
		return Xml.map("tologin", "result", "登陆成功", "is_main", v.str("is_main"),
				"userid", v.str("userid"), "takon", u.str("takon"), "phone", v.str("phone"),
				"address", v.str("address"), "uname", v.str("uname"), "pic", v.str("pic"),
				"community_code", v.str("communityid"), "community_name", v.str("communityname"),
				"cityid", v.str("cityid"), "guard_phone", v.str("guard_phone"),
				"p_m_phone", v.str("p_m_phone"), "indate", v.str("indate"), "state", state,
				"name", last.str("name"), "content", last.str("content"),
				"sendtime", last.str("sendtime"));
	}

	/** The newest of the user's messages and its community's notices; empty when none. */
	static Row newestNotice(Store s, Row u) {
		Row newest = new Row();
		List<Row> rows = s.where("msginfo", "userid", u.str("userid"));
		rows.addAll(s.where("issueinfo", "community_id", u.str("communityid")));
		for (Row m : rows)
			if (m.str("sendtime").compareTo(newest.str("sendtime")) > 0)
				newest = m;
		return newest;
	}

	/** The last release stored for the version type, or null. */
	static Row newestRelease(Store s, String versionType) {
		List<Row> releases = s.where("release", "version_type", versionType);
		return releases.isEmpty() ? null : releases.get(releases.size() - 1);
	}

	/** True when version a ("1.2.3") is above version b, compared part by part as numbers. */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long d = PhotoShowOps.num(i < x.length ? x[i] : "") - PhotoShowOps.num(i < y.length ? y[i] : "");
			if (d != 0)
				return d > 0;
		}
		return false;
	}

	/** Sends the account's password to its phone by SMS. */
	static String findpword(Request req, Store s) {
		Row u = s.first("user", "phone", req.get("phone"));
		if (u == null)
			return fail(req);
		s.sendSms(u.str("phone"), "您的密码为" + u.str("pword") + "，请妥善保管");
		return Xml.map("tofindpword", "result", "密码已通过短信发送到您的手机");
	}

	/** The newest release of the request's version type. */
	static String update(Request req, Store s) {
		Row r = newestRelease(s, req.get("version_type"));
		if (r == null)
			return fail(req);
		Row v = new Row();
		v.put("vcode", r.str("vcode"));
		v.put("path", s.url(r.str("file")));
		v.put("updata_log", r.str("updata_log"));
		v.put("state", r.str("state"));
		return new Xml("toandroid_update").row("update", v, "vcode", "path", "updata_log", "state")
				.end();
	}

	static String userinfo(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		if (u == null)
			return fail(req);
		return new Xml("touserinfo").row("user", userView(s, u), USER_FIELDS).end();
	}

	static String modifyuserinfo(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		String phone = req.get("phone");
		Row other = phone == null ? null : s.first("user", "phone", phone);
		if (u == null || (other != null && other != u))
			return fail(req);
		for (String f : new String[] { "uname", "phone", "email", "address", "cityid", "communityid" })
			if (req.get(f) != null)
				u.put(f, req.get(f));
		// A picked head arrives as Base64; a URL or a path in its place names no new picture.
		String pic = req.get("pic") == null ? null : s.putPicture(req.get("pic"));
		if (pic != null)
			u.put("pic", pic);
		return ok(req);
	}

	static String modifyuserpword(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		String pword = req.get("pword");
		if (u == null || !u.str("pword").equals(req.get("oldpword")) || pword == null
				|| pword.isEmpty())
			return fail(req);
		u.put("pword", pword);
		return ok(req);
	}

	/** Keeps the user's invite code for the phone invited; a code held by another user fails. */
	static String invite(Request req, Store s) {
		Row u = s.first("user", "userid", req.get("userid"));
		String code = req.get("invite_code");
		Row held = s.first("invite", "invite_code", code);
		if (u == null || code == null || code.isEmpty() || (held != null && !held.str("userid")
				.equals(u.str("userid"))))
			return fail(req);
		Row r = held != null ? held : new Row();
		r.put("invite_code", code);
		r.put("userid", u.str("userid"));
		r.put("phone", req.get("phone"));
		r.put("relate", req.get("relate"));
		if (held == null)
			s.table("invite").add(r);
		return ok(req);
	}

	/** An invite code gives the inviter's phone, building and community. */
	static String verifyinvite(Request req, Store s) {
		Row inv = s.first("invite", "invite_code", req.get("invite_code"));
		Row u = inv == null ? null : s.first("user", "userid", inv.str("userid"));
		if (u == null)
			return fail(req);
		return Xml.map("toverifyinvite", "result", "true", "invetor_phone", u.str("phone"),
				"last_build_id", u.str("last_building"),
				"last_build_name", buildingName(s, u.str("last_building")),
				"communityid", u.str("communityid"));
	}

	/** True when an account of that phone lives in that community and building. */
	static String verifyphone(Request req, Store s) {
		for (Row u : s.where("user", "phone", req.get("invetor_phone")))
			if (u.str("communityid").equals(req.get("communityid"))
					&& u.str("last_building").equals(req.get("last_build_id")))
				return ok(req);
		return fail(req);
	}

	/** Makes and "sends" the code for a phone that has no account yet. */
	static String registerPhone(Request req, Store s) {
		String phone = req.get("phone");
		if (phone == null || !phone.matches("\\d{11}") || s.first("user", "phone", phone) != null)
			return fail(req);
		s.newCode(phone);
		return ok(req);
	}

	static String register(Request req, Store s) {
		String phone = req.get("phone");
		String code = s.code(phone);
		if (code == null || !code.equals(req.get("verify_code")))
			return Xml.map("toregister_userinfo", "result", "验证码错误！");
		if (s.first("user", "phone", phone) != null)
			return Xml.map("toregister_userinfo", "result", "该手机号已注册！");
		Row u = new Row();
		for (String f : new String[] { "uname", "phone", "pword", "cityid", "communityid",
				"last_building", "address", "relate", "developer", "invetor_phone" })
			if (req.get(f) != null)
				u.put(f, req.get(f));
		u.put("state", "0");
		u.put("is_main", "0");
		String pic = req.get("pic") == null ? null : s.putPicture(req.get("pic"));
		u.put("pic", pic == null ? "" : pic);
		s.insert("user", "userid", u);
		s.dropCode(phone);
		return Xml.map("toregister_userinfo", "result", "true", "userid", u.str("userid"));
	}

	static String list(Request req, List<Row> rows, String tag, String... fields) {
		Xml x = new Xml("to" + req.op);
		for (Row r : rows)
			x.row(tag, r, fields);
		return x.end();
	}

	/** The buildings of the list that lie in parent; is_end "2" marks one with more inside. */
	static String buildings(Request req, Store s, List<Row> rows, String parent) {
		Xml x = new Xml("to" + req.op);
		for (Row b : rows) {
			if (!b.str("parentid").equals(parent == null ? "" : parent))
				continue;
			Row v = new Row();
			v.putAll(b);
			v.put("is_end", s.where("bulid", "parentid", b.str("bulidid")).isEmpty() ? "1" : "2");
			x.row("bulid", v, "bulidid", "bulidname", "bulidnote", "is_end");
		}
		return x.end();
	}

	/** The names of the building and those it lies in, outermost first ("1栋1单元101房"). */
	static String buildingName(Store s, String bulidid) {
		Row b = s.first("bulid", "bulidid", bulidid);
		if (b == null)
			return "";
		return buildingName(s, b.str("parentid")) + b.str("bulidname");
	}
}
