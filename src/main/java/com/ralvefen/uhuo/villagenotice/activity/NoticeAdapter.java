/*
 * List adapter for the notice screen that binds one row per entry in items. Each row shows the
 * entry's name, its content with "##" turned into line breaks, and its send time as a relative
 * date. Rows are inflated from vn_villagenotice_main_item or reused from convertView.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.myMessage.IssueInfo;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

import java.util.ArrayList;

class NoticeAdapter extends BaseAdapter {
    final VN_VillageNotice_main noticeActivity;


    private ArrayList items = new ArrayList();

    private View rootView;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;

    NoticeAdapter(VN_VillageNotice_main activity){
        this.noticeActivity =activity;
    }

    /**
     * Returns the live list rather than a copy, so callers such as the click listener index it by
     * row position.
     */
    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        // Stores the caller's list by reference, and callers call notifyDataSetChanged afterwards
        // to redraw.
        this.items=items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers reach entries through
        // getItems.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        rootView = null;

        if (convertView != null) {
            rootView = convertView;
        } else {
            rootView = View.inflate(noticeActivity, R.layout.vn_villagenotice_main_item, null);
        }

        titleView = ((TextView)rootView.findViewById(R.id.message_title));

        timeView = ((TextView)rootView.findViewById(R.id.time));
        contentView =(TextView) rootView.findViewById(R.id.message_content);
        if ((items != null) && (items.size() > position)) {

                titleView.setText(((IssueInfo)items.get(position)).getName());
                    // Content is read from the activity's allNotices at the same position, while
                    // name and time come from items, and null content is shown as an empty string.
                    if (((IssueInfo) noticeActivity.allNotices.get(position)).getContent() == null) {
                        String contentA = "";
                        contentView.setText(contentA);
                    }else{
                        // replaceAll takes a regex, but "##" has no special characters, so "a##b"
                        // becomes "a", a line separator, then "b".
                        String contentS=((IssueInfo) noticeActivity.allNotices.get(position)).getContent().replaceAll("##",  System.getProperty("line.separator"));
                        contentView.setText(contentS);
                    }
                timeView.setText(TimeUtils.formatRelativeDate(((IssueInfo)items.get(position)).getSendtime()));
            }
        return rootView;
        }
}
