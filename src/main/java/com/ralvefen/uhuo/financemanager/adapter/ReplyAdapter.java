/*
 * Binds ReplyInfo items into fm_answerinfo_item rows. Each row shows the responder, two spaces,
 * the first ten characters of the reply time, and below that the reply text. Both text views are
 * cached in an UpdateDialogViews holder on the row's tag, the title slot for name and time and the
 * message slot for the answer, so recycled rows skip findViewById.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.ReplyInfo;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

public class ReplyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list, cast to ReplyInfo in getView; setItems replaces it without notifying the list.
     */
    private ArrayList items = new ArrayList();
    private TextView nameTimeView;
    private TextView answerView;

    public ReplyAdapter(Context context) {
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
        // Returns the position, not the ReplyInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UpdateDialogViews dialogViews = null;
        // A null convertView means a fresh row; otherwise the cached views are read back from the
        // holder.
        if (convertView == null) {
            dialogViews = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.fm_answerinfo_item,null);
            nameTimeView = (TextView)convertView.findViewById(R.id.fm_answerinfo_item_name_time_phone);
            dialogViews.setTitleText(nameTimeView);
            answerView = (TextView)convertView.findViewById(R.id.fm_answerinfo_item_answer);
            dialogViews.setMessageText(answerView);
            convertView.setTag(dialogViews);
        } else {
            dialogViews = (UpdateDialogViews) convertView.getTag();
            nameTimeView = dialogViews.getTitleText();
            answerView = dialogViews.getMessageText();
        }

        // If the list has shrunk below this position, the row keeps whatever text it had before.
        if (items!=null && items.size()>position) {
            ReplyInfo replyInfo = (ReplyInfo) items.get(position);
            // substring(0, 10) throws if re_time is shorter than ten characters.
            nameTimeView.setText(replyInfo.getResponser()+"  "+replyInfo.getRe_time().substring(0, 10));
            answerView.setText(replyInfo.getReply());
        }
        return convertView;
    }
}
