/*
 * Holds one product's details as nine String fields, each with a getter and setter, plus a
 * toString. Its field names match GroupCom in this package, but the two classes share no code, so
 * a change to one does not reach the other.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * 
 *   团购，商品详情
 *
 */
public class Group_Com extends Basebean {
    private static final long serialVersionUID = 1L;

    String com_id; // 商品编号

    String com_name; // 商品名称

    /**
     * com_price and group_price are independent pieces of text. A saving exists only once the
     * caller parses both; for example, "50" minus "35" gives 15.
     */
    String com_price; // 商品原价

    String group_price; // 商品折后价

    String com_size; // 商品规格

    String note; // 备注

    /**
     * shelf_life and group_count have no unit or range check, so empty or null values are stored
     * and printed as given.
     */
    String shelf_life; // 保质期

    String group_count; // 团购数量

    String pic; // 图片

    public String getCom_id() {
        return com_id;
    }

    public String getCom_name() {
        return com_name;
    }

    public String getCom_price() {
        return com_price;
    }

    public String getCom_size() {
        return com_size;
    }

    public String getGroup_count() {
        return group_count;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getNote() {
        return note;
    }

    public String getPic() {
        return pic;
    }

    public String getShelf_life() {
        return shelf_life;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public void setCom_price(String com_price) {
        this.com_price = com_price;
    }

    public void setCom_size(String com_size) {
        this.com_size = com_size;
    }

    public void setGroup_count(String group_count) {
        this.group_count = group_count;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShelf_life(String shelf_life) {
        this.shelf_life = shelf_life;
    }

    @Override
    public String toString() {
        // Prints shelf_life before group_count, following the order in which the fields are
        // declared.
        return "Group_Com [com_id=" + com_id + ", com_name=" + com_name + ", com_price=" + com_price + ", group_price="
                + group_price + ", com_size=" + com_size + ", note=" + note + ", shelf_life=" + shelf_life
                + ", group_count=" + group_count + ", pic=" + pic + "]";
    }

}
