/*
 * Describes one product as a seller offers it: identifiers (id, code, com_id, com_barcode), two
 * prices, category id and name, descriptive text and a purchase count. Every field is a String
 * stored and returned unchanged, so no price, count or flag is parsed or checked here, and null
 * stands for any field never set. toString is assembled by hand and must be extended when a field
 * is added.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

//商品类
public class Com extends Basebean {

	private static final long serialVersionUID = 1L;

	String id;// 标识id
	String code;// 商品编号
	String price;// 商品原价
	/**
	 * Kept beside price as a second String; nothing here compares the two or derives one from the
	 * other.
	 */
	String d_price;// 商品实际价格
	String com_size;// 规格
	String com_name;// 商品名称
	String type_id;// 分类id
	String type_name;// 分类名称
	/**
	 * Quantity held as text; callers must parse it and deal with null or non-numeric input.
	 */
	String count;// 购买数量
	/**
	 * The setter accepts any String, not only "0" or "1".
	 */
	String is_proxy;// 是否代理 0为不是 1为是
	String pic;// 图片的网络地址
	String note;// 商品备注
	String commodity_name;// 品牌
	String product_area;// 产地
	String brand;// 品种
	String sellerid;// 商家id
	String com_barcode;// 商品条形码
	/**
	 * Separate from id and code; the three are stored independently and never cross-checked.
	 */
	String com_id;// 商品自增id

	public Com() {
		super();
	}

	public String getBrand() {
		return brand;
	}

	public String getCode() {
		return code;
	}

	public String getCom_barcode() {
		return com_barcode;
	}

	public String getCom_id() {
		return com_id;
	}

	public String getCom_name() {
		return com_name;
	}

	public String getCom_size() {
		return com_size;
	}

	public String getCommodity_name() {
		return commodity_name;
	}

	public String getCount() {
		return count;
	}

	public String getD_price() {
		return d_price;
	}

	public String getId() {
		return id;
	}

	public String getIs_proxy() {
		return is_proxy;
	}

	public String getNote() {
		return note;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getProduct_area() {
		return product_area;
	}

	public String getSellerid() {
		return sellerid;
	}

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCom_barcode(String com_barcode) {
		this.com_barcode = com_barcode;
	}

	public void setCom_id(String com_id) {
		this.com_id = com_id;
	}

	public void setCom_name(String com_name) {
		this.com_name = com_name;
	}

	public void setCom_size(String com_size) {
		this.com_size = com_size;
	}

	public void setCommodity_name(String commodity_name) {
		this.commodity_name = commodity_name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setD_price(String d_price) {
		this.d_price = d_price;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_proxy(String is_proxy) {
		this.is_proxy = is_proxy;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProduct_area(String product_area) {
		this.product_area = product_area;
	}

	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	@Override
	public String toString() {
		// com_id is not printed, so two entries that differ only in com_id look the same in this
		// output.
		return "Com [id=" + id + ", code=" + code + ", price=" + price
				+ ", d_price=" + d_price + ", com_size=" + com_size
				+ ", com_name=" + com_name + ", type_id=" + type_id
				+ ", type_name=" + type_name + ", count=" + count
				+ ", is_proxy=" + is_proxy + ", pic=" + pic + ", note=" + note
				+ ", commodity_name=" + commodity_name + ", product_area="
				+ product_area + ", brand=" + brand + ", sellerid=" + sellerid
				+ ", com_barcode=" + com_barcode + "]";
	}

}
