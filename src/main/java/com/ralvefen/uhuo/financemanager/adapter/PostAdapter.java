/*
 * Binds each Post to a recycled expert_item row and hands taps on the collect icon to a fresh
 * PostCollectListener. The six row views are cached in an UpdateDialogViews holder on the row's
 * tag. The icon carries its row position as a tag, which the listener reads to find the Post in
 * posts. PostHandler later updates is_collect and redraws every row through notifyDataSetChanged.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

/**
 * Lists Post rows in expert_item and drives the collect toggle. PostCollectListener starts the
 * request and PostHandler applies the reply.
 */
public class PostAdapter extends BaseAdapter {
    /**
     * The listener, its tasks and PostHandler all read this for resources, toasts and the current
     * user.
     */
    Context context;
    /**
     * Raw list of Post, package-visible so the collect path can index it by the tapped position;
     * setPosts swaps the reference without redrawing.
     */
    ArrayList posts = new ArrayList();
    /**
     * Reassigned on every bind, so it holds the icon of whichever row was bound last; PostHandler
     * draws on it.
     */
    ImageView collectView;


    private TextView contentView;
    private TextView typeView;
    private TextView nameTimeView;
    private TextView collectNumView;

    private ImageView stateView;

    public PostAdapter(Context context) {
        this.context = context;

    }

    public ArrayList getPosts() {
        return posts;
    }

    public void setPosts(ArrayList posts) {
        this.posts = posts;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Post; the collect path reads posts directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UpdateDialogViews dialogViews = null;
        // A fresh row is inflated and its views stored in the holder under dialog-named slots:
        // title is content, message is type, version is name and time, size is collect count, icon
        // is state, close is collect icon.
        if (convertView == null) {
            dialogViews = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.expert_item, null);
            // 正文
            contentView = (TextView) convertView
                    .findViewById(R.id.expert_item_message);
            dialogViews.setTitleText(contentView);
            // 类别
            typeView = (TextView) convertView
                    .findViewById(R.id.expert_item_type);
            dialogViews.setMessageText(typeView);
            // 用户名+发帖时间
            nameTimeView = (TextView) convertView
                    .findViewById(R.id.expert_item_name_time);
            dialogViews.setVersionText(nameTimeView);
            // 收藏人数
            collectNumView = (TextView) convertView
                    .findViewById(R.id.expert_item_collect_num);
            dialogViews.setSizeText(collectNumView);
            // 置顶与否
            stateView = (ImageView) convertView
                    .findViewById(R.id.expert_item_state);
            dialogViews.setIconImage(stateView);
            // 是否收藏图片
            collectView = (ImageView) convertView
                    .findViewById(R.id.expert_item_collect);
            dialogViews.setCloseImage(collectView);

            convertView.setTag(dialogViews);
        } else {
            dialogViews = (UpdateDialogViews) convertView.getTag();
            contentView = dialogViews.getTitleText();
            typeView = dialogViews.getMessageText();
            nameTimeView = dialogViews.getVersionText();
            collectNumView = dialogViews.getSizeText();
            stateView = dialogViews.getIconImage();
            collectView = dialogViews.getCloseImage();
        }
        // Set on every bind so a recycled icon reports the position it now shows;
        // PostCollectListener unboxes this tag.
        collectView.setTag(Integer.valueOf(position));
        // If posts has shrunk below this position, binding is skipped and the row keeps its old
        // text.
        if (posts != null && posts.size() > position) {
            Post post = (Post) posts.get(position);
            contentView.setText(post.getContent());
            typeView.setText(post.getPost_state());
            // substring(0, 10) shows only the first ten characters of issuer_time and throws if
            // the string is shorter.
            nameTimeView.setText(post.getIssuer_name() + "  "
                    + post.getIssuer_time().substring(0, 10));
            collectNumView.setText(post.getCollect_count());

            // The collect icon is redrawn only inside this non-null post_state branch; with a null
            // post_state, a recycled row keeps its earlier icon.
            if (post.getPost_state() != null) {
                if (post.getPost_state().equals("3")) {
                    stateView.setVisibility(View.VISIBLE);
                } else {
                    stateView.setVisibility(View.GONE);
                }

                if (post.getIs_collect() != null) {
                    // parseInt throws on a non-numeric is_collect; any number other than 0 or 1
                    // leaves the icon unchanged.
                    if (Integer.parseInt(post.getIs_collect()) == 0) {
                        collectView.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.conllect_no));
                    } else if (Integer.parseInt(post.getIs_collect()) == 1) {
                        collectView.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.conllect_yes));
                    }
                }

            }

        }

        // Each bind makes a new listener, and with it a new PostHandler, replacing the one from
        // this view's last bind.
        collectView.setOnClickListener(new PostCollectListener(this));

        return convertView;
    }

}
