/*
 * Adapter that renders one list row per community activity, reusing row views through an
 * UpdateDialogViews holder stored in each view's tag. Each row shows the activity name, the time
 * truncated to minutes and the description with "##" turned into line breaks. It also shows the
 * publisher name and the first picture. The list can be replaced through setActivities. Rows are
 * filled only for positions inside the list.
 */
package com.zenteren.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class CommunityAdapter extends BaseAdapter {

    ArrayList activities = new ArrayList();

    private Context context;

    private ImageView headPic;

    private TextView nameText;

    private TextView timeText;

    private TextView contentText;

    private TextView pubNameText;

    public CommunityAdapter(Context context) {
        this.context = context;
    }

    public ArrayList getActivities() {
        return activities;
    }

    /**
     * Stores the list by reference. getActivities returns that same object, so changes made
     * through either one appear on the next getView.
     */
    public void setActivities(ArrayList activities) {
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself, not the activity object.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // The content text is kept in the size-text slot and the publisher in the
            // progress-text slot. The reuse branch must read those same slots.
            UpdateDialogViews path = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.community_item, null);

            headPic = (ImageView) convertView.findViewById(R.id.community_item_headpic);
            path.setIconImage(headPic);

            nameText = (TextView) convertView.findViewById(R.id.community_item_name);
            path.setTitleText(nameText);

            timeText = (TextView) convertView.findViewById(R.id.community_item_time);
            path.setVersionText(timeText);

            contentText = (TextView) convertView.findViewById(R.id.community_item_cotent);
            path.setSizeText(contentText);

            pubNameText = (TextView) convertView.findViewById(R.id.community_item_pubname);
            path.setProgressText(pubNameText);

            convertView.setTag(path);
        } else {
            UpdateDialogViews doc = (UpdateDialogViews) convertView.getTag();

            headPic = doc.getIconImage();
            nameText = doc.getTitleText();
            timeText = doc.getVersionText();
            contentText = doc.getSizeText();
            pubNameText = doc.getProgressText();
        }

        if (activities != null && activities.size() > position) {
            nameText.setText(((CommunityActivite) activities.get(position)).getA_name());

            timeText.setText(TimeUtils.truncateToMinute(((CommunityActivite) activities.get(position)).getA_time()));

            // A null description shows as empty text. Otherwise each "##" becomes the platform
            // line separator.
            if (((CommunityActivite) activities.get(position)).getA_description() != null) {

                String c = ((CommunityActivite) activities.get(position)).getA_description().replace("##", System.getProperty("line.separator"));

                contentText.setText(c);
            } else {
                contentText.setText("");
            }

            // The publisher name is shown only when both the user name and the start time are
            // non-null. A user name of "null" is shown as empty text.
            if (((CommunityActivite) activities.get(position)).getA_username() != null &&
                    ((CommunityActivite) activities.get(position)).getA_startime() != null) {

                String name = "";

                if (((CommunityActivite) activities.get(position)).getA_username().equals("null")) {
                    name = "";
                } else {
                    name = ((CommunityActivite) activities.get(position)).getA_username();
                }
                pubNameText.setText(name);
            } else {
                pubNameText.setText("");
            }

            // The first picture URL becomes the row image. An empty list passes a null URI to the
            // loader with the logo options.
            if (((CommunityActivite) activities.get(position)).getPic_list().size() > 0) {

                ImageLoaderHelper.getDefaultImageLoader().displayImage((String) ((CommunityActivite) activities.get(position)).getPic_list().get(0), headPic, ImageLoaderHelper.getLogoOptions());
            } else {
                ImageLoaderHelper.getDefaultImageLoader().displayImage(null, headPic, ImageLoaderHelper.getLogoOptions());
            }
        }

        return convertView;
    }
}
