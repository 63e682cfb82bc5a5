/*
 * List adapter that shows one row per PublishMessage with its type name, name, content and
 * picture. getView inflates the row once and keeps its four child views in an UpdateDialogViews
 * holder set as the row's tag. On recycled rows it reads them back from the same holder slots
 * before binding. setItems swaps the list wholesale and does not notify observers, so callers must
 * refresh the list view themselves.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class FoodSpecialtyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Like the other view fields, this holds only the last row bound and is reassigned on every
     * getView call.
     */
    private TextView contentView;
    private ImageView picView;
    private TextView typeView;
    private ArrayList items = new ArrayList();
    private TextView nameView;

    public FoodSpecialtyAdapter(Context context) {
        this.context = context;
    }

    public ArrayList getItems() {
        return this.items;
    }

    /**
     * Stores the caller's list itself, so later changes to it appear at the next bind.
     */
    public void setItems(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the PublishMessage at that position.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UpdateDialogViews updateDialogViews;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // Slot mapping: the picture goes in the icon slot, the type in the version slot, the name
        // in the title slot and the content in the message slot. The recycle branch reads the same
        // four slots back.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.food_specialty_item, null);
            updateDialogViews = new UpdateDialogViews();
            this.picView = (ImageView) view.findViewById(R.id.food_specialty_pic);
            updateDialogViews.setIconImage(this.picView);
            this.typeView = (TextView) view.findViewById(R.id.food_specialty_item_type);
            updateDialogViews.setVersionText(this.typeView);
            this.nameView = (TextView) view.findViewById(R.id.food_specialty_item_name);
            updateDialogViews.setTitleText(this.nameView);
            this.contentView = (TextView) view.findViewById(R.id.food_specialty_item_mes);
            updateDialogViews.setMessageText(this.contentView);
            view.setTag(updateDialogViews);
        } else {
            updateDialogViews = (UpdateDialogViews) view.getTag();
            this.typeView = updateDialogViews.getVersionText();
            this.picView = updateDialogViews.getIconImage();
            this.nameView = updateDialogViews.getTitleText();
            this.contentView = updateDialogViews.getMessageText();
        }
        // Positions beyond the list end skip binding and leave the recycled row's earlier contents
        // in place.
        if (this.items != null && this.items.size() > i) {
            PublishMessage publishMessage = (PublishMessage) this.items.get(i);
            // The three texts are set exactly as returned. Unlike the other adapters, no "null"
            // text is swapped for an empty one here.
            this.typeView.setText(publishMessage.getType_name());
            this.nameView.setText(publishMessage.getP_name());
            this.contentView.setText(publishMessage.getP_content());
            // With a null picture no load starts and the default head is shown. This
            // adapter uses getImageLoader with the user-head options, not the default loader with
            // logo options.
            if (publishMessage.getP_pic() != null) {
                ImageLoaderHelper.getImageLoader().displayImage(publishMessage.getP_pic(), this.picView, ImageLoaderHelper.getUserHeadOptions());
            } else {
                ImageLoaderHelper.getImageLoader().displayImage(null, this.picView, ImageLoaderHelper.getUserHeadOptions());
            }
        }
        return view;
    }
}
