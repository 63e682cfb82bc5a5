package com.ralvefen.uhuo.financemanager.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handler for the collect area of a PostMenuAdapter row. It uses the tags set in getView.
 */
class MenuCollectListener implements View.OnClickListener {
    final PostMenuAdapter adapter;
    // Each row's listener has its own handler, which keeps the tapped position and the mode of
    // this row's request, so a tap on another row before the reply cannot change them.
    final MenuHandler handler;

    MenuCollectListener(PostMenuAdapter tempAdapter) {
        adapter = tempAdapter;
        handler = new MenuHandler(adapter);
    }

    @Override
    public void onClick(View v) {

        ImageView collectView = (ImageView) v.getTag(R.id.right_munu_collect);
        // Plain tag set in getView on every bind.
        final int position = ((Integer) v.getTag()).intValue();
        handler.position = position;
        // A null is_collect throws NullPointerException here.
        if (((Post) (adapter.items.get(position))).getIs_collect().equals("0")) {
            // The add request runs on a worker thread. The icon is flipped at once, before the
            // reply.
            handler.collectMode = 0;
            new Thread(new MenuCollectAddTask(this, position)).start();
            collectView.setImageDrawable(adapter.context.getResources()
                    .getDrawable(R.drawable.conllect_yes));
        } else if (((Post) (adapter.items.get(position)))
                .getIs_collect().equals("1")) {
            // The cancel request runs on a worker thread, as in the add path.
            handler.collectMode = 1;
            final ExperRequestSender sender = new ExperRequestSender();
            final Map<String, Object> map = new HashMap<>();
            map.put("userid", AppConfig.getCurrentUser(
                    adapter.context).getUserid());
            map.put("post_id", ((Post) (adapter.items
                    .get(position))).getPost_id());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sender.sendNamedMessageAlt(handler,
                            "post_collect_cancle", map,
                            "topost_collect_cancle", 1);
                }
            }).start();
            // The icon is flipped right after sending, before the reply arrives.
            collectView.setImageDrawable(adapter.context.getResources()
                    .getDrawable(R.drawable.conllect_no));
        }
    }
}
