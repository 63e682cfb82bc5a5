/*
 * Wraps one page of a post list, with totalpage holding the page count as text and postlist
 * holding the entries.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * 金融版，帖子列表分页
 *
 */
public class PostSubTypeInfo extends Basebean {
    private static final long serialVersionUID = 1L;

    String totalpage;

    /**
     * A raw ArrayList checks no element type, so a reader must cast each element, and a wrong cast
     * fails only at runtime.
     */
    ArrayList postlist;

    public ArrayList getPostlist() {
        return postlist;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setPostlist(ArrayList postlist) {
        this.postlist = postlist;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    @Override
    public String toString() {
        return "postSubTypeInfo [totalpage=" + totalpage + ", postlist=" + postlist + "]";
    }

}
