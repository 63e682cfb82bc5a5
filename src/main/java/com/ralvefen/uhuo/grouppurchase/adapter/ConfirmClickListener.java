/*
 * Applies the quantity chosen in the dialog: the dialog's text is copied into the clicked count
 * view, then every cart item whose usercommodityid equals that of the BuyGroupInfo tagged on the
 * view gets the same text as its groupcount.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ralvefen.uhuo.bean.groupBuyBean.BuyGroupInfo;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ShopCarAdapter adapter;
    private final View view;
    private final TextView textView;

    ConfirmClickListener(ShopCarAdapter shopCarAdapter, View view, TextView textView2) {
        this.adapter = shopCarAdapter;
        this.view = view;
        this.textView = textView2;
    }

    public void onClick(DialogInterface dialogInterface, int i1) {
            ((TextView) this.view).setText(this.textView.getText().toString());
            // The tag is the row's item, set by ShopCarAdapter.getView; when it is null only the
            // visible text changes and no item is updated.
            BuyGroupInfo _CommodityInfo = (BuyGroupInfo) this.view.getTag();
            for (int i = 0; i < this.adapter.items.size(); i++) {
                if (_CommodityInfo != null) {
                    if (!_CommodityInfo.getUsercommodityid().equals(((BuyGroupInfo) this.adapter.items.get(i)).getUsercommodityid())) {
                        continue;
                    } else {
                        ((BuyGroupInfo) this.adapter.items.get(i)).setGroupcount(this.textView.getText()
                                .toString());
                    }
                }
            }
    }
}
