/*
 * Describes one product within a group buy as nine String fields, each with a getter and setter,
 * plus a toString. It uses the same field names as Group_Com in this package but shares no code
 * with it, so a change to one does not reach the other.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

public class GroupCom extends Basebean {
    private static final long serialVersionUID = 1L;

    String com_id;

    String com_name;

    /**
     * com_price and group_price are unrelated Strings here. The caller must parse both to work out
     * a discount; for example, "30" and "24" give 6 off.
     */
    String com_price;

    String group_price;

    String com_size;

    String note;

    /**
     * group_count and shelf_life are text with no unit or range, so zero, negative or empty values
     * are stored unchanged.
     */
    String group_count;

    String shelf_life;

    String pic;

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
        // Prints group_count before shelf_life, the reverse of Group_Com, and shows null for unset
        // fields.
        return "GroupCom [com_id=" + com_id + ", com_name=" + com_name + ", com_price=" + com_price + ", group_price="
                + group_price + ", com_size=" + com_size + ", note=" + note + ", group_count=" + group_count
                + ", shelf_life=" + shelf_life + ", pic=" + pic + "]";
    }
}
