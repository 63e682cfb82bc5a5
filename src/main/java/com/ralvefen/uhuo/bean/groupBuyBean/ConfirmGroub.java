/*
 * Gathers the user id, address and phone as Strings together with a list of groups, with plain
 * accessors and a toString.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class ConfirmGroub extends Basebean {
    private static final long serialVersionUID = 1L;

    String userid;

    String address;

    String phone;

    /**
     * The raw list accepts any element type. The setter stores the given reference without copying
     * it, so later changes to that list are visible through this object.
     */
    ArrayList listgroup;

    public String getAddress() {
        return address;
    }

    public ArrayList getListgroup() {
        return listgroup;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setListgroup(ArrayList listgroup) {
        this.listgroup = listgroup;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "ConfirmGroub [userid=" + userid + ", address=" + address + ", phone=" + phone + ", listgroup="
                + listgroup + "]";
    }

}
