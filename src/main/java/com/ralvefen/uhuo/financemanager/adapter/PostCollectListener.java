package com.ralvefen.uhuo.financemanager.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;

//继承一个接口
class PostCollectListener implements View.OnClickListener {

    final PostAdapter adapter;
    // Each row's listener has its own handler, which keeps the tapped position and the mode of
    // this row's request, so a tap on another row before the reply cannot change them.
    final PostHandler handler;

    PostCollectListener(PostAdapter tempAdapter) {
        adapter = tempAdapter;
        handler = new PostHandler(adapter);
    }

    @Override
    public void onClick(View v) {
        // Stored on this row's handler so the worker task and PostHandler find the same Post.
        handler.position = (Integer) v.getTag();
        // is_collect为null则不可收藏
        if (((Post) (adapter.posts.get(handler.position))).getIs_collect() != null) {
            if (((Post) adapter.posts.get(handler.position))
                    .getIs_collect().equals("0")) {// check点击item，且未收藏=添加收藏
                // The request runs on a background thread, and the icon is flipped at once, before
                // the server answers.
                new Thread(new CollectAddTask(this)).start();
                ((ImageView) v).setImageDrawable(adapter.context.getResources()
                        .getDrawable(R.drawable.conllect_yes));
            } else if (((Post) adapter.posts.get(handler.position))
                    .getIs_collect().equals("1")) {// check点击item，已收藏=取消收藏
                // Same order as the add path: start the cancel request, then show the uncollected
                // icon.
                new Thread(new CollectCancelTask(this)).start();
                ((ImageView) v).setImageDrawable(adapter.context.getResources()
                        .getDrawable(R.drawable.conllect_no));
            }
        }
    }
}
