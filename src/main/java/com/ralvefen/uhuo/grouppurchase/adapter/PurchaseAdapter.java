/*
 * Binds each GroupBuy in items to a puchase_item row: name, the getD_price value after "￥", the
 * getPrice value struck through, a weekday start label and a picture loaded through
 * ImageLoaderHelper. The five views are found once when a row is inflated and parked in an
 * UpdateDialogViews holder tagged on the row; recycled rows pull them back by slot, so the
 * instance fields only refer to the row currently being bound. formatWeekDay turns the first ten
 * characters of the start time into the weekday label.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseAdapter extends BaseAdapter {
    private Context context;
    private ImageView imageView;
    private List items = new ArrayList();
    private TextView moneyView;
    private TextView nameView;
    /**
     * Rebuilt for every bound row; as a field it only holds the price of the last row bound.
     */
    SpannableString priceText = null;
    private TextView rmoneyView;
    private TextView timeView;

    public List getItems() {
        return this.items;
    }

    public void setContext(Context context2) {
        this.context = context2;
    }

    public void setItems(List items2) {
        this.items = items2;
    }

    public PurchaseAdapter(Context context2) {
        this.context = context2;
    }

    /**
     * With this constructor context stays null until setContext is called, and getView needs it to
     * obtain the layout inflater.
     */
    public PurchaseAdapter() {
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the GroupBuy; callers that want the data
        // use getItems().
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateDialogViews updateDialogViews;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (convertView == null) {
            // Slot mapping shared by both branches: time in title, name in message, rmoneyView in
            // version, moneyView in size; changing one side means changing the other.
            UpdateDialogViews views = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.puchase_item, null);
            this.imageView = (ImageView) convertView.findViewById(R.id.purchase_item_image);
            views.setIconImage(this.imageView);
            this.timeView = (TextView) convertView.findViewById(R.id.purchase_item_time);
            views.setTitleText(this.timeView);
            this.nameView = (TextView) convertView.findViewById(R.id.purchase_item_name);
            views.setMessageText(this.nameView);
            this.rmoneyView = (TextView) convertView.findViewById(R.id.purchase_item_rmoney);
            views.setVersionText(this.rmoneyView);
            this.moneyView = (TextView) convertView.findViewById(R.id.purchase_item_money);
            views.setSizeText(this.moneyView);
            convertView.setTag(views);
            updateDialogViews = views;
        } else {
            updateDialogViews = (UpdateDialogViews) convertView.getTag();
            this.imageView = updateDialogViews.getIconImage();
            this.timeView = updateDialogViews.getTitleText();
            this.nameView = updateDialogViews.getMessageText();
            this.rmoneyView = updateDialogViews.getVersionText();
            this.moneyView = updateDialogViews.getSizeText();
        }
        if (this.items != null && this.items.size() > position) {
            GroupBuy groupBuy = (GroupBuy) this.items.get(position);
            this.nameView.setText(groupBuy.getGroup_name());
            this.rmoneyView.setText("￥" + groupBuy.getD_price());
            // A start time shorter than 10 characters throws StringIndexOutOfBoundsException here.
            String substring = groupBuy.getStart_time().substring(0, 10);
            this.priceText = new SpannableString("￥" + groupBuy.getPrice());
            // The span covers the whole string including the sign, so "￥20" is struck through
            // completely.
            this.priceText.setSpan(new StrikethroughSpan(), 0, this.priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.timeView.setText(formatWeekDay(substring));
            this.moneyView.setText(this.priceText);
            // Hands the picture URL and this row's ImageView to the shared image loader, with the
            // same display options used for user heads.
            ImageLoaderHelper.getImageLoader().displayImage(groupBuy.getPic(), this.imageView, ImageLoaderHelper.getUserHeadOptions());
        }
        return convertView;
    }

    /**
     * Parses str as yyyy-MM-dd and returns the start label for its weekday; if parsing fails the
     * exception is printed and the Calendar keeps the current time, so today's weekday is used.
     */
    private String formatWeekDay(String str) {
        String str2 = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Field 7 is Calendar.DAY_OF_WEEK, running from 1 for Sunday to 7 for Saturday; exactly
        // one branch matches, so the result is a single label on an empty string, e.g. 2 gives
        // "星期一开始".
        if (instance.get(7) == 1) {
            str2 = String.valueOf("") + "星期天开始";
        }
        if (instance.get(7) == 2) {
            str2 = String.valueOf(str2) + "星期一开始";
        }
        if (instance.get(7) == 3) {
            str2 = String.valueOf(str2) + "星期二开始";
        }
        if (instance.get(7) == 4) {
            str2 = String.valueOf(str2) + "星期三开始";
        }
        if (instance.get(7) == 5) {
            str2 = String.valueOf(str2) + "星期四开始";
        }
        if (instance.get(7) == 6) {
            str2 = String.valueOf(str2) + "星期五开始";
        }
        if (instance.get(7) == 7) {
            return String.valueOf(str2) + "星期六开始";
        }
        return str2;
    }
}
