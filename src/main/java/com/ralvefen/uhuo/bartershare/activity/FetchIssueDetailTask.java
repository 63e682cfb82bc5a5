/*
 * Requests one page of an issue's detail (thing_issue_detail) for the owner activity's thingId on
 * a background thread. The page number is fixed when the task is built, not read when it runs.
 * BaseDataHandle sends the reply to the owner's mainHandler, with IssueDetail, Response and
 * Issuer_Reply passed to setReClasss before build().
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.bean.thingbean.IssueDetail;
import com.ralvefen.uhuo.bean.thingbean.Issuer_Reply;
import com.ralvefen.uhuo.bean.thingbean.Response;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FetchIssueDetailTask implements Runnable {
    FetchIssueDetailTask(BS_bartershare_info owner, int pageNo) {
        this.owner = owner;
        this.pageNo = pageNo;
    }
    final BS_bartershare_info owner;
    private final int pageNo;
    @Override
    public void run() {
        Map data = new HashMap();
        data.put("issue_thing_id", this.owner.thingId);
        data.put("currpage", Integer.valueOf(this.pageNo));

        new BaseDataHandle(this.owner.mainHandler, "thing_issue_detail", data, AppConfig.serverPorts[3], 4, 0).setReClasss(new Class[]{IssueDetail.class, Response.class, Issuer_Reply.class}).build();
    }
}
