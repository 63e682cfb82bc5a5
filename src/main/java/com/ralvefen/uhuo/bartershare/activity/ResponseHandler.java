/*
 * Handles MyResponseFragment's load replies: it dismisses the loading dialog, appends the page's
 * issues and updates the paging fields and the footer. Code -1 shows a failure toast; code 1
 * carries a Thing with the total page count and the issue list.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;

import java.util.ArrayList;
import java.util.Iterator;

class ResponseHandler extends Handler {
    ResponseHandler(MyResponseFragment fragment) {
        this.fragment = fragment;
    }
    final MyResponseFragment fragment;
    @Override
    public void handleMessage(Message msg) {
        // Null until the first loadPage; only the latest dialog is held, so that is the one
        // dismissed.
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case -1:
                Toast.makeText(this.fragment.getActivity(), "数据请求失败 !", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Thing thing = (Thing) msg.obj;
                // Overwritten on every reply; getTotalpage must hold a numeric string, or parseInt
                // throws NumberFormatException.
                this.fragment.totalPage = Integer.parseInt(thing.getTotalpage());
                ArrayList itlist = thing.getIssuelist();
                for (Iterator iterator = itlist.iterator(); iterator.hasNext(); ) {
                    Issue issue = (Issue) iterator.next();
                    this.fragment.issues.add(issue);
                }
                // With totalPage 3, pages 1, 2 and 3 move currentPage to 2, 3 and 4; past totalPage
                // the footer hides.
                if (this.fragment.totalPage > 1) {
                    this.fragment.loadMoreButton.setVisibility(View.VISIBLE);
                    this.fragment.loadMoreText.setText("加载更多");
                    this.fragment.currentPage += 1;
                    this.fragment.noMoreData = false;
                }
                else {
                    this.fragment.loadMoreButton.setVisibility(View.GONE);
                    this.fragment.loadMoreText.setText("无更多数据");
                    this.fragment.bottomView.setVisibility(View.GONE);
                    Toast.makeText(this.fragment.getActivity(), "无更多数据", Toast.LENGTH_SHORT).show();
                    this.fragment.noMoreData = true;
                }
                // Checked after the increment. With totalPage 2, the reply for page 2 first shows
                // the button, then moves currentPage to 3, which exceeds 2 and hides the footer
                // again.
                if (this.fragment.currentPage > this.fragment.totalPage) {
                    this.fragment.loadMoreButton.setVisibility(View.GONE);
                    this.fragment.loadMoreText.setText("无更多数据");
                    this.fragment.bottomView.setVisibility(View.GONE);
                    Toast.makeText(this.fragment.getActivity(), "无更多数据", Toast.LENGTH_SHORT).show();
                    this.fragment.noMoreData = true;
                }
                // The adapter is updated only when the list has items; an empty first reply leaves
                // it untouched.
                if (this.fragment.issues.size() > 0) {
                    this.fragment.adapter.setIssues(this.fragment.issues);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
