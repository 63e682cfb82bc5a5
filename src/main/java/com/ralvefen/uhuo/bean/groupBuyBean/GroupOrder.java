/*
 * Holds six String fields (booking time, price, group id and name, picture and state) with a
 * getter, a setter and a toString, and no logic.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 *
 * 		团购，我的订单内容
 */
public class GroupOrder extends Basebean {
    private static final long serialVersionUID = 1L;

    /**
     * booking_time is raw text, and nothing here checks its format, so sorting orders by it works
     * only if the sender uses a format that sorts correctly as text.
     */
    String booking_time;

    String price;

    String groupid;

    String groupname;

    String pic;

    /**
     * group_state accepts any String, and no allowed states are defined in this class.
     */
    String group_state;

    public String getBooking_time() {
        return booking_time;
    }

    public String getGroup_state() {
        return group_state;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public void setGroup_state(String group_state) {
        this.group_state = group_state;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "GroupOrder [booking_time=" + booking_time + ", price=" + price + ", groupid=" + groupid + ", groupname="
                + groupname + ", pic=" + pic + ", group_state=" + group_state + "]";
    }

}
