/*
 * Wraps one page of a user's group-buy orders, with grouporderlist as an untyped ArrayList and
 * totalpage as the page count in text.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 *
 *         团购
 */
public class MyGroup extends Basebean {
    private static final long serialVersionUID = 1L;

    ArrayList grouporderlist;

    String totalpage;

    public ArrayList getGrouporderlist() {
        return grouporderlist;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setGrouporderlist(ArrayList grouporderlist) {
        this.grouporderlist = grouporderlist;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    @Override
    public String toString() {
        // Prints totalpage before the list, the opposite of the field order, and shows null for
        // either value if it is unset.
        return "MyGroup [totalpage=" + totalpage + ", grouporderlist=" + grouporderlist + "]";
    }

}
