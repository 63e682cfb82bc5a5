package com.soltera.cart.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

/**
 *@Description: (团购订单Handler)
 *
 */
class GroupOrderHandler extends Handler {
    final GroupOrderAdapter     adapter;

    GroupOrderHandler(GroupOrderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)获取取消订单进程消息
     */
    @Override
    public void handleMessage(Message msg) {
        // For what 1, obj is the reply's map: a result of "true" shows the success toast, any
        // other the failure toast. All other what values are ignored.
        switch (msg.what) {
        case 1:
            // 取消成功
            if ("true".equals(((Map) msg.obj).get("result"))) {
                Toast.makeText(adapter.context, "取消成功", Toast.LENGTH_SHORT)
                        .show();
            }
            // 取消失败
            else {
                Toast.makeText(adapter.context, "取消失败", Toast.LENGTH_SHORT)
                        .show();
            }
            break;
        default:
            break;
        }

    }

}
