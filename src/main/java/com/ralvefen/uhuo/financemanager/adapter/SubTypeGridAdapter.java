/*
 * Binds SubType items into expert_grid_item cells showing the sub name and its unread count. The
 * two text views are cached in an UpdateDialogViews holder on the cell's tag, the title slot for
 * the name and the message slot for the count, so recycled cells skip findViewById.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.SubType;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class SubTypeGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list, cast to SubType in getView; setItems replaces it without calling
     * notifyDataSetChanged.
     */
    private ArrayList items = new ArrayList();
    private TextView typeView;
    private TextView numView;

    public SubTypeGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the SubType.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UpdateDialogViews dialogViews = null;
        // A null convertView means a fresh cell; otherwise both views come back from the holder.
        if (convertView == null) {
            dialogViews = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.expert_grid_item,null);
            typeView = (TextView)convertView.findViewById(R.id.expert_grid_item_type);
            dialogViews.setTitleText(typeView);
            numView = (TextView)convertView.findViewById(R.id.expert_grid_item_num);
            dialogViews.setMessageText(numView);

            convertView.setTag(dialogViews);
        } else {
            dialogViews = (UpdateDialogViews) convertView.getTag();
            typeView = dialogViews.getTitleText();
            numView = dialogViews.getMessageText();
        }
        // If the list has shrunk below this position, the cell keeps its old name and count.
        if (items!=null && items.size()>position) {
            SubType subType = (SubType) items.get(position);
            typeView.setText(subType.getSub_name());
            // The count is shown exactly as getUnread_count returns it, with no label or
            // formatting.
            numView.setText(subType.getUnread_count());
        }

        return convertView;
    }
}
