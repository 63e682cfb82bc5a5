/*
 * Adapter that renders comment rows from its own comments list, reusing row views through an
 * UpdateDialogViews holder kept in each view's tag. Each row gets the comment's nick name and
 * text. The reply label is shown only when the current user's id equals ownerId. One styled row
 * per reply is added to the row's container. The avatar is decoded from the local user-directory
 * cache, or, failing that, loaded through the image loader.
 */
package com.zenteren.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.actititive.Comment;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

    private ArrayList comments = new ArrayList();

    private Context context;

    public CommentAdapter(Context context) {
        super();
        this.context = context;
    }

    private LinearLayout replyList;

    private TextView contentText;

    private TextView nickNameText;

    private ImageView headImage;

    private String ownerId;

    private TextView replyText;

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself, not the comment object.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // The holder's slot names do not match their roles, for example the nick name goes
            // into the version-text slot. The reuse branch below must read the same slots back.
            UpdateDialogViews path = new UpdateDialogViews();

            convertView = inflater.inflate(R.layout.comment_item_ui, null);
            headImage = (ImageView) convertView.findViewById(R.id.comment_item_headImage);
            path.setIconImage(headImage);
            contentText = (TextView) convertView.findViewById(R.id.comment_item_one);
            path.setTitleText(contentText);
            replyText = (TextView) convertView.findViewById(R.id.comment_item_replay);
            path.setMessageText(replyText);
            replyList = (LinearLayout) convertView.findViewById(R.id.comment_item_list);
            path.setContainerLayout(replyList);
            nickNameText = (TextView) convertView.findViewById(R.id.comment_item_nickName);
            path.setVersionText(nickNameText);
            convertView.setTag(path);
        } else {
            UpdateDialogViews holder = (UpdateDialogViews) convertView.getTag();
            headImage = holder.getIconImage();
            contentText = holder.getTitleText();
            replyText = holder.getMessageText();
            nickNameText = holder.getVersionText();
            replyList = holder.getContainerLayout();
        }

        // Positions past the end of the list return the row unchanged.
        if (comments != null && comments.size() > position) {
            Comment tempComment = (Comment) comments.get(position);

            nickNameText.setText(tempComment.getUser_name());
            contentText.setText(tempComment.getComment_content());

            if (AppConfig.getCurrentUser(context).getUserid().equals(ownerId)) {
                replyText.setVisibility(View.VISIBLE);
            } else {
                replyText.setVisibility(View.GONE);
            }

            if (tempComment.getReplylist() != null) {

                for (int j = 0; j < tempComment.getReplylist().size(); j++) {
                    View view = inflater.inflate(R.layout.common_list_item, null);

                    TextView message1text = (TextView) view.findViewById(R.id.comment_list_item_text);
                    message1text.setTextColor(context.getResources().getColor(R.color.common_grey_text));
                    message1text.setTextSize(14);
                    replyList.addView(view, j);
                }
                // The reply list is emptied once its rows are added, so a later getView for the
                // same comment adds no further rows.
                tempComment.getReplylist().clear();
            }

            if (tempComment.getUser_pic() != null) {
                Bitmap bitmap;
                // The cache file name is the one Universal Image Loader's Md5FileNameGenerator
                // derives from the picture URL, placed under AppConfig.userDir.
                bitmap = BitmapFactory.decodeFile(AppConfig.userDir + "/" + new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator().generate(tempComment.getUser_pic()));

                if (bitmap != null) {
                    headImage.setImageBitmap(bitmap);
                } else {
                    // When no cached file decodes, the URL is handed to the image loader with the
                    // user-head options.
                    ImageLoaderHelper.getImageLoader().displayImage(tempComment.getUser_pic(), headImage, ImageLoaderHelper.getUserHeadOptions());
                }
            }
        }
        return convertView;
    }
}
