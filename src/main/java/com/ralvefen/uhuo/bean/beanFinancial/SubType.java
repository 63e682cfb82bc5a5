/*
 * Describes one sub-section entry as six String fields with a getter, a setter and a toString, and
 * no logic between them.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * 
 * 	金融版，全部子版块
 *
 */
public class SubType extends Basebean {
    /**
     * If instances are serialized, this value must stay the same for previously written data to
     * load again.
     */
    private static final long serialVersionUID = 1L;

    String sub_name; // 名字

    String sub_detail; // 内容

    String sub_phone; // 电话

    String sub_pic; // 头像

    String sub_id; // 板块id

    /**
     * The count is stored as text, so a caller that shows it as a number or adds to it must parse
     * it first, and a null or non-numeric value is passed through unchanged.
     */
    String unread_count;// 未读数

    public String getSub_detail() {
        return sub_detail;
    }

    public String getSub_id() {
        return sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getSub_phone() {
        return sub_phone;
    }

    public String getSub_pic() {
        return sub_pic;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public void setSub_detail(String sub_detail) {
        this.sub_detail = sub_detail;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setSub_phone(String sub_phone) {
        this.sub_phone = sub_phone;
    }

    public void setSub_pic(String sub_pic) {
        this.sub_pic = sub_pic;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and null is shown for any field that was never set.
        return "SubType [sub_name=" + sub_name + ", sub_detail=" + sub_detail + ", sub_phone=" + sub_phone
                + ", sub_pic=" + sub_pic + ", sub_id=" + sub_id + ", unread_count=" + unread_count + "]";
    }

}
