package stubserver;

import java.util.Map;

import stubserver.Store.Row;

/**
 * The operations of the start-up area beyond the account ones: an advert's detail page and the
 * goods that an advert names (the banners are CommunityOps' publish_adv, my orders ShoppingOps'
 * order_group_select).
 * Tables: adv (by adv_id; url: its page, a file under www/ or a URL), com (goods, by com_id).
 */
class AreaOneOps {

	private static final String[] COM_FIELDS = { "id", "code", "price", "d_price", "com_size",
			"com_name", "type_id", "type_name", "count", "is_proxy", "pic", "note",
			"commodity_name", "product_area", "brand", "sellerid", "com_barcode", "com_id" };

	static void install(Map<String, StubServer.Op> ops) {
		ops.put("publish_adv_detail", AreaOneOps::advDetail);
		ops.put("commodity_findbyid", AreaOneOps::commodity);
	}

	/** A file under www/ as its URL; a URL stays as it is. */
	static String link(Store s, String file) {
		return file.isEmpty() || file.startsWith("http") ? file : s.url(file);
	}

	/** The page of the advert of that id. */
	static String advDetail(Request req, Store s) {
		Row r = s.first("adv", "adv_id", req.get("adv_id"));
		if (r == null)
			return AccountOps.fail(req);
		Row v = new Row();
		v.put("url", link(s, r.str("url")));
		v.put("adv_flag", r.str("adv_flag"));
		return new Xml("topublish_adv_detail").row("advinfo", v, "url", "adv_flag").end();
	}

	static String commodity(Request req, Store s) {
		Row r = s.first("com", "com_id", req.get("com_id"));
		if (r == null)
			return AccountOps.fail(req);
		Row v = new Row();
		v.putAll(r);
		if (r.get("pic") != null)
			v.put("pic", link(s, r.str("pic")));
		return new Xml("tocommodity_findbyid").row("com", v, COM_FIELDS).end();
	}
}
