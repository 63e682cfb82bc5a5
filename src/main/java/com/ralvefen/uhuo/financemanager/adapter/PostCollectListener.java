package com.ralvefen.uhuo.financemanager.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;

//继承一个接口
class PostCollectListener implements View.OnClickListener {

    final PostAdapter adapter;

    PostCollectListener(PostAdapter tempAdapter) {
        adapter = tempAdapter;
    }

    @Override
    public void onClick(View v) {
        // Stored on the adapter so the worker task and PostHandler can find the same Post.
        adapter.clickedPosition = (Integer) v.getTag();
        // is_collect为null则不可收藏
        if (((Post) (adapter.posts.get(adapter.clickedPosition))).getIs_collect() != null) {
            if (((Post) adapter.posts.get(adapter.clickedPosition))
                    .getIs_collect().equals("0")) {// check点击item，且未收藏=添加收藏
                // The request runs on a background thread, and the icon is flipped at once, before
                // the server answers.
                new Thread(new CollectAddTask(this)).start();
                ((ImageView) v).setImageDrawable(adapter.context.getResources()
                        .getDrawable(R.drawable.conllect_yes));
            } else if (((Post) adapter.posts.get(adapter.clickedPosition))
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
