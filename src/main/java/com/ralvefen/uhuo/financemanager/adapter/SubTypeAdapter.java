/*
 * Binds SubType items into financemain_item rows, showing the name, the detail, a logo loaded from
 * sub_pic through ImageLoaderHelper, and a phone icon shown only when sub_phone is set. Views are
 * cached in an UpdateDialogViews holder: icon slot for the logo, close slot for the phone, title
 * slot for the name, message slot for the detail. Each bind tags the phone icon with the row
 * position and attaches a new SubTypePhoneListener that holds this adapter.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.SubType;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class SubTypeAdapter extends BaseAdapter {

    Context context;
    /**
     * Raw list, cast to SubType in getView; getItems exposes it, and setItems replaces it without
     * a redraw.
     */
    ArrayList items = new ArrayList();
    private TextView typeView;
    private TextView introView;
    private ImageView logoView;
    private ImageView phoneView;

    public SubTypeAdapter(Context context) {
        this.context = context;
    }

    public ArrayList getItems() {
        return items;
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
        // A fresh row is inflated and its views stored in the same slots that the else branch
        // reads back.
        if (convertView == null) {
            dialogViews = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.financemain_item,null);

            logoView = (ImageView)convertView.findViewById(R.id.fm_item_logo);
            dialogViews.setIconImage(logoView);

            phoneView = (ImageView)convertView.findViewById(R.id.fm_item_phone);
            dialogViews.setCloseImage(phoneView);

            typeView = (TextView) convertView.findViewById(R.id.fm_item_type);
            dialogViews.setTitleText(typeView);
            introView = (TextView)convertView.findViewById(R.id.fm_item_introduce);
            dialogViews.setMessageText(introView);
            convertView.setTag(dialogViews);
        } else {
            dialogViews = (UpdateDialogViews) convertView.getTag();
            logoView = dialogViews.getIconImage();
            phoneView = dialogViews.getCloseImage();
            typeView = dialogViews.getTitleText();
            introView = dialogViews.getMessageText();
        }

        // Tagged on every bind, so a recycled row dials the board it now shows.
        phoneView.setTag(Integer.valueOf(position));
        // If the list has shrunk below this position, the row keeps its old text, logo and phone
        // visibility.
        if (items!=null && items.size()>position) {
            SubType subType = (SubType) items.get(position);
            typeView.setText(subType.getSub_name());
            introView.setText(subType.getSub_detail());

            // Called on every bind with the current row's picture address and the shared logo
            // options, so a recycled row is given the new logo.
            ImageLoaderHelper.getDefaultImageLoader().displayImage(
                    subType.getSub_pic(),
                    logoView,
                    ImageLoaderHelper.getLogoOptions());


            // A null phone hides the icon. A non-null phone makes it visible again, so a
            // recycled row hidden earlier is shown.
            if (subType.getSub_phone()==null){
                phoneView.setVisibility(View.GONE);
            } else {
                phoneView.setVisibility(View.VISIBLE);
            }
        }

        // A new listener on each bind replaces the one from this view's earlier bind.
        phoneView.setOnClickListener(new SubTypePhoneListener(this));

        return convertView;
    }

}
