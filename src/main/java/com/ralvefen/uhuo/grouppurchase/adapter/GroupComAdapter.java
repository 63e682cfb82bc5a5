/*
 * Fills gp_purchaseinfo_item rows with the note of each Group_Com in items, turning every "##"
 * into the platform line separator. A newly inflated row stores its TextView in an
 * UpdateDialogViews holder kept as the row's tag, and a recycled row takes it back through
 * getTitleText, so noteView only refers to the row being bound during one getView call. getItem
 * and getItemId both hand back the position rather than the item.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.Group_Com;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class GroupComAdapter extends BaseAdapter {
    private Context context;
    private ImageView imageView;
    /**
     * setItems stores the caller's list itself rather than a copy, and getCount reads its size
     * directly.
     */
    private ArrayList items = new ArrayList();
    private TextView noteView;

    private TextView descView;
    private TextView extraView;

    public void setItems(ArrayList items2) {
        this.items = items2;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public GroupComAdapter(Context context2) {
        this.context = context2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateDialogViews updateDialogViews;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (convertView == null) {
            UpdateDialogViews updateDialogViews2 = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.gp_purchaseinfo_item, null);
            this.noteView = (TextView) convertView.findViewById(R.id.purchaseinfo_item_name);
            updateDialogViews2.setTitleText(this.noteView);
            convertView.setTag(updateDialogViews2);
            updateDialogViews = updateDialogViews2;
        } else {
            updateDialogViews = (UpdateDialogViews) convertView.getTag();
            this.imageView = updateDialogViews.getIconImage();
            this.noteView = updateDialogViews.getTitleText();
            this.descView = updateDialogViews.getMessageText();
            this.extraView = updateDialogViews.getVersionText();
        }
        if (this.items != null) {
            // replaceAll takes a regular expression, but "##" has no special characters, so it
            // matches literally; a note "a##b" shows as two lines.
            this.noteView.setText(((Group_Com) this.items.get(position)).getNote().replaceAll("##", System.getProperty("line.separator")));
        }
        return convertView;
    }

}
