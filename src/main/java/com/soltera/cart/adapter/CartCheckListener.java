/*
 * Keeps cart items' check flags in step with a row checkbox. On each change it takes the
 * UserCommdity tagged on the checkbox and searches every seller's commodity list in the adapter's
 * sellers for items with the same id. It sets their isCheck to the new state and records that
 * state for the row position in checkedPositions.
 */
package com.soltera.cart.adapter;

import android.widget.CompoundButton;

import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;

/**
 *@Description: (点击购物车商品之后对勾的添加实现)
 *
 */
class CartCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CartItemAdapter   adapter;
    /**
     * Row position in the list, used as the key into checkedPositions.
     */
    private final int       position;

    CartCheckListener(CartItemAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserCommdity um = (UserCommdity) buttonView.getTag();

        // Both branches run the same search and differ only in the value stored; every match
        // across all sellers is updated, and the position is recorded only if at least one id
        // matches, otherwise checkedPositions keeps its old value.
        if (isChecked) {
            for (int j = 0; j < adapter.sellers.size(); j++) {
                for (int k = 0; k < ((Seller) adapter.sellers.get(j))
                        .getUsercommditylist().size(); k++) {
                    if (um.getId()
                            .equals(((UserCommdity) ((Seller) adapter.sellers
                                    .get(j)).getUsercommditylist().get(k)).getId())) {
                        ((UserCommdity) ((Seller) adapter.sellers.get(j))
                                .getUsercommditylist().get(k)).setIsCheck(isChecked);
                        adapter.checkedPositions.put(position, true);
                    }
                }
            }
        } else {
            for (int j = 0; j < adapter.sellers.size(); j++) {
                for (int k = 0; k < ((Seller) adapter.sellers.get(j))
                        .getUsercommditylist().size(); k++) {
                    if (um.getId()
                            .equals(((UserCommdity) ((Seller) adapter.sellers
                                    .get(j)).getUsercommditylist().get(k)).getId())) {
                        ((UserCommdity) ((Seller) adapter.sellers.get(j))
                                .getUsercommditylist().get(k)).setIsCheck(isChecked);
                        adapter.checkedPositions.put(position, false);
                    }
                }
            }
        }
    }

}
