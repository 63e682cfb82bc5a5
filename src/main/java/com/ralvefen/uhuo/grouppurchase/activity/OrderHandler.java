/*
 * Handles the order submission result on the main thread for GP_Order. It dismisses any loading
 * dialog, and for message 1 it clears the activity stack, opens the app's main activity and toasts
 * the outcome.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.app.AppManager;

import java.util.Map;

class OrderHandler extends Handler {
    final GP_Order order;

    OrderHandler(GP_Order activity) {
        super();
        order = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (order.loadingDialog != null) {
            order.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1: {
                AppManager.getInstance().finishAllActivity();
                Intent it = new Intent(order,
                        Assistant_UhuoMainActivity.class);
                order.startActivity(it);
                order.finish();
                Map map = (Map) msg.obj;
                // Result 1 means the signup succeeded, 2 that the user is on the waiting list, and
                // 3 that the group buy is full. Other values show no toast, and a non-numeric
                // result throws NumberFormatException.
                switch (Integer.parseInt(map.get("result").toString())) {
                    case 1:
                        Toast.makeText(order, "已报名成功", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case 2:
                        Toast.makeText(order, "在候补表中", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case 3:
                        Toast.makeText(order, "报名不成功，团购已到上限",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            }
        }
    }
}
