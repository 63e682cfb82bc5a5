/*
 * Toggles the check mark on one commodity row of a seller. It swaps the row's drawable, adjusts
 * the seller's checked count and its price by unit price times quantity, then flips the model
 * flag. It then rewrites the seller summary, pushes the change to the screen total one unit at a
 * time, and redraws the list. The tapped view must be a TextView carrying the commodity index as
 * an Integer tag, and position must index adapter.sellers.
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlieStore_ShopCar;

import java.text.DecimalFormat;

/**
 * 商品前面的勾选框点击事件监听器类
 */
class SellerItemCheckListener implements View.OnClickListener {

    /**
     * Index in adapter.sellers of the seller whose rows this listener handles.
     */
    private final int position;

    SellerItemCheckListener(ShopCarSellerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ShopCarSellerAdapter adapter;

    @Override
    public void onClick(View v) {
        int itemIndex = (Integer) v.getTag();
        UserCommdity commodity = adapter.sellers.get(position).getUsercommditylist().get(itemIndex);

        double itemPrice = Double.valueOf(commodity.getD_price().toString().trim());
        // The count text is parsed as a double and then cast, so "3.0" and "3.7" both give 3.
        int quantity = (int) (Double.valueOf(commodity.getCount().toString().trim()) / 1);
        if (!commodity.getIsCheck()) {

            // 未勾选时改为勾选
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(
                    adapter.context.getResources().getDrawable(R.drawable.checked), null,
                    null, null);
            adapter.sellers.get(position).setNumber(
                    adapter.sellers.get(position).getNumber() + 1);// 勾选加1
            adapter.sellers.get(position).setPrice(
                    itemPrice * quantity
                            + adapter.sellers.get(position).getPrice()); // 总金额

            // When selectedCount plus one would exceed countItems(), the method stops here. By
            // then the drawable, number and price above have already changed, but the flag flip
            // and summary below have not run.
            if (adapter.selectedCount + 1 > adapter.countItems()) {
                return;
            }
            adapter.selectedCount = adapter.selectedCount + 1;

        } else {
            // 已勾选时取消勾选
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(
                    adapter.context.getResources().getDrawable(R.drawable.checkbox),
                    null, null, null);
            adapter.sellers.get(position).setNumber(
                    adapter.sellers.get(position).getNumber() - 1); // 勾选减1
            adapter.sellers.get(position).setPrice(
                    adapter.sellers.get(position).getPrice() - itemPrice * quantity);// 减总金额
            // Keeps selectedCount from going below zero. Stopping here again leaves the drawable,
            // number and price changes above in place.
            if (adapter.selectedCount - 1 < 0) {
                return;
            }
            adapter.selectedCount = adapter.selectedCount - 1;
        }
        // Flipped before updateTotal runs, so the loop below passes the new state: true after
        // checking, false after unchecking.
        adapter.sellers.get(position).getUsercommditylist().get(itemIndex)
                .setIsCheck(!adapter.sellers.get(position).getUsercommditylist().get(itemIndex).getIsCheck());

        TextView textview = (TextView) ((View) v.getParent().getParent().getParent()
                .getParent()
                .getParent()).findViewById(R.id.textView_allPrice);// 根据商家点击按钮查找所有商品金额的对应控件
        textview.setText("共" + String.valueOf(adapter.sellers.get(position).getNumber()) + "件物品   合计￥:"
                + new DecimalFormat("#.00").format(adapter.sellers.get(position)
                .getPrice()));// 设置所有商品金额的值
        // A seller with no checked rows shows an empty summary instead of a zero item count.
        if (adapter.sellers.get(position).getNumber() == 0) {
            ((TextView) ((View) v.getParent().getParent().getParent()
                    .getParent()
                    .getParent()).findViewById(R.id.textView_allPrice)).setText("");// 清空所有商品金额的值

        }
        // Only an AS_OnlieStore_ShopCar context receives the screen total. For example, quantity 3
        // at price 4.5 makes three calls, each passing 4.5.
        if (adapter.context instanceof AS_OnlieStore_ShopCar) {
            for (int i = 0; i < (int) (Double.valueOf(commodity.getCount().toString().trim()) / 1); i++) {
                ((AS_OnlieStore_ShopCar) adapter.context).updateTotal(
                        commodity.getIsCheck(),
                        Double.valueOf(itemPrice));
            }
        }

        // Redraws the rows so each check state is read back from the model flags.
        adapter.notifyDataSetChanged();
    }
}
