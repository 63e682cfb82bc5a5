/*
 * Shows a list of shops in webshop_item rows: name, work time, address, send time, and a picture
 * loaded through ImageLoaderHelper's default loader with its logo options. setSellers replaces the
 * shops list and getSellers returns it; it must hold Seller objects. Row views are cached in an
 * UpdateDialogViews holder on the view tag, using the same setter and getter pairs on both
 * branches.
 */
package com.soltera.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class WebShopAdapter extends BaseAdapter {
    private TextView nameView, phoneView, addressView, postTimeView;
    private ImageView imageView;
    /**
     * Raw list; getView casts each entry to Seller.
     */
    private ArrayList shops = new ArrayList();
    private Context context;

    public WebShopAdapter(Context context) {
        super();
        this.context = context;
    }

    public ArrayList getSellers() {
        return shops;
    }

    /**
     * Stores the caller's list by reference. Nothing here notifies the list view, so a redraw
     * depends on the caller.
     */
    public void setSellers(ArrayList shops) {
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On first use this inflates the row with a null parent; a recycled view takes its five
        // views from the holder.
        if (view == null) {
            UpdateDialogViews vHolder = new UpdateDialogViews();
            view = inflater.inflate(R.layout.webshop_item, null);
            nameView = (TextView) view.findViewById(R.id.webshop_item_name);
            vHolder.setTitleText(nameView);
            imageView = (ImageView) view.findViewById(R.id.webshop_item_image);
            vHolder.setIconImage(imageView);
            phoneView = (TextView) view.findViewById(R.id.webshop_item_phone);
            vHolder.setMessageText(phoneView);
            addressView = (TextView) view.findViewById(R.id.webshop_item_address);
            vHolder.setVersionText(addressView);
            postTimeView = (TextView) view.findViewById(R.id.webshop_item_posttime);
            vHolder.setTimeText(postTimeView);
            view.setTag(vHolder);
        } else {
            UpdateDialogViews vHolder = (UpdateDialogViews) view.getTag();
            nameView = vHolder.getTitleText();
            phoneView = vHolder.getMessageText();
            addressView = vHolder.getVersionText();
            imageView = vHolder.getIconImage();
            postTimeView = vHolder.getTimeText();
        }
        // An empty list skips binding. Otherwise position indexes shops directly.
        if (shops != null && shops.size() > 0) {
            Seller shop = (Seller) shops.get(position);
            // Name and address are trimmed before display, so each must be non-null. Work time and
            // send time are shown as given.
            nameView.setText(shop.getName().trim());
            phoneView.setText(shop.getWork_time());
            addressView.setText(shop.getAddress().trim());
            postTimeView.setText(shop.getSend_time());
            String url = shop.getPic_url();
            // An empty URL or the literal text "null" loads nothing and shows the logo
            // placeholder, so a recycled row shows no earlier picture.
            if (url != null && !url.equals("") && !url.equals("null")) {
                ImageLoaderHelper.getDefaultImageLoader().displayImage(url, imageView, ImageLoaderHelper.getLogoOptions());
            } else {
                ImageLoaderHelper.getDefaultImageLoader().displayImage(null, imageView, ImageLoaderHelper.getLogoOptions());
            }
        }
        return view;
    }
}
