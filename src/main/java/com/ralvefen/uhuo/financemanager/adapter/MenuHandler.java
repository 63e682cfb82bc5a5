package com.ralvefen.uhuo.financemanager.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.beanFinancial.Post;

import java.util.Map;

/**
 * Shows collect replies for PostMenuAdapter. Only a Map whose result is "true" gives a toast; a
 * refused request only redraws. Any other what value is ignored.
 */
class MenuHandler extends Handler {

    final PostMenuAdapter adapter;
    // The tapped row and its request's mode (0 add, 1 cancel), set by MenuCollectListener.
    int position;
    int collectMode;

    MenuHandler(PostMenuAdapter tempAdapter) {
        super();
        adapter = tempAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A missing "result" key throws NullPointerException.
                if (((Map) msg.obj).get("result").equals("true")) {
                    // collectMode tells which request this reply answers: 0 is an add, 1 is a cancel.
                    ((Post) adapter.items.get(position))
                            .setIs_collect(collectMode == 0 ? "1" : "0");
                    Toast.makeText(adapter.context, collectMode == 0 ? "收藏成功" : "收藏取消",
                            Toast.LENGTH_SHORT).show();
                    // Rebinds all rows from the current items list.
                    adapter.notifyDataSetChanged();
                }
                break;
            // A <result>false</result> reply comes without a map; the rows are redrawn from
            // is_collect, which puts the tapped icon back.
            case 0:
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
