/*
 * Lists the commodity rows of one held Seller. Each row binds title, count, current price, a
 * 1-based number and an alternating background into an as_shopcarsure_item view, cached through an
 * UpdateDialogViews holder. The row count comes from seller.getUsercommditylist(), so that list
 * must be non-null whenever the list view calls getCount. The public maps checkedItems and
 * itemCounts are open to other classes, and SellerListAdapter reads itemCounts.
 */
package com.soltera.cart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Silences lint's UseSparseArrays check on the HashMap fields below.
 */
@SuppressLint("UseSparseArrays")
public class ShopCarSureAdapter extends BaseAdapter {
    private ArrayList items = new ArrayList();
    private Context context;
    /**
     * Rows come from this Seller's commodity list. It starts as a new, empty Seller.
     */
    private Seller seller = new Seller();
    private TextView titleView, numberView;
    private ImageView image;
    private TextView realPriceView;
    /**
     * Public and reassigned on every getView call, so it refers to the input of the row bound
     * last.
     */
    public EditText inputNum;
    SpannableString strikeText = null;
    public Map checkedItems = new HashMap();
    public Map itemCounts = new HashMap();

    public ShopCarSureAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        // One row per commodity of the held seller.
        return seller.getUsercommditylist().size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself rather than the commodity.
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
        // A new view stores its four row views in the holder, and a recycled one reads them back.
        // Each setter must pair with the getter used in the else branch.
        if (view == null) {
            UpdateDialogViews vHolder = new UpdateDialogViews();
            view = inflater.inflate(R.layout.as_shopcarsure_item, null);
            titleView = (TextView) view.findViewById(R.id.online_shopcar_title);
            vHolder.setTitleText(titleView);
            inputNum = (EditText) view.findViewById(R.id.online_shopcar_inputNum);
            vHolder.setInputText(inputNum);
            realPriceView = (TextView) view.findViewById(R.id.online_shopcar_realprice);
            vHolder.setMessageText(realPriceView);
            numberView = (TextView) view.findViewById(R.id.number);
            vHolder.setVersionText(numberView);

            view.setTag(vHolder);
        } else {
            UpdateDialogViews vHodler = (UpdateDialogViews) view.getTag();
            image = vHodler.getIconImage();
            titleView = vHodler.getTitleText();
            inputNum = vHodler.getInputText();
            realPriceView = vHodler.getMessageText();
            numberView = vHodler.getVersionText();

        }
        // Guards the list lookup. An out-of-range position leaves a recycled view showing its old
        // content.
        if (seller.getUsercommditylist() != null
                && seller.getUsercommditylist().size() > position) {
            UserCommdity commdity = (UserCommdity) seller
                    .getUsercommditylist().get(position);
            titleView.setText(commdity.getCom_name());
            if (commdity.getCount().toString() != null) {
                inputNum.setText(commdity.getCount().toString());
            }
            // Shows a 1-based number: position 0 shows "1".
            numberView.setText(new StringBuilder(String.valueOf(position + 1)).toString());
            realPriceView.setText(commdity.getD_price().toString());// 购物车物品现价
            // Builds a struck-through "￥" plus the original price, spanning the whole text.
            strikeText = new SpannableString("￥" + commdity.getPrice());
            strikeText.setSpan(new StrikethroughSpan(), 0, strikeText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Even 1-based rows get common_green_light and odd rows get back_white_light, giving
            // alternating stripes.
            if ((position + 1) % 2 == 0) {
                view.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.color.common_green_light));
            } else {
                view.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.color.back_white_light));
            }

        }

        return view;
    }

}
