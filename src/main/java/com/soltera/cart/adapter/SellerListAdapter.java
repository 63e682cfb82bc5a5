/*
 * Builds one list row per seller, showing the seller's name and note above a nested layout. That
 * layout holds one inflated commodity row per item, each with title, count, current price, a
 * 1-based number and an alternating background. Row views are cached in an UpdateDialogViews
 * holder stored as the view tag. setSellers replaces the list, which must hold Seller objects.
 * Each getView call also refreshes countEntries from the shop car adapter's itemCounts map.
 */
package com.soltera.cart.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SellerListAdapter extends BaseAdapter {
    private TextView sellerNameView, sellerNoteView;
    private CheckBox sellerCheckBox;
    /**
     * Raw list whose entries are cast to Seller in getView. setSellers replaces it by reference.
     */
    private ArrayList sellers = new ArrayList();
    private Context context;
    private ShopCarSureAdapter shopCarAdapter;
    private LinearLayout itemsLayout;
    SpannableString strikeText = null;
    /**
     * Entry set of shopCarAdapter.itemCounts, reassigned on every getView call.
     */
    public Set countEntries = new HashSet();
    private ListView commodityList;
    private ArrayList pending = new ArrayList();

    public SellerListAdapter(Context context) {
        super();
        this.context = context;
        // Built with the same context; only its itemCounts map is read here.
        shopCarAdapter = new ShopCarSureAdapter(this.context);

    }

    public void setSellers(ArrayList sellers) {
        this.sellers = sellers;
    }

    @Override
    public int getCount() {
        return sellers.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself rather than the Seller.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On first use this inflates as_twocar_item and stores five views in a holder. A recycled
        // view reads them back from its tag, so every holder setter here must match the getter
        // used below.
        if (view == null) {
            UpdateDialogViews vHolder = new UpdateDialogViews();
            view = inflater.inflate(R.layout.as_twocar_item, null);
            sellerNameView = (TextView) view.findViewById(R.id.as_onecar_item_name);
            vHolder.setTitleText(sellerNameView);
            sellerNoteView = (TextView) view.findViewById(R.id.as_onecar_item_mes);
            vHolder.setMessageText(sellerNoteView);
            commodityList = (ListView) view.findViewById(R.id.listView1);
            vHolder.setListView(commodityList);
            sellerCheckBox = (CheckBox) view.findViewById(R.id.one_shopcar_checkbox);
            vHolder.setAgreeCheckBox(sellerCheckBox);
            itemsLayout = (LinearLayout) view.findViewById(R.id.linear);
            vHolder.setContainerLayout(itemsLayout);

            view.setTag(vHolder);
        } else {
            UpdateDialogViews vHodler = (UpdateDialogViews) view.getTag();
            sellerNameView = vHodler.getTitleText();
            sellerNoteView = vHodler.getMessageText();
            commodityList = vHodler.getListView();
            itemsLayout = vHodler.getContainerLayout();
            sellerCheckBox = vHodler.getAgreeCheckBox();
        }
        // A position past the end of the list skips binding, so a recycled view keeps its earlier
        // content.
        if (sellers != null && sellers.size() > position) {
            sellerNameView.setText(((Seller) sellers.get(position)).getName());
            sellerNoteView.setText(((Seller) sellers.get(position)).getNote());


            // Clears rows added for whatever seller this recycled view showed before, so rows
            // don't pile up across rebinds.
            itemsLayout.removeAllViews();

            for (int i = 0; i < ((Seller) sellers.get(position)).getUsercommditylist().size(); i++) {
                // Inflated with a null parent, so the root layout params of as_shopcarsure_item
                // are not applied.
                View itemView = inflater.inflate(R.layout.as_shopcarsure_item, null);
                TextView titleV = (TextView) itemView.findViewById(R.id.online_shopcar_title);
                EditText inputN = (EditText) itemView.findViewById(R.id.online_shopcar_inputNum);
                TextView relP = (TextView) itemView.findViewById(R.id.online_shopcar_realprice);
                TextView numbe = (TextView) itemView.findViewById(R.id.number);

                UserCommdity commdity = (UserCommdity) ((Seller) sellers.get(position)).getUsercommditylist().get(i);
                titleV.setText(commdity.getCom_name());
                if (commdity.getCount().toString() != null) {
                    inputN.setText(commdity.getCount().toString());
                }
                // Shows a 1-based row number: i = 0 shows "1".
                numbe.setText(new StringBuilder(String.valueOf(i + 1)).toString());
                relP.setText(commdity.getD_price().toString());// 购物车物品现价
                // Builds a struck-through original price. For example, "￥99" gets a strikethrough
                // over all three characters.
                strikeText = new SpannableString("￥" + commdity.getPrice());
                strikeText.setSpan(new StrikethroughSpan(), 0, strikeText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Even 1-based rows (2, 4, ...) get common_green_light; odd rows get
                // back_white_light.
                if ((i + 1) % 2 == 0) {
                    itemView.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.color.common_green_light));
                } else {
                    itemView.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.color.back_white_light));
                }

                // Each row is added at index i, so rows keep the order of the commodity list.
                itemsLayout.addView(itemView, i);


            }


        }
        countEntries = this.shopCarAdapter.itemCounts.entrySet();


        return view;
    }

}
