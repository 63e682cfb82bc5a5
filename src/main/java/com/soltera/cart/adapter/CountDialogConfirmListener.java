/*
 * Applies a quantity typed into a dialog to one cart line. It parses the text and writes it to the
 * tapped quantity view. It then finds every commodity, across all sellers, whose user commodity id
 * matches the tapped one. For each checked match it moves the seller's price and the screen total
 * by one unit price per step of the count change, then stores the new count. The tapped view must
 * carry the line index as an Integer tag, and adapter.sellers must hold a seller at position.
 */
package com.soltera.cart.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlieStore_ShopCar;

import java.text.DecimalFormat;

/**
 * 修改商品数量对话框确认按钮的点击事件监听器类
 */
class CountDialogConfirmListener implements DialogInterface.OnClickListener {
    final ShopCarSellerAdapter adapter;
    /**
     * The tapped quantity TextView. Its tag holds the commodity index inside the seller at
     * position, and its fifth ancestor contains that seller's textView_allPrice.
     */
    private final View itemView;
    private final TextView countInput;
    private final int position;

    CountDialogConfirmListener(ShopCarSellerAdapter adapter, View itemView, TextView countInput, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.countInput = countInput;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int newCount;
        try {
            newCount = Integer.valueOf(countInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        ((TextView) itemView).setText(countInput.getText().toString());
        // The tag is unboxed to int, so a view without an Integer tag throws here, after its text
        // has already been replaced.
        int itemIndex = (Integer) itemView.getTag();
        // The reference commodity comes from the seller at position. Matching below compares only
        // its id, so a line with the same id under another seller gets the new count too.
        UserCommdity commodity = adapter.sellers.get(position).getUsercommditylist().get(itemIndex);

        for (int s = 0; s < adapter.sellers.size(); s++) {

            for (int u = 0; u < adapter.sellers.get(s).getUsercommditylist().size(); u++) {
                // The match uses equals on the reference id, so that id must be non-null or the
                // call throws NullPointerException.
                if (commodity != null && commodity.getUsercommodityid().equals(adapter.sellers.get(s).getUsercommditylist().get(u).getUsercommodityid())) {

                    // Only a checked line feeds the seller price and the screen total. An
                    // unchecked match just takes the new count below.
                    if (adapter.sellers.get(s).getUsercommditylist().get(u).getIsCheck()) {

                        // This is the new count minus the old one. Its sign picks add or subtract
                        // and its size the number of unit steps: old 5, new 2 gives three
                        // subtractions. Non-integer input is ignored before any change is made.
                        int CountInterval = newCount - (int) (Double.valueOf(adapter.sellers.get(s).getUsercommditylist().get(u).getCount().trim()) / 1);
                        boolean flag = false;
                        if (CountInterval < 0) {
                            flag = true;
                        }
                        if (flag) {
                            CountInterval = -CountInterval;
                        }
                        // Unit price, parsed from the commodity's d_price text after trimming.
                        // Each step of the loop below moves both totals by exactly this amount.
                        double Price = Double.valueOf(commodity.getD_price().toString().trim());
                        // With old 2 and new 5, three iterations each add the unit price to seller
                        // s and call updateTotal(true, price). Equal counts run no iteration.
                        for (int C = 0; C < CountInterval; C++) {
                            if (flag) {
                                // The price goes to seller s, which holds the match. The context
                                // must be an AS_OnlieStore_ShopCar, or
                                // the cast throws ClassCastException.
                                adapter.sellers.get(s)
                                        .setPrice(
                                                adapter.sellers.get(s).getPrice()
                                                        - Price); // 选中金额
                                ((AS_OnlieStore_ShopCar) adapter.context)
                                        .updateTotal(false, Double
                                                .valueOf(commodity.getD_price()));
                            } else {
                                adapter.sellers.get(s)
                                        .setPrice(
                                                adapter.sellers.get(s).getPrice()
                                                        + Price); // 选中金额
                                ((AS_OnlieStore_ShopCar) adapter.context)
                                        .updateTotal(true, Double
                                                .valueOf(commodity.getD_price()));
                            }

                        }

                        // Climbs five parents from the quantity view to the seller row that holds
                        // textView_allPrice. Changing how deeply the item layout is nested breaks
                        // this lookup.
                        TextView textview = (TextView) ((View) itemView.getParent().getParent()
                                .getParent()
                                .getParent()
                                .getParent()).findViewById(R.id.textView_allPrice);// 根据商家点击按钮查找所有商品金额的对应控件
                        // Shows the checked item count and price of the seller at position using
                        // DecimalFormat "#.00". For example, 12.5 becomes "12.50" and 0.5 becomes
                        // ".50".
                        textview.setText("共" + String.valueOf(adapter.sellers.get(position).getNumber()) + "件物品   合计￥:"
                                + new DecimalFormat("#.00").format(adapter.sellers.get(position)
                                .getPrice()));// 设置所有商品金额的值

                    }
                    // Stored after the price steps, because the step count above is computed from
                    // the old count still held on the model.
                    adapter.sellers.get(s).getUsercommditylist().get(u).setCount(countInput.getText().toString());
                }
            }
        }

    }
}
