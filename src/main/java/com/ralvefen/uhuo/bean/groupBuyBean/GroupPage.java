/*
 * Pairs one page of group-buy entries, held in an untyped ArrayList, with totalpage, the page
 * count kept as text.
 */
package com.ralvefen.uhuo.bean.groupBuyBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * 
 *         团购，团购列表
 */
public class GroupPage extends Basebean {

    private static final long serialVersionUID = 1L;

    ArrayList groupbuylist;

    /**
     * Parse totalpage before comparing it with a page index, because as Strings "10" sorts before
     * "2".
     */
    String totalpage;

    public ArrayList getGroupbuylist() {
        return groupbuylist;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setGroupbuylist(ArrayList groupbuylist) {
        this.groupbuylist = groupbuylist;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    @Override
    public String toString() {
        return "GroupPage [groupbuylist=" + groupbuylist + ", totalpage=" + totalpage + "]";
    }

}
