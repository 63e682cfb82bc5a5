/*
 * Applies the server's reply to a collect toggle started by PostCollectListener. A what of 1 with
 * result "true" flips the row's is_collect according to collectMode, shows a toast and redraws. A
 * what of 0 only shows a failure toast for the mode, and -1 shows a connection-error toast.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;

import java.util.Map;

class PostHandler extends Handler {

    final PostAdapter adapter;
    // The tapped row and its request's mode (0 add, 1 cancel), set by PostCollectListener and
    // its task.
    int position;
    int collectMode;

    PostHandler(PostAdapter postadapter) {
        super();
        adapter = postadapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (((Map) msg.obj).get("result").equals("true")) {
                    if (collectMode == 0) {
                        ((Post) (adapter.posts.get(position))).setIs_collect("1");
                        Toast.makeText(adapter.context, "收藏成功", Toast.LENGTH_SHORT).show();
                        // Draws on adapter.collectView, the icon of the last row bound.
                        // notifyDataSetChanged below then redraws every visible row from
                        // is_collect.
                        adapter.collectView.setImageDrawable(adapter.context.getResources()
                                .getDrawable(R.drawable.conllect_yes));
                    } else if (collectMode == 1) {
                        ((Post) (adapter.posts.get(position))).setIs_collect("0");
                        Toast.makeText(adapter.context, "已取消收藏", Toast.LENGTH_SHORT).show();
                        adapter.collectView.setImageDrawable(adapter.context.getResources()
                                .getDrawable(R.drawable.conllect_no));
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 0:

                // is_collect is left unchanged, so the icon the listener swapped at the tap
                // reverts only when the rows are next redrawn.
                if (collectMode == 0)
                    Toast.makeText(adapter.context, "收藏失败", Toast.LENGTH_SHORT)
                            .show();
                else if (collectMode == 1)
                    Toast.makeText(adapter.context, "取消收藏失败", Toast.LENGTH_SHORT)
                            .show();
                break;
            case -1:
                Toast.makeText(adapter.context, "连接异常", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
