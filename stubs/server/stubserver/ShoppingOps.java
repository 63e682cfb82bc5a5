package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import stubserver.Store.Row;

/**
 * The shopping operations: the community shops and their goods, the store cart and its orders,
 * group buys, the group cart and group orders.
 * Tables: seller (a shop of a community), goodstype (a shop's goods type), com (goods; sellerid,
 * type_id), compic (more pictures of a goods item, by com_id), buycar (a store cart line, keyed by
 * usercommodityid), buyorder and buyorderline (a store order per seller and its lines), groupbuy
 * (a group buy, on between start_time and end_time, astrict_count portions in all, p_count the
 * portions a join puts in the cart: the app sends it as the count), group_com (its goods),
 * groupcar (a group cart line), grouporder (group_state 0 signed up, 1 waiting, 2 cancelled).
 * Pictures of seed rows are paths under www/. Goods pages are numbered from 1, group lists and
 * orders from 0.
 */
class ShoppingOps {

	static final int GOODS_PAGE = 3;
	static final int GROUP_PAGE = 10;

	private static final String[] SELLER_FIELDS = { "type_id", "name", "s_id", "pic", "phone",
			"address", "note", "is_allday", "is_send", "work_time", "send_time", "info", "pic_url",
			"uname" };
	private static final String[] COM_FIELDS = { "id", "code", "price", "d_price", "com_size",
			"com_name", "type_id", "type_name", "is_proxy", "pic", "note", "commodity_name",
			"product_area", "brand", "sellerid", "com_barcode", "com_id" };
	private static final String[] CAR_FIELDS = { "userid", "sellerid", "id", "booking_state",
			"usercommodityid", "comname", "comsize", "pic", "count", "price", "dprice" };
	private static final String[] USERCOM_FIELDS = { "id", "price", "d_price", "com_size",
			"com_name", "count", "pic", "seller_id", "usercommodityid" };
	private static final String[] GROUPBUY_FIELDS = { "group_id", "group_name", "price",
			"astrict_count", "p_count", "start_time", "end_time", "pic", "is_on", "d_price",
			"person_count" };
	private static final String[] GROUPCOM_FIELDS = { "com_id", "com_name", "com_price",
			"group_price", "com_size", "note", "shelf_life", "group_count", "pic" };
	private static final String[] GROUPCAR_FIELDS = { "userid", "group_id", "booking_state",
			"group_name", "pic", "comcount" };
	private static final String[] BUYGROUP_FIELDS = { "groupid", "groupname", "groupcount",
			"group_d_price", "grouppic", "groupprice", "usercommodityid", "person_count" };
	private static final String[] ORDER_FIELDS = { "booking_time", "price", "groupid",
			"groupname", "pic", "group_state" };

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("getsellertList", ShoppingOps::sellers);
		ops.put("getcommodityList", ShoppingOps::goods);
		ops.put("commodity_find", ShoppingOps::goods);
		ops.put("commodity_piclist", ShoppingOps::pictures);
		ops.put("addtobuycar", ShoppingOps::addToCart);
		ops.put("select_buy_car", ShoppingOps::cart);
		ops.put("del_buy", ShoppingOps::deleteFromCart);
		ops.put("buy_commodity", ShoppingOps::buy);
		ops.put("groupbuylist", ShoppingOps::groupBuys);
		ops.put("groupbuydetail", ShoppingOps::groupBuyDetail);
		ops.put("group_addtobuycar", ShoppingOps::addToGroupCart);
		ops.put("grou_carlist", ShoppingOps::groupCart);
		ops.put("confirm_groub_buy", ShoppingOps::confirmGroupBuy);
		ops.put("order_group_select", ShoppingOps::groupOrders);
		ops.put("reject_group", ShoppingOps::rejectGroup);
	}

	// ---- helpers

	/** A seed picture (a path under www/) as its URL; URLs and empty text stay as they are. */
	static String url(Store s, String pic) {
		return pic == null || pic.isEmpty() || pic.startsWith("http") ? pic : s.url(pic);
	}

	static Row copy(Row r) {
		Row v = new Row();
		v.putAll(r);
		return v;
	}

	static double num(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static String money(double d) {
		return String.format("%.2f", d);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The records under the element of that name (at any depth), each as field name to text. */
	static List<Row> records(Request req, String tag) {
		List<Row> out = new ArrayList<Row>();
		NodeList nodes = req.root.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			Row r = new Row();
			for (Node n = nodes.item(i).getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element)
					r.put(n.getNodeName(), n.getTextContent());
			out.add(r);
		}
		return out;
	}

	/** A group reply's record: each field that the app reads, empty where the store has none. */
	static Xml groupRow(Xml x, String tag, Row row, String... fields) {
		x.open(tag);
		for (String f : fields)
			x.add(f, row.get(f));
		return x.close(tag);
	}

	static <T> List<T> page(List<T> all, int index, int size) {
		int from = Math.max(0, index) * size;
		return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
	}

	static int pages(int count, int size) {
		return (count + size - 1) / size;
	}

	static Row user(Store s, String userid) {
		return userid == null || userid.isEmpty() ? null : s.first("user", "userid", userid);
	}

	// ---- the online store

	/** The shops of the user's community (the one sent, else the user's own); all without one. */
	static String sellers(Request req, Store s) {
		String community = req.get("communityid");
		Row u = user(s, req.get("userid"));
		if ((community == null || community.isEmpty()) && u != null)
			community = u.str("communityid");
		Xml x = new Xml("to" + req.op);
		for (Row r : s.table("seller")) {
			if (community != null && !community.isEmpty()
					&& !r.str("communityid").equals(community))
				continue;
			Row v = copy(r);
			v.put("pic", url(s, v.str("pic")));
			v.put("pic_url", url(s, v.str("pic_url")));
			x.row("seller", v, SELLER_FIELDS);
		}
		return x.end();
	}

	/**
	 * One page of a shop's goods: all of them, those of a type (type_id other than 0), or, for
	 * commodity_find, those whose name holds the text sent; with the page count and the shop's
	 * types.
	 */
	static String goods(Request req, Store s) {
		String sid = req.get("s_id");
		String type = req.get("type_id");
		String info = req.get("info") == null ? "" : req.get("info").trim();
		List<Row> found = new ArrayList<Row>();
		for (Row c : s.where("com", "sellerid", sid)) {
			if (type != null && !type.isEmpty() && !type.equals("0")
					&& !c.str("type_id").equals(type))
				continue;
			if (req.op.equals("commodity_find") && !(c.str("commodity_name").contains(info)
					|| c.str("com_name").contains(info)))
				continue;
			found.add(c);
		}
		int index = (int) num(req.get("currpage")) - 1;
		Xml x = new Xml("to" + req.op).open("sellercoms")
				.add("totalpage", String.valueOf(pages(found.size(), GOODS_PAGE))).open("coms");
		for (Row c : page(found, index, GOODS_PAGE)) {
			Row v = copy(c);
			Row t = s.first("goodstype", "type_id", c.str("type_id"));
			v.put("type_name", t == null ? "" : t.str("type_name"));
			v.put("pic", url(s, v.str("pic")));
			x.row("com", v, COM_FIELDS);
		}
		x.close("coms").open("typelist");
		for (Row t : s.where("goodstype", "s_id", sid))
			x.row("typeinfo", t, "type_id", "type_name");
		return x.close("typelist").close("sellercoms").end();
	}

	/** The more pictures of a goods item, as a list of URLs. */
	static String pictures(Request req, Store s) {
		Xml x = new Xml("to" + req.op).open("allcommoditypic")
				.open("piclist type=\"java.lang.String\"");
		for (Row p : s.where("compic", "com_id", req.get("com_id")))
			x.add("pic", url(s, p.str("pic")));
		return x.close("piclist").close("allcommoditypic").end();
	}

	/** Puts one more of the goods item into the user's cart; a line already there counts up. */
	static String addToCart(Request req, Store s) {
		Row u = user(s, req.get("userid"));
		Row c = s.first("com", "id", req.get("id"));
		if (u == null || c == null || !c.str("sellerid").equals(req.get("sellerid")))
			return AccountOps.fail(req);
		int count = Math.max(1, (int) num(req.get("count")));
		Row line = null;
		for (Row r : s.where("buycar", "userid", u.str("userid")))
			if (r.str("id").equals(c.str("id")))
				line = r;
		if (line == null) {
			line = new Row();
			line.put("userid", u.str("userid"));
			line.put("sellerid", c.str("sellerid"));
			line.put("id", c.str("id"));
			line.put("booking_state", req.get("booking_state"));
			line.put("comname",
					req.get("comname") == null ? c.str("commodity_name") : req.get("comname"));
			line.put("comsize", c.str("com_size"));
			line.put("pic", url(s, c.str("pic")));
			line.put("count", String.valueOf(count));
			s.insert("buycar", "usercommodityid", line);
		} else {
			line.put("count", String.valueOf((int) num(line.str("count")) + count));
		}
		Row v = copy(line);
		v.put("dprice", c.str("d_price"));
		v.put("price", money(num(c.str("d_price")) * num(line.str("count"))));
		return new Xml("to" + req.op).row("car", v, CAR_FIELDS).end();
	}

	/** The user's cart, one seller each with its lines. */
	static String cart(Request req, Store s) {
		Map<String, List<Row>> bySeller = new LinkedHashMap<String, List<Row>>();
		for (Row line : s.where("buycar", "userid", req.get("userid"))) {
			if (!bySeller.containsKey(line.str("sellerid")))
				bySeller.put(line.str("sellerid"), new ArrayList<Row>());
			bySeller.get(line.str("sellerid")).add(line);
		}
		Xml x = new Xml("to" + req.op);
		for (Map.Entry<String, List<Row>> e : bySeller.entrySet()) {
			Row seller = s.first("seller", "s_id", e.getKey());
			if (seller == null)
				continue;
			Row sv = copy(seller);
			sv.put("pic", url(s, sv.str("pic")));
			sv.put("pic_url", url(s, sv.str("pic_url")));
			x.open("seller");
			for (String f : SELLER_FIELDS)
				if (sv.get(f) != null)
					x.add(f, sv.get(f));
			x.open("usercommditylist");
			for (Row line : e.getValue()) {
				Row c = s.first("com", "id", line.str("id"));
				Row v = new Row();
				v.put("id", line.str("id"));
				v.put("price", c == null ? "0" : c.str("price"));
				v.put("d_price", c == null ? "0" : c.str("d_price"));
				v.put("com_size", line.str("comsize"));
				v.put("com_name", line.str("comname"));
				v.put("count", line.str("count"));
				v.put("pic", line.str("pic"));
				v.put("seller_id", line.str("sellerid"));
				v.put("usercommodityid", line.str("usercommodityid"));
				x.row("usercommdity", v, USERCOM_FIELDS);
			}
			x.close("usercommditylist").close("seller");
		}
		return x.end();
	}

	/** Takes the lines named (by usercommodityid) out of the cart. */
	static String deleteFromCart(Request req, Store s) {
		for (Row item : records(req, "usercommdity")) {
			Row line = s.first("buycar", "usercommodityid", item.get("usercommodityid"));
			if (line != null)
				s.table("buycar").remove(line);
		}
		return AccountOps.ok(req);
	}

	/**
	 * Orders the lines sent from one seller at the counts sent: keeps the order and its lines,
	 * priced from the goods, and takes those lines out of the cart. "ture" is the success word the
	 * app reads.
	 */
	static String buy(Request req, Store s) {
		Row u = user(s, req.get("userid"));
		List<Row> items = records(req, "usercommdity");
		String phone = req.get("phone");
		String address = req.get("address");
		if (u == null || items.isEmpty() || phone == null || phone.trim().isEmpty()
				|| address == null || address.trim().isEmpty())
			return AccountOps.fail(req);
		List<Row> lines = new ArrayList<Row>();
		for (Row item : items) {
			Row line = s.first("buycar", "usercommodityid", item.get("usercommodityid"));
			int count = (int) num(item.str("count"));
			if (line == null || !line.str("userid").equals(u.str("userid"))
					|| !line.str("sellerid").equals(req.get("sellerid")) || count < 1)
				return AccountOps.fail(req);
			line.put("count", String.valueOf(count));
			lines.add(line);
		}
		Row order = new Row();
		order.put("userid", u.str("userid"));
		order.put("sellerid", req.get("sellerid"));
		order.put("address", address);
		order.put("phone", phone);
		order.put("booking_time", now());
		s.insert("buyorder", "orderid", order);
		double total = 0;
		for (Row line : lines) {
			Row c = s.first("com", "id", line.str("id"));
			double price = c == null ? 0 : num(c.str("d_price"));
			Row ol = new Row();
			ol.put("orderid", order.str("orderid"));
			ol.put("id", line.str("id"));
			ol.put("com_name", line.str("comname"));
			ol.put("d_price", money(price));
			ol.put("count", line.str("count"));
			s.table("buyorderline").add(ol);
			total += price * num(line.str("count"));
			s.table("buycar").remove(line);
		}
		order.put("totalprice", money(total));
		return Xml.map("to" + req.op, "result", "ture");
	}

	// ---- group buying

	/** A group buy as the app reads it: picture URL, on (1) between its start and its end. */
	static Row groupView(Store s, Row g) {
		Row v = copy(g);
		String now = now();
		v.put("pic", url(s, v.str("pic")));
		boolean on = g.str("start_time").compareTo(now) <= 0
				&& now.compareTo(g.str("end_time")) < 0;
		v.put("is_on", on ? "1" : "0");
		v.put("person_count", String.valueOf(signedUp(s, g.str("group_id"))));
		return v;
	}

	/** The portions signed up for (group_state 0) in a group buy. */
	static int signedUp(Store s, String groupid) {
		int n = 0;
		for (Row o : s.where("grouporder", "groupid", groupid))
			if (o.str("group_state").equals("0"))
				n += (int) num(o.str("groupcount"));
		return n;
	}

	static String groupBuys(Request req, Store s) {
		List<Row> all = s.table("groupbuy");
		Xml x = new Xml("to" + req.op).open("grouppage")
				.add("totalpage", String.valueOf(pages(all.size(), GROUP_PAGE)))
				.open("groupbuylist");
		for (Row g : page(all, (int) num(req.get("currpage")), GROUP_PAGE))
			groupRow(x, "groupbuy", groupView(s, g), GROUPBUY_FIELDS);
		return x.close("groupbuylist").close("grouppage").end();
	}

	/** A group buy with its goods; buyed_count is what the user has signed up for. */
	static String groupBuyDetail(Request req, Store s) {
		Row g = s.first("groupbuy", "group_id", req.get("group_id"));
		if (g == null)
			return AccountOps.fail(req);
		Row v = groupView(s, g);
		int mine = 0;
		for (Row o : s.where("grouporder", "groupid", g.str("group_id")))
			if (o.str("userid").equals(req.get("userid")) && o.str("group_state").equals("0"))
				mine += (int) num(o.str("groupcount"));
		v.put("buyed_count", String.valueOf(mine));
		Xml x = new Xml("to" + req.op).open("groupcominfo");
		for (String f : new String[] { "group_name", "price", "astrict_count", "p_count",
				"start_time", "end_time", "group_info", "d_price", "person_count", "buyed_count" })
			x.add(f, v.str(f));
		x.open("listgroupcom");
		for (Row c : s.where("group_com", "group_id", g.str("group_id"))) {
			Row cv = copy(c);
			cv.put("pic", url(s, cv.str("pic")));
			groupRow(x, "group_com", cv, GROUPCOM_FIELDS);
		}
		return x.close("listgroupcom").close("groupcominfo").end();
	}

	/** Puts a group buy that is on into the user's group cart; one already there counts up. */
	static String addToGroupCart(Request req, Store s) {
		Row u = user(s, req.get("userid"));
		Row g = s.first("groupbuy", "group_id", req.get("group_id"));
		if (u == null || g == null || !groupView(s, g).str("is_on").equals("1"))
			return AccountOps.fail(req);
		int count = Math.max(1, (int) num(req.get("comcount")));
		Row line = null;
		for (Row r : s.where("groupcar", "userid", u.str("userid")))
			if (r.str("group_id").equals(g.str("group_id")))
				line = r;
		if (line == null) {
			line = new Row();
			line.put("userid", u.str("userid"));
			line.put("group_id", g.str("group_id"));
			line.put("booking_state", req.get("booking_state"));
			line.put("comcount", String.valueOf(count));
			s.insert("groupcar", "usercommodityid", line);
		} else {
			line.put("comcount", String.valueOf((int) num(line.str("comcount")) + count));
		}
		Row v = copy(line);
		v.put("group_name", g.str("group_name"));
		v.put("pic", url(s, g.str("pic")));
		return groupRow(new Xml("to" + req.op), "groupcar", v, GROUPCAR_FIELDS).end();
	}

	static String groupCart(Request req, Store s) {
		Xml x = new Xml("to" + req.op);
		for (Row line : s.where("groupcar", "userid", req.get("userid"))) {
			Row g = s.first("groupbuy", "group_id", line.str("group_id"));
			if (g == null)
				continue;
			Row gv = groupView(s, g);
			Row v = new Row();
			v.put("groupid", g.str("group_id"));
			v.put("groupname", g.str("group_name"));
			v.put("groupcount", line.str("comcount"));
			v.put("group_d_price", g.str("d_price"));
			v.put("grouppic", gv.str("pic"));
			v.put("groupprice", g.str("price"));
			v.put("usercommodityid", line.str("usercommodityid"));
			v.put("person_count", gv.str("person_count"));
			groupRow(x, "buygroupinfo", v, BUYGROUP_FIELDS);
		}
		return x.end();
	}

	/**
	 * Signs the user up for each group buy sent, at the count sent, and takes it out of the group
	 * cart. A group buy whose portions (astrict_count) are all signed up for, or that is not on,
	 * takes no one (3); one with fewer left than asked for puts the user on its waiting list (2);
	 * else the user is signed up (1). The reply is the worst of these; with nothing sent it is 0
	 * (the app reads the result as a number).
	 */
	static String confirmGroupBuy(Request req, Store s) {
		Row u = user(s, req.get("userid"));
		List<Row> items = records(req, "buygroupinfo");
		if (u == null || items.isEmpty())
			return Xml.map("to" + req.op, "result", "0");
		int result = 1;
		for (Row item : items) {
			Row g = s.first("groupbuy", "group_id", item.get("groupid"));
			int count = Math.max(1, (int) num(item.str("groupcount")));
			int taken = g == null ? 0 : signedUp(s, g.str("group_id"));
			int state;
			if (g == null || !groupView(s, g).str("is_on").equals("1")
					|| taken >= num(g.str("astrict_count"))) {
				result = 3;
				continue;
			} else if (taken + count > num(g.str("astrict_count"))) {
				state = 1;
				result = Math.max(result, 2);
			} else {
				state = 0;
			}
			Row o = new Row();
			o.put("userid", u.str("userid"));
			o.put("groupid", g.str("group_id"));
			o.put("groupname", g.str("group_name"));
			o.put("groupcount", String.valueOf(count));
			o.put("price", money(num(g.str("d_price")) * count));
			o.put("pic", g.str("pic"));
			o.put("address", req.get("address"));
			o.put("phone", req.get("phone"));
			o.put("booking_time", now());
			o.put("group_state", String.valueOf(state));
			s.insert("grouporder", "orderid", o);
			Row line = s.first("groupcar", "usercommodityid", item.get("usercommodityid"));
			if (line != null && line.str("userid").equals(u.str("userid")))
				s.table("groupcar").remove(line);
		}
		return Xml.map("to" + req.op, "result", String.valueOf(result));
	}

	/** One page of the user's group orders, newest first, with the page count. */
	static String groupOrders(Request req, Store s) {
		List<Row> mine = new ArrayList<Row>(s.where("grouporder", "userid", req.get("userid")));
		mine.sort((a, b) -> Double.compare(num(b.str("orderid")), num(a.str("orderid"))));
		Xml x = new Xml("to" + req.op).open("mygroup")
				.add("totalpage", String.valueOf(pages(mine.size(), GROUP_PAGE)))
				.open("grouporderlist");
		for (Row o : page(mine, (int) num(req.get("currpage")), GROUP_PAGE)) {
			Row v = copy(o);
			v.put("pic", url(s, v.str("pic")));
			groupRow(x, "grouporder", v, ORDER_FIELDS);
		}
		return x.close("grouporderlist").close("mygroup").end();
	}

	/** Cancels the user's live orders (signed up or waiting) of the group buy. */
	static String rejectGroup(Request req, Store s) {
		boolean done = false;
		for (Row o : s.where("grouporder", "groupid", req.get("gruop_info_id"))) {
			String state = o.str("group_state");
			if (o.str("userid").equals(req.get("userid"))
					&& (state.equals("0") || state.equals("1"))) {
				o.put("group_state", "2");
				done = true;
			}
		}
		return done ? AccountOps.ok(req) : AccountOps.fail(req);
	}
}
