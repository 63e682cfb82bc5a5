package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store.Row;

/**
 * The local-information operations: the published information of each category (school, around
 * business, convenience services, food, weekend), its sub-types, lists by community or city,
 * keyword search and the detail of one row (the banners are CommunityOps' publish_adv).
 * Tables: publish (by publish_id; type_id: the category, sub_typeid: its sub-type, community_id,
 * city_id, pics: picture paths split by spaces), publish_type (a sub-type: type_id, type_name,
 * type_pic, publish_function_id: its category), publish_place (a place that a food shop's page
 * recommends: shop_id, the publish_id of the shop).
 */
class LocalInfoOps {

	static final int PAGE = 10;

	static final String[] FIELDS = { "name", "publish_id", "p_name", "p_content", "p_time", "p_pic",
			"phone", "address", "major", "p_lng", "p_lat", "addr_pic", "is_neworhot", "is_allday",
			"is_send", "new_product", "new_pic", "type_id", "type_name" };

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("publish_info_type", LocalInfoOps::types);
		ops.put("publish_info_list", LocalInfoOps::infoList);
		ops.put("publish_communityinfo_list", LocalInfoOps::communityList);
		ops.put("publish_cityinfo_list", LocalInfoOps::cityList);
		ops.put("publish_info_select", LocalInfoOps::select);
		ops.put("publish_info_zhoubian", LocalInfoOps::detailWithPics);
		ops.put("publish_info_detail", LocalInfoOps::detail);
		ops.put("publish_info_food", LocalInfoOps::food);
	}

	/** The rows of a category, newest first, of a sub-type unless it is 0 or below. */
	static List<Row> rows(Store s, String type, String subType) {
		List<Row> rows = s.where("publish", "type_id", type);
		int sub = CommunityOps.num(subType == null ? "" : subType, 0);
		if (sub > 0)
			rows.removeIf(r -> CommunityOps.num(r.str("sub_typeid"), 0) != sub);
		CommunityOps.newestFirst(rows, "publish_id");
		return rows;
	}

	/** Keeps the rows of the community (condition 2) or the city (condition 1) in c_value. */
	static void scope(List<Row> rows, String field, String value) {
		rows.removeIf(r -> !r.str(field).equals(value == null ? "" : value));
	}

	static void condition(Request req, List<Row> rows) {
		scope(rows, "2".equals(req.get("condition")) ? "community_id" : "city_id", req.get("c_value"));
	}

	/** A row as a publishmessage, pictures as URLs, with its sub-type's name. */
	static Row view(Store s, Row r) {
		Row v = new Row();
		v.putAll(r);
		for (String f : new String[] { "p_pic", "addr_pic", "new_pic" })
			if (r.get(f) != null)
				v.put(f, CommunityOps.url(s, r.str(f)));
		Row t = s.first("publish_type", "type_id", r.str("sub_typeid"));
		if (t != null)
			v.put("type_name", t.str("type_name"));
		return v;
	}

	/** One page of rows as a publish list (totalpage, typelist when given, publishlist). */
	static String page(Request req, Store s, List<Row> rows, List<Row> types) {
		int page = Math.max(1, CommunityOps.num(req.get("currpage"), 1));
		Xml x = new Xml("to" + req.op).open("publishinfolist");
		x.add("totalpage", String.valueOf((rows.size() + PAGE - 1) / PAGE));
		if (types != null) {
			x.open("typelist");
			for (Row t : types)
				x.row("typeinfo", t, "type_id", "type_name");
			x.close("typelist");
		}
		x.open("publishlist");
		for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++)
			x.row("publishmessage", view(s, rows.get(i)), FIELDS);
		x.close("publishlist");
		return x.close("publishinfolist").end();
	}

	/** The sub-types of a category, "全部" first. */
	static List<Row> subTypes(Store s, String category) {
		List<Row> types = new ArrayList<Row>();
		Row all = new Row();
		all.put("type_id", "0");
		all.put("type_name", "全部");
		types.add(all);
		types.addAll(s.where("publish_type", "publish_function_id", category));
		return types;
	}

	/** The sub-types of a category as the convenience grid's menu. */
	static String types(Request req, Store s) {
		Xml x = new Xml("to" + req.op).open("centermenu").open("center_menu_List");
		for (Row t : s.where("publish_type", "publish_function_id", req.get("publish_function_id"))) {
			Row v = new Row();
			v.putAll(t);
			v.put("type_pic", CommunityOps.url(s, t.str("type_pic")));
			x.row("centertype", v, "type_id", "publish_function_id", "type_name", "type_pic");
		}
		return x.close("center_menu_List").close("centermenu").end();
	}

	/** A category's first list, by community or city, with its sub-types. */
	static String infoList(Request req, Store s) {
		String category = req.get("publish_function_id");
		List<Row> rows = rows(s, category, null);
		condition(req, rows);
		return page(req, s, rows, subTypes(s, category));
	}

	static String communityList(Request req, Store s) {
		List<Row> rows = rows(s, req.get("type_id"), req.get("sub_typeid"));
		scope(rows, "community_id", req.get("community_id"));
		return page(req, s, rows, null);
	}

	static String cityList(Request req, Store s) {
		List<Row> rows = rows(s, req.get("type_id"), req.get("sub_typeid"));
		scope(rows, "city_id", req.get("city_id"));
		return page(req, s, rows, null);
	}

	/** The rows whose name, title or text holds the keyword (the services send "subtypeid"). */
	static String select(Request req, Store s) {
		String sub = req.get("sub_typeid") != null ? req.get("sub_typeid") : req.get("subtypeid");
		List<Row> rows = rows(s, req.get("type_id"), sub);
		condition(req, rows);
		String info = req.get("info") == null ? "" : req.get("info").trim();
		rows.removeIf(r -> !(r.str("name") + "\n" + r.str("p_name") + "\n" + r.str("p_content")
				+ "\n" + r.str("major")).contains(info));
		return page(req, s, rows, null);
	}

	static Xml pics(Xml x, Store s, Row r) {
		x.open("pic_list type=\"java.lang.String\"");
		for (String p : r.str("pics").split(" "))
			if (!p.isEmpty())
				x.add("pic", CommunityOps.url(s, p));
		return x.close("pic_list");
	}

	/** One row with its pictures. */
	static String detailWithPics(Request req, Store s) {
		Row r = s.first("publish", "publish_id", req.get("publish_id"));
		if (r == null)
			return AccountOps.fail(req);
		Xml x = new Xml("to" + req.op).open("publishmessage");
		Row v = view(s, r);
		for (String f : FIELDS)
			if (v.get(f) != null)
				x.add(f, v.get(f));
		return pics(x, s, r).close("publishmessage").end();
	}

	static String detail(Request req, Store s) {
		Row r = s.first("publish", "publish_id", req.get("publish_id"));
		if (r == null)
			return AccountOps.fail(req);
		return new Xml("to" + req.op).row("publishmessage", view(s, r), FIELDS).end();
	}

	/** A food shop's pictures and the places its page recommends. */
	static String food(Request req, Store s) {
		Row r = s.first("publish", "publish_id", req.get("publish_id"));
		if (r == null)
			return AccountOps.fail(req);
		Xml x = pics(new Xml("to" + req.op).open("foodshop"), s, r).open("publishlist");
		for (Row p : s.where("publish_place", "shop_id", r.str("publish_id")))
			x.row("publishmessage", view(s, p), FIELDS);
		return x.close("publishlist").close("foodshop").end();
	}
}
