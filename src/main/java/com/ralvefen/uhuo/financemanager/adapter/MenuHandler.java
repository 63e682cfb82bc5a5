package com.ralvefen.uhuo.financemanager.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.R;

import java.util.Map;

/**
 * Shows collect replies for PostMenuAdapter. Only a Map whose result is "true" gives a toast and a
 * redraw. Any other what value is ignored.
 */
class MenuHandler extends Handler {

    final PostMenuAdapter adapter;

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
                    Toast.makeText(adapter.context, "收藏成功", Toast.LENGTH_SHORT).show();
                    adapter.collectView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.conllect_yes));
                    // Rebinds all rows from the current items list.
                    adapter.notifyDataSetChanged();
                }
                break;
            //取消收藏
            case 0:
                if (((Map) msg.obj).get("result").equals("true")) {
                    Toast.makeText(adapter.context, "收藏取消", Toast.LENGTH_SHORT).show();
                    adapter.collectView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.conllect_yes));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
