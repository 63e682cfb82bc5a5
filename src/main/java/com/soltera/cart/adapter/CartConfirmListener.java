/*
 * Positive button of the cart quantity dialog: copies the number shown in the dialog into the
 * tapped quantity view and into the count of every cart item whose usercommodityid matches the one
 * tagged on that view.
 */
package com.soltera.cart.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;

/**
 *@Description: (购物车商品数量确认事件)
 *
 */
class CartConfirmListener implements DialogInterface.OnClickListener {
    final CartItemAdapter       adapter;
    /**
     * The quantity view that opened the dialog; it must be a TextView carrying its UserCommdity as
     * tag, as CartItemAdapter.getView sets.
     */
    private final View          itemView;
    private final TextView      numberView;

    CartConfirmListener(CartItemAdapter adapter, View view, TextView textView) {
        super();
        this.adapter = adapter;
        itemView = view;
        numberView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((TextView) itemView).setText(numberView.getText().toString());
        //当前点击的商品信息
        UserCommdity um = (UserCommdity) itemView.getTag();

        // The count is stored as the dialog's text, e.g. "2.0" after pressing minus from 3, and
        // getView later shows it as 2. With a null tag only the on-screen text changes.
        int i = 0;
        for (i = 0; i < adapter.sellers.size(); i++) {
            int j = 0;
            for (j = 0; j < ((Seller) adapter.sellers.get(i))
                    .getUsercommditylist().size(); j++) {
                if (um != null) {//在赛选出点击的商品
                    if (um.getUsercommodityid()
                            .equals(((UserCommdity) ((Seller) adapter.sellers
                                    .get(i)).getUsercommditylist().get(j))
                                    .getUsercommodityid())) {
                        ((UserCommdity) ((Seller) adapter.sellers.get(i))
                                .getUsercommditylist().get(j)).setCount(
                                        numberView.getText().toString());
                    }
                }
            }
        }
    }
}
