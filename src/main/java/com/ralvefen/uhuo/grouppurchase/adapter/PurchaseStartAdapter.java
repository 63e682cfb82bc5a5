/*
 * Binds GroupBuy items to purchase_start_item rows showing the picture, the group name with "##"
 * turned into line breaks, and "截止时间" followed by the first 16 characters of the end time. Views
 * are cached in an UpdateDialogViews holder tagged on the row, including the cart ImageView in the
 * close-image slot, and recycled rows read them back from it. The adapter also owns a ToastHandler
 * that uses this adapter's context when it shows messages.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class PurchaseStartAdapter extends BaseAdapter {
    Context context;
    // Created in the field initializer, so the Handler is bound to the Looper of the thread that
    // constructs the adapter; ToastHandler reads context only when a message arrives, so a later
    // setContext still takes effect.
    private Handler handler = new ToastHandler(this);
    private List items = new ArrayList();

    private ImageView imageView;
    private TextView timeView;
    private TextView titleView;

    private ImageView cartView;

    public List getItems() {
        return this.items;
    }

    public void setContext(Context context2) {
        this.context = context2;
    }

    public void setItems(List items2) {
        this.items = items2;
    }

    public PurchaseStartAdapter(Context context2) {
        this.context = context2;
    }

    // Leaves context null; setContext must run before getView, which needs it for the inflater,
    // and before any toast is shown.
    public PurchaseStartAdapter() {
    }

    public int getCount() {
        return this.items.size();
    }

    // Returns the boxed position, not the GroupBuy; getItems exposes the list itself.
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateDialogViews updateDialogViews;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (convertView == null) {
            UpdateDialogViews views = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.purchase_start_item, null);
            this.imageView = (ImageView) convertView.findViewById(R.id.purchasest_headimage);
            views.setIconImage(this.imageView);
            this.timeView = (TextView) convertView.findViewById(R.id.purchasest_showtime);
            views.setTitleText(this.timeView);
            this.titleView = (TextView) convertView.findViewById(R.id.purchasest_title);
            views.setMessageText(this.titleView);
            this.cartView = (ImageView) convertView.findViewById(R.id.purchasest_shopCar);
            views.setCloseImage(this.cartView);
            this.cartView.setTag(Integer.valueOf(position));
            convertView.setTag(views);
            updateDialogViews = views;
        } else {
            updateDialogViews = (UpdateDialogViews) convertView.getTag();
            this.imageView = updateDialogViews.getIconImage();
            this.timeView = updateDialogViews.getTitleText();
            this.titleView = updateDialogViews.getMessageText();
            this.cartView = updateDialogViews.getCloseImage();
        }
        if (this.items != null && this.items.size() > position) {
            GroupBuy groupBuy = (GroupBuy) this.items.get(position);
            // replace substitutes literally, so "A##B" is displayed on two lines.
            this.titleView.setText(groupBuy.getGroup_name().replace("##", System.getProperty("line.separator")));
            // substring(0, 16) throws StringIndexOutOfBoundsException when the end time is shorter
            // than 16 characters.
            this.timeView.setText("截止时间" + groupBuy.getEnd_time().substring(0, 16));
            ImageLoaderHelper.getImageLoader().displayImage(groupBuy.getPic(), this.imageView, ImageLoaderHelper.getUserHeadOptions());
        }
        return convertView;
    }

}
