/*
 * Turns status codes sent as msg.what into short toasts on the PurchaseStartAdapter's context: -2
 * shows "数据异常", -1 "连接异常", 1 "加入成功", and any other code is ignored. The context is read when the
 * message arrives, not when the handler is created.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
    final PurchaseStartAdapter adapter;

    ToastHandler(PurchaseStartAdapter purchaseStartAdapter) {
        this.adapter = purchaseStartAdapter;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -2:
                Toast.makeText(this.adapter.context, "数据异常", Toast.LENGTH_SHORT).show();
                return;
            case -1:
                Toast.makeText(this.adapter.context, "连接异常", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(this.adapter.context, "加入成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
