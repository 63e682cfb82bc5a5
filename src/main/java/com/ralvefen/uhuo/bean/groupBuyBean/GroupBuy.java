/*
 * Represents one group-buy product as eleven String fields, with a getter and setter for each and
 * a toString that covers all of them. No field is parsed or checked against another.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * 团购主页的团购商品
 *
 */
public class GroupBuy extends Basebean {

    private static final long serialVersionUID = 1L;

    String group_id; // 团购编号

    String group_name; // 团购名称

    /**
     * price and d_price are separate pieces of text, and nothing here keeps d_price below price.
     * Any saving must be computed by parsing both; for example, "20" and "15" give 5.
     */
    String price; // 项目定价

    /**
     * astrict_count, p_count and person_count are numbers kept as text. String comparison orders
     * "9" after "10", so parse them before checking limits such as whether enough people have
     * bought.
     */
    String astrict_count; // 起订量

    String p_count; // 上架数量

    /**
     * start_time and end_time are not checked for format or order, so an end earlier than the
     * start is stored as given.
     */
    String start_time; // 开始时间

    String end_time; // 结束时间

    String pic; // 图片地址

    /**
     * is_on is a String flag, and its accepted values are not defined in this class.
     */
    String is_on; // 是否有效

    String d_price; // 优惠价

    String person_count; // 已购买数

    public String getAstrict_count() {
        return astrict_count;
    }

    public String getD_price() {
        return d_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getIs_on() {
        return is_on;
    }

    public String getP_count() {
        return p_count;
    }

    public String getPerson_count() {
        return person_count;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setAstrict_count(String astrict_count) {
        this.astrict_count = astrict_count;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setIs_on(String is_on) {
        this.is_on = is_on;
    }

    public void setP_count(String p_count) {
        this.p_count = p_count;
    }

    public void setPerson_count(String person_count) {
        this.person_count = person_count;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String toString() {
        return "GroupBuy [group_id=" + group_id + ", group_name=" + group_name + ", price=" + price + ", astrict_count="
                + astrict_count + ", p_count=" + p_count + ", start_time=" + start_time + ", end_time=" + end_time
                + ", pic=" + pic + ", is_on=" + is_on + ", d_price=" + d_price + ", person_count=" + person_count + "]";
    }

}
