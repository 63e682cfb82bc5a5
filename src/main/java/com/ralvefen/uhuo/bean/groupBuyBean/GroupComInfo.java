/*
 * Collects the details of one group buy: ten String fields for its name, prices, counts, times and
 * description, plus listgroupcom for the products it contains. Each field has a plain getter and
 * setter, and toString prints all eleven, rendering the list through its own toString.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class GroupComInfo extends Basebean {
    private static final long serialVersionUID = 1L;

    String group_name;

    String price;

    /**
     * astrict_count, p_count, person_count and buyed_count are all numeric text, and no relation
     * among them is enforced; for example, buyed_count can exceed p_count. String comparison would
     * also rank "9" above "10".
     */
    String astrict_count;

    String p_count;

    /**
     * start_time and end_time are neither parsed nor checked for order.
     */
    String start_time;

    String end_time;

    String group_info;

    String d_price;

    String person_count;

    String buyed_count;

    /**
     * The raw list's elements are unchecked, so a reader must cast each one. The setter keeps the
     * caller's list itself rather than a copy.
     */
    ArrayList listgroupcom;

    public String getAstrict_count() {
        return astrict_count;
    }

    public String getBuyed_count() {
        return buyed_count;
    }

    public String getD_price() {
        return d_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGroup_info() {
        return group_info;
    }

    public String getGroup_name() {
        return group_name;
    }

    public ArrayList getListgroupcom() {
        return listgroupcom;
    }

    public String getP_count() {
        return p_count;
    }

    public String getPerson_count() {
        return person_count;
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

    public void setBuyed_count(String buyed_count) {
        this.buyed_count = buyed_count;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGroup_info(String group_info) {
        this.group_info = group_info;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setListgroupcom(ArrayList listgroupcom) {
        this.listgroupcom = listgroupcom;
    }

    public void setP_count(String p_count) {
        this.p_count = p_count;
    }

    public void setPerson_count(String person_count) {
        this.person_count = person_count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String toString() {
        // The list's toString calls toString on each element, so the output grows with the number
        // of products.
        return "GroupComInfo [group_name=" + group_name + ", price=" + price + ", astrict_count=" + astrict_count
                + ", p_count=" + p_count + ", start_time=" + start_time + ", end_time=" + end_time + ", group_info="
                + group_info + ", d_price=" + d_price + ", person_count=" + person_count + ", buyed_count="
                + buyed_count + ", listgroupcom=" + listgroupcom + "]";
    }

}
