/*
 * Handles a tap on an order's cancel button: reads the Integer row position stored as the button's
 * tag and starts a new thread running CancelOrderTask for it.
 */
package com.soltera.cart.adapter;

import android.view.View;

/**
 *@Description: (取消订单按钮)
 *
 */
class CancelOrderClickListener implements View.OnClickListener {
    final GroupOrderAdapter     adapter;

    CancelOrderClickListener(GroupOrderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        new Thread(new CancelOrderTask(this, position)).start();
    }

}
