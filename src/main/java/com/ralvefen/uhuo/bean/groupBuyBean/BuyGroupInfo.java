/*
 * Describes one group-buy item as eight String fields, each read and written through a matching
 * getter and setter, with a toString that lists them all. Prices and counts are neither validated
 * nor compared with each other.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

public class BuyGroupInfo extends Basebean {

    private static final long serialVersionUID = 1L;

    /**
     * 团购编号
     */
    String groupid;

    /**
     * 团购名称
     */
    String groupname;

    /**
     * 团购规定数量
     */
    String groupcount;

    /**
     * 团购优惠价
     */
    String group_d_price;

    String grouppic;

    /**
     * groupprice and group_d_price are independent Strings, and nothing keeps the discounted price
     * at or below this one, so a caller comparing them must parse both first.
     */
    String groupprice;

    String usercommodityid;

    /**
     * person_count is text like groupcount, so compare them only after parsing: as Strings "10"
     * sorts before "9", but as numbers 10 is greater than 9.
     */
    String person_count;

    public String getGroup_d_price() {
        return group_d_price;
    }

    public String getGroupcount() {
        return groupcount;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getGrouppic() {
        return grouppic;
    }

    public String getGroupprice() {
        return groupprice;
    }

    public String getPerson_count() {
        return person_count;
    }

    public String getUsercommodityid() {
        return usercommodityid;
    }

    public void setGroup_d_price(String group_d_price) {
        this.group_d_price = group_d_price;
    }

    public void setGroupcount(String groupcount) {
        this.groupcount = groupcount;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setGrouppic(String grouppic) {
        this.grouppic = grouppic;
    }

    public void setGroupprice(String groupprice) {
        this.groupprice = groupprice;
    }

    public void setPerson_count(String person_count) {
        this.person_count = person_count;
    }

    public void setUsercommodityid(String usercommodityid) {
        this.usercommodityid = usercommodityid;
    }

    @Override
    public String toString() {
        // Any field that was never set prints as null.
        return "BuyGroupInfo [groupid=" + groupid + ", groupname=" + groupname + ", groupcount=" + groupcount
                + ", group_d_price=" + group_d_price + ", grouppic=" + grouppic + ", groupprice=" + groupprice
                + ", usercommodityid=" + usercommodityid + ", person_count=" + person_count + "]";
    }

}
