/*
 * Receives BaseDataHandle replies for MyPublishFragment on the handler's thread and appends each
 * page of issues to the fragment's shared list, which backs both the normal list and search
 * results.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;

import java.util.ArrayList;
import java.util.Iterator;

class PublishResponseHandler extends Handler {
    PublishResponseHandler(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public void handleMessage(Message msg) {
        ((LoginCheckFragmentActivity) this.fragment.getActivity()).getPageBean().doUpDateComplete();
        switch (msg.what) {
            case -1:
                Toast.makeText(this.fragment.getActivity(), "数据请求失败 !", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Thing thing = (Thing) msg.obj;
                // totalpage may be absent; when present it becomes the bean's page count, which
                // PublishScrollListener compares with the current page.
                if (thing.getTotalpage() != null) {
                    ((LoginCheckFragmentActivity) this.fragment.getActivity()).getPageBean().setPageCount(Integer.parseInt(thing.getTotalpage()));
                }
                ArrayList arrayList = thing.getIssuelist();
                // A null issue list adds nothing, but the adapter is still redrawn.
                if (arrayList != null)
                    for (Iterator iterator = arrayList.iterator(); iterator.hasNext(); ) {
                        Issue issue = (Issue) iterator.next();
                        this.fragment.issues.add(issue);
                    }
                // setIssues is called only for a non-empty list; notifyDataSetChanged runs either
                // way.
                if (this.fragment.issues.size() > 0) {
                    this.fragment.adapter.setIssues(this.fragment.issues);
                }
                this.fragment.adapter.notifyDataSetChanged();
                break;
        }
    }
}
