/*
 * List adapter for nearby-place messages. getView inflates or recycles a row, caches its child
 * views in an UpdateDialogViews holder stored as the row's tag, and fills them from the
 * PublishMessage at that position. The listType given at construction picks the mode: types 7 and
 * 8 show multi-line content and hide the call icon, while other types show the address and the
 * new/hot, all-day and travel icons. The call icon carries the item position as its tag, and
 * CallIconClickListener and its dialog listeners use it to read messages and context back. That is
 * why those two fields are package-visible.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.view.Gravity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class AroundMessageAdapter extends BaseAdapter {
    /**
     * These view fields hold only the children of the row bound most recently. Every getView call
     * reassigns them, so they are not per-row state.
     */
    private ImageView picView;
    private TextView nameView;
    private TextView addressView;
    private TextView phoneView;
    private ImageView hourIcon;
    private ImageView newOrHotIcon;
    private ImageView travelIcon;
    private ImageView locIcon;
    private ImageView callIcon;
    Context context;
    /**
     * Compared against 7 and 8 in getView to choose between the content layout and the
     * address-and-icons layout.
     */
    private int listType;
    /**
     * Holds PublishMessage entries that the call listeners read by position. Replacing the list
     * while a dialog is open changes which entry gets dialed.
     */
    ArrayList messages = new ArrayList();
    /**
     * Counts getView calls for the debug print and only ever grows.
     */
    int callCount = 0;

    public AroundMessageAdapter(Context context, int i) {
        this.context = context;
        this.listType = i;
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
        // Returns the position itself, boxed, not the message at that position.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UpdateDialogViews updateDialogViews;
        // Post-increment, so the printed value is the count before this call: the first call
        // prints 0.
        int count = this.callCount;
        this.callCount = count + 1;
        System.out.println(new StringBuilder("调用次数").append(count).toString());
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // The holder's slots are reused under unrelated names: the phone text goes in the version
        // slot, the call icon in the corner slot, the new/hot icon in the banner slot. The recycle
        // branch below must read back exactly the same slots.
        if (view == null) {
            updateDialogViews = new UpdateDialogViews();
            view = layoutInflater.inflate(R.layout.pm_around_item, null);
            this.picView = (ImageView) view.findViewById(R.id.pm_around_item_pic);
            updateDialogViews.setIconImage(this.picView);
            this.nameView = (TextView) view.findViewById(R.id.pm_around_item_name);
            updateDialogViews.setTitleText(this.nameView);
            this.addressView = (TextView) view.findViewById(R.id.pm_around_item_address);
            updateDialogViews.setMessageText(this.addressView);
            this.phoneView = (TextView) view.findViewById(R.id.pm_around_item_phone);
            updateDialogViews.setVersionText(this.phoneView);
            this.hourIcon = (ImageView) view.findViewById(R.id.pm_around_item_hour);
            updateDialogViews.setCloseImage(this.hourIcon);
            this.travelIcon = (ImageView) view.findViewById(R.id.pm_around_item_travel);
            updateDialogViews.setArrowImage(this.travelIcon);
            this.locIcon = (ImageView) view.findViewById(R.id.pm_around_item_loc);
            updateDialogViews.setStatusImage(this.locIcon);
            this.callIcon = (ImageView) view.findViewById(R.id.pm_around_item_call);
            updateDialogViews.setCornerImage(this.callIcon);
            this.newOrHotIcon = (ImageView) view.findViewById(R.id.title_reLayout);
            updateDialogViews.setBannerImage(this.newOrHotIcon);
            view.setTag(updateDialogViews);
        } else {
            updateDialogViews = (UpdateDialogViews) view.getTag();
            this.picView = updateDialogViews.getIconImage();
            this.nameView = updateDialogViews.getTitleText();
            this.addressView = updateDialogViews.getMessageText();
            this.phoneView = updateDialogViews.getVersionText();
            this.hourIcon = updateDialogViews.getCloseImage();
            this.travelIcon = updateDialogViews.getArrowImage();
            this.locIcon = updateDialogViews.getStatusImage();
            this.callIcon = updateDialogViews.getCornerImage();
            this.newOrHotIcon = updateDialogViews.getBannerImage();
        }
        // Positions past the end of the list skip binding, so a recycled row keeps its previous
        // contents.
        if (this.messages != null && this.messages.size() > i) {
            PublishMessage publishMessage = (PublishMessage) this.messages.get(i);
            ImageLoaderHelper.getDefaultImageLoader().displayImage(publishMessage.getP_pic(), this.picView, ImageLoaderHelper.getLogoOptions());
            String p_name = publishMessage.getP_name();
            String address = publishMessage.getAddress();
            String phone = publishMessage.getPhone();
            TextView textView = this.nameView;
            // A name equal to the text "null" is shown as empty.
            String str = p_name.equals("null") ? "" : p_name;
            textView.setText(str);
            // Types 7 and 8 take the else branch; every other type shows the address and the state
            // icons.
            if (!(this.listType == 7 || this.listType == 8)) {
                textView = this.addressView;
                str = address.equals("null") ? "" : address;
                textView.setText(str);
                // The field must hold a decimal integer, or parseInt throws. Value 1 shows the
                // new-product drawable, 2 the promotion drawable, and 3 or 4 hide the icon. Any
                // other value leaves the icon as the recycled row had it.
                if (publishMessage.getIs_neworhot() != null) {
                    switch (Integer.parseInt(publishMessage.getIs_neworhot())) {
                        case 1:
                            this.newOrHotIcon.setVisibility(View.VISIBLE);
                            this.newOrHotIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.newproduct));
                            break;
                        case 2:
                            this.newOrHotIcon.setVisibility(View.VISIBLE);
                            this.newOrHotIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.promotion));
                            break;
                        case 3:
                            this.newOrHotIcon.setVisibility(View.GONE);
                            break;
                        case 4:
                            this.newOrHotIcon.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                // Value 1 shows the all-day icon and 2 hides it. Other values leave the recycled
                // state unchanged.
                if (publishMessage.getIs_allday() != null) {
                    switch (Integer.parseInt(publishMessage.getIs_allday())) {
                        case 1:
                            this.hourIcon.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            this.hourIcon.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                // The travel icon is driven by the same is_neworhot field: 1 shows it, 2 hides it,
                // and 3 or 4 leave it as it was.
                if (publishMessage.getIs_neworhot() != null) {
                    switch (Integer.parseInt(publishMessage.getIs_neworhot())) {
                        case 1:
                            this.travelIcon.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            this.travelIcon.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Each "##" becomes a line separator, e.g. "a##b" turns into "a" and "b" on two
                // lines. The converted text is written back into the message, so later binds see
                // it already converted.
                publishMessage.setP_content(publishMessage.getP_content().replaceAll("##", System.getProperty("line.separator")));
                TextView contentText = this.addressView;
                String content = publishMessage.getP_content().equals("null") ? "" : publishMessage.getP_content();
                contentText.setText(content);
                // Left gravity is set only here and is not reset for other list types on recycled
                // rows.
                this.nameView.setGravity(Gravity.LEFT);
                this.callIcon.setVisibility(View.GONE);
            }
            // This check runs for every list type, so in types 7 and 8 a long enough phone shows
            // the call icon again. Phones of five characters or fewer count as absent: "12345"
            // hides the icon and clears the text, while "123456" shows both.
            if (publishMessage.getPhone() == null || publishMessage.getPhone().length() <= 5) {
                this.callIcon.setVisibility(View.GONE);
                this.phoneView.setText("");
            } else {
                this.callIcon.setVisibility(View.VISIBLE);
                // the item position is read back by CallIconClickListener
                this.callIcon.setTag(Integer.valueOf(i));
                TextView phoneText = this.phoneView;
                String phoneValue = phone.equals("null") ? "" : phone;
                phoneText.setText(phoneValue);
            }
        }
        // Every bind attaches a new listener, which creates its own dialog builder. The position
        // tag is set only in the branch above where the icon is shown.
        this.callIcon.setOnClickListener(new CallIconClickListener(this));
        return view;
    }
}
