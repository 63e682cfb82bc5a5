/*
 * Lists order lines in gp_order_item rows, one per BuyGroupInfo in items: group name, group count,
 * and the getGroup_d_price value prefixed with "￥". The three TextViews go into the title, message
 * and version slots of an UpdateDialogViews holder kept as the row's tag, so a recycled row reuses
 * them without calling findViewById again. getItem returns the position, not the BuyGroupInfo.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.BuyGroupInfo;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items = new ArrayList();
    private TextView nameText;
    private TextView numberText;
    private TextView priceText;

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

    public OrderAdapter(Context context2) {
        this.context = context2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateDialogViews views;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (convertView == null) {
            views = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.gp_order_item, null);
            this.nameText = (TextView) convertView.findViewById(R.id.gp_order_item_name);
            views.setTitleText(this.nameText);
            this.numberText = (TextView) convertView.findViewById(R.id.gp_order_item_number);
            views.setMessageText(this.numberText);
            this.priceText = (TextView) convertView.findViewById(R.id.gp_order_item_price);
            views.setVersionText(this.priceText);
            convertView.setTag(views);
        } else {
            views = (UpdateDialogViews) convertView.getTag();
            this.nameText = views.getTitleText();
            this.numberText = views.getMessageText();
            this.priceText = views.getVersionText();
        }
        // For a position beyond the list nothing is bound, and a recycled row keeps whatever text
        // it showed before.
        if (this.items != null && this.items.size() > position) {
            BuyGroupInfo buyGroupInfo = (BuyGroupInfo) this.items.get(position);
            this.nameText.setText(buyGroupInfo.getGroupname());
            this.numberText.setText(buyGroupInfo.getGroupcount());
            // The price is concatenated as returned, with no rounding or formatting, so 12.5 is
            // shown as "￥12.5".
            this.priceText.setText("￥" + buyGroupInfo.getGroup_d_price());
        }
        return convertView;
    }
}
