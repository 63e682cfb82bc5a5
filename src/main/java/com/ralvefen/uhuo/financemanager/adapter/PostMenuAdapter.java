/*
 * Binds Post rows into fm_right_menu_item and routes taps on each row's collect_linear layout to a
 * fresh MenuCollectListener. That layout carries two tags. The plain tag is the row position,
 * reset on every bind. The tag keyed by right_munu_collect is the icon itself, set once at
 * inflate, which the listener swaps at once. MenuHandler later updates is_collect and redraws
 * through notifyDataSetChanged.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class PostMenuAdapter extends BaseAdapter {
    Context context;
    /**
     * Raw list of Post that the listener, the add task and MenuHandler index by position; setItems
     * swaps it without redrawing.
     */
    ArrayList items = new ArrayList();

    /**
     * Reassigned on every bind to the last row's tap target; each row's own layout stays in its
     * holder.
     */
    LinearLayout collectLayout;
    /**
     * Shared across rows. It holds the icon of whichever row getView bound last.
     */
    ImageView collectView;
    private ImageView topView;
    private TextView messageView;
    private TextView stateView;
    private TextView nameTimeView;
    private TextView typeView;
    private TextView collectNumView;

    public PostMenuAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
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
        // The holder slots here are: icon is top marker, title is message, message is state,
        // version is name and time, size is type, progress is collect count, close is collect
        // icon, container is collect layout.
        if (convertView == null) {
            dialogViews = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.fm_right_menu_item, null);
            // 置顶与否
            topView = (ImageView) convertView
                    .findViewById(R.id.right_menu_item_top);
            dialogViews.setIconImage(topView);
            // 正文
            messageView = (TextView) convertView
                    .findViewById(R.id.right_menu_item_mes);
            dialogViews.setTitleText(messageView);
            // 状态
            stateView = (TextView) convertView
                    .findViewById(R.id.right_menu_item_State);
            dialogViews.setMessageText(stateView);
            // 用户名+发帖时间
            nameTimeView = (TextView) convertView
                    .findViewById(R.id.right_menu_item_name_time);
            dialogViews.setVersionText(nameTimeView);
            // 类别
            typeView = (TextView) convertView
                    .findViewById(R.id.right_menu_item_type);
            dialogViews.setSizeText(typeView);
            // 收藏人数
            collectNumView = (TextView) convertView
                    .findViewById(R.id.right_munu_collectNum);
            dialogViews.setProgressText(collectNumView);
            // 是否收藏图片
            collectView = (ImageView) convertView
                    .findViewById(R.id.right_munu_collect);
            dialogViews.setCloseImage(collectView);

            collectLayout = (LinearLayout) convertView
                    .findViewById(R.id.collect_linear);
            dialogViews.setContainerLayout(collectLayout);
            // Set only at inflate; the holder keeps this layout and icon together, so the pairing
            // still holds when the row is recycled.
            collectLayout.setTag(R.id.right_munu_collect, collectView);

            convertView.setTag(dialogViews);
        } else {
            dialogViews = (UpdateDialogViews) convertView.getTag();
            topView = dialogViews.getIconImage();
            messageView = dialogViews.getTitleText();
            stateView = dialogViews.getMessageText();
            nameTimeView = dialogViews.getVersionText();
            typeView = dialogViews.getSizeText();
            collectNumView = dialogViews.getProgressText();
            collectView = dialogViews.getCloseImage();
            collectLayout = dialogViews.getContainerLayout();
        }
        // Reset on every bind so a tap on a recycled row reaches the Post it now shows.
        collectLayout.setTag(Integer.valueOf(position));
        if (items != null && items.size() > position) {
            Post post = (Post) items.get(position);
            messageView.setText(post.getContent());
            // The state text is set to empty on every bind.
            stateView.setText("");
            // issuer_time must have at least ten characters; only those are shown, after a single
            // space.
            nameTimeView.setText(post.getIssuer_name() + " "
                    + post.getIssuer_time().substring(0, 10));
            collectNumView.setText(post.getCollect_count());

            if (post.getPost_state() != null) {
                // parseInt throws on a non-numeric post_state. A value of 3 shows the top marker
                // and any other number hides it; with null, a recycled row keeps its earlier
                // visibility.
                if (Integer.parseInt(post.getPost_state()) == 3) {
                    topView.setVisibility(View.VISIBLE);
                } else
                    topView.setVisibility(View.GONE);
            }

            if (post.getIs_collect() != null) {
                // 0 draws the plain icon and 1 the collected one; any other number, or null,
                // leaves the recycled icon unchanged.
                if (Integer.parseInt(post.getIs_collect()) == 0)
                    collectView.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.conllect_no));
                else if (Integer.parseInt(post.getIs_collect()) == 1) {
                    collectView.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.conllect_yes));
                }
            }

        }
        // Each bind makes a new listener with its own MenuHandler, replacing the one from this
        // view's last bind.
        collectLayout.setOnClickListener(new MenuCollectListener(this));

        return convertView;

    }

}
