/*
 * Holds one record that links userid to group_id, together with booking_state, group_name, pic and
 * comcount. All are Strings with plain accessors and a toString.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

public class GroupCar extends Basebean {
    private static final long serialVersionUID = 1L;

    String userid;

    String group_id;

    /**
     * booking_state is free text, and no set of states or transitions is enforced, so any value a
     * caller sets is kept.
     */
    String booking_state;

    String group_name;

    String pic;

    /**
     * comcount is stored as text, so totals need parsing, and a null or empty value passes through
     * unchanged.
     */
    String comcount;

    public String getBooking_state() {
        return booking_state;
    }

    public String getComcount() {
        return comcount;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getPic() {
        return pic;
    }

    public String getUserid() {
        return userid;
    }

    public void setBooking_state(String booking_state) {
        this.booking_state = booking_state;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "GroupCar [userid=" + userid + ", group_id=" + group_id + ", booking_state=" + booking_state
                + ", group_name=" + group_name + ", pic=" + pic + ", comcount=" + comcount + "]";
    }

}
