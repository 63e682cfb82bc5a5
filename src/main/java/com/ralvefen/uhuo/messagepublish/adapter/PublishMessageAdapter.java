/*
 * List adapter for service-station messages. Each row shows a logo, a title cut to ten characters,
 * an opening-hours line, a main-business line, an address, and a phone with a clickable icon.
 * getView inflates the row once, stores its children in an UpdateDialogViews holder tagged on the
 * row, and reads them back from the same slots on recycle. It then binds the PublishMessage at
 * that position. The phone icon gets a PhoneIconClickListener carrying the row's name and phone,
 * which reaches back through the package-visible context to show its dialog.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class PublishMessageAdapter extends BaseAdapter {
    Context context;
    /**
     * The view fields belong to whichever row was bound last. getView reassigns them every time.
     */
    private ImageView logoView;
    private LinearLayout containerLayout;
    /**
     * PublishMessage entries read by position. setMessages stores the caller's list without
     * notifying observers.
     */
    private ArrayList messages = new ArrayList();
    private ImageView phoneIcon;
    private TextView addressView;
    private TextView contentView;
    private TextView titleView;
    private TextView timeView;
    private TextView phoneView;

    public PublishMessageAdapter(Context context) {
        this.context = context;
    }

    public ArrayList getMessages() {
        return this.messages;
    }

    public void setMessages(ArrayList arrayList) {
        this.messages = arrayList;
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the message.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UpdateDialogViews updateDialogViews;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // The holder slots reuse unrelated names: the phone text goes in the progress slot and the
        // address in the size slot. The container layout is stored in the holder but not read back
        // on recycle.
        if (view == null) {
            updateDialogViews = new UpdateDialogViews();
            view = layoutInflater.inflate(R.layout.convenience_service_station_itme, null);
            this.phoneIcon = (ImageView) view.findViewById(R.id.cs_itme_iv_phone);
            updateDialogViews.setIconImage(this.phoneIcon);
            this.logoView = (ImageView) view.findViewById(R.id.cs_itme_iv_logo);
            updateDialogViews.setCloseImage(this.logoView);
            this.titleView = (TextView) view.findViewById(R.id.cs_itme_tv_title);
            updateDialogViews.setTitleText(this.titleView);
            this.timeView = (TextView) view.findViewById(R.id.cs_itme_tv_time);
            updateDialogViews.setMessageText(this.timeView);
            this.contentView = (TextView) view.findViewById(R.id.cs_itme_content_tv);
            updateDialogViews.setVersionText(this.contentView);
            this.containerLayout = (LinearLayout) view.findViewById(R.id.cs_itme_ln);
            updateDialogViews.setContainerLayout(this.containerLayout);
            this.addressView = (TextView) view.findViewById(R.id.cs_itme_tv_address);
            this.phoneView = (TextView) view.findViewById(R.id.cs_itme_tv_phone);
            updateDialogViews.setProgressText(this.phoneView);
            updateDialogViews.setSizeText(this.addressView);
            view.setTag(updateDialogViews);
        } else {
            updateDialogViews = (UpdateDialogViews) view.getTag();
            this.phoneIcon = updateDialogViews.getIconImage();
            this.logoView = updateDialogViews.getCloseImage();
            this.titleView = updateDialogViews.getTitleText();
            this.timeView = updateDialogViews.getMessageText();
            this.contentView = updateDialogViews.getVersionText();
            this.addressView = updateDialogViews.getSizeText();
            this.phoneView = updateDialogViews.getProgressText();
        }
        if (this.messages != null && this.messages.size() > i) {
            String phone = ((PublishMessage) this.messages.get(i)).getPhone();
            String p_name = ((PublishMessage) this.messages.get(i)).getP_name();
            // A listener is attached only when the name and phone exist and the phone is neither
            // empty nor the text "null". Otherwise the listener is cleared, so a recycled row
            // cannot dial the previous entry's number.
            if (!(p_name == null || phone == null || phone.equals("") || phone.equals("null"))) {
                this.phoneView.setText(phone);
                this.phoneIcon.setOnClickListener(new PhoneIconClickListener(this, p_name, phone));
            } else {
                this.phoneView.setText("");
                this.phoneIcon.setOnClickListener(null);
            }
            ImageLoaderHelper.getDefaultImageLoader().displayImage(((PublishMessage) this.messages.get(i)).getP_pic(), this.logoView, ImageLoaderHelper.getLogoOptions());
            String p_name2 = ((PublishMessage) this.messages.get(i)).getP_name();
            // Names longer than ten characters are cut: a 12-character name shows its first ten
            // plus "...", while a name of exactly ten is shown whole.
            CharSequence charSequence = p_name2.length() > 10 ? p_name2.subSequence(0, 10) + "..." : p_name2;
            this.titleView.setText(charSequence);
            String is_allday = ((PublishMessage) this.messages.get(i)).getIs_allday();
            // "1" shows the 24-hour text and "2" the fixed 09:00-21:00 text. Any other value, or
            // "null", leaves the recycled row's time text as it was.
            if (!(is_allday == null || is_allday.equals("null"))) {
                if (is_allday.equals("1")) {
                    this.timeView.setText("24小时营业");
                } else if (is_allday.equals("2")) {
                    this.timeView.setText("营业时间:09:00-21:00");
                }
            }
            // Visibility is reset first because a recycled row may have hidden this line. A major
            // that trims to "null", e.g. " null ", hides it; otherwise the text gets the "主营:"
            // prefix.
            this.contentView.setVisibility(View.VISIBLE);
            if (((PublishMessage) this.messages.get(i)).getMajor().trim().equals("null")) {
                this.contentView.setVisibility(View.GONE);
            } else {
                this.contentView.setText("主营:" + ((PublishMessage) this.messages.get(i)).getMajor());
            }
            String address = ((PublishMessage) this.messages.get(i)).getAddress();
            TextView textView = this.addressView;
            // A literal "null" address is shown as a single space rather than left empty.
            if (address.equals("null")) {
                address = " ";
            }
            textView.setText(address);
        }
        return view;
    }
}
