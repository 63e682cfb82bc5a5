/*
 * Drives the group-buy cart list: each BuyGroupInfo row shows picture, name, purchase limit,
 * price, a tappable count and a selection checkbox. checkedMap (Integer position to Boolean) and
 * selectedMap (String position to item) are kept in step by CheckedChangeListener, and setItems
 * resets both for the new list's positions. Tapping the count opens showNumberDialog, whose plus,
 * minus and confirm listeners share the number field and finally write the chosen count to the
 * view and to matching items. setItems must run before the list is drawn, since getCount and
 * getView read items and checkedMap.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.BuyGroupInfo;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint({"UseSparseArrays"})
public class ShopCarAdapter extends BaseAdapter {
    AlertDialog.Builder dialogBuilder;
    ArrayList<BuyGroupInfo> items;
    private CheckBox checkBox;
    private ImageView imageView;
    private TextView inputNumView;

    Context context;
    private TextView nameView;
    private TextView peopleView;
    private TextView moneyView;
    public Map checkedMap = new HashMap();
    public Map<String, BuyGroupInfo> selectedMap = new HashMap<String, BuyGroupInfo>();
    // Working quantity of the open dialog; set by showNumberDialog from the tapped text and
    // changed by IncreaseClickListener and DecreaseClickListener.
    double number;



    public ShopCarAdapter(Context context2) {
        this.context = context2;
    }

    /**
     * Shows a dialog for choosing the quantity; on confirm the value is written to the clicked view.
     */
    final void showNumberDialog(View v, Context context2, String valueNum) {
        View view = LayoutInflater.from(context2).inflate(R.layout.input_number, null);
        ImageView add = (ImageView) view.findViewById(R.id.add);
        ImageView subtract = (ImageView) view.findViewById(R.id.subtract);
        final TextView number2 = (TextView) view.findViewById(R.id.numtext);
        number2.setText(valueNum);
        // Throws NumberFormatException when the tapped text is not a number; "2" becomes 2.0, and
        // the buttons then show values such as "3.0".
        this.number = Double.parseDouble(valueNum);
        add.setOnClickListener(new IncreaseClickListener(this,number2));
        subtract.setOnClickListener(new DecreaseClickListener(this,number2));

        this.dialogBuilder = new AlertDialog.Builder(context2);
        // Not cancelable, so the dialog only closes through the confirm or cancel button.
        this.dialogBuilder.setCancelable(false);
        this.dialogBuilder.setTitle("请选择商品数量");
        this.dialogBuilder.setView(view);
        this.dialogBuilder.setPositiveButton("确认", new ConfirmClickListener(this,v,number2));
        this.dialogBuilder.setNegativeButton("取消", new CancelClickListener(this));
        this.dialogBuilder.show();
    }

    // Every position from 0 to size-1 is unchecked and removed from selectedMap; entries past the
    // new size left from a longer earlier list stay in both maps.
    public void setItems(ArrayList items2) {
        this.items = items2;
        for (int i = 0; i < items2.size(); i++) {
            this.checkedMap.put(i,false);
            this.selectedMap.remove(String.valueOf(i));
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateDialogViews viewHolder;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (convertView == null) {
            UpdateDialogViews viewHolder2 = new UpdateDialogViews();
            convertView = inflater.inflate(R.layout.gp_shopcar_item, null);
            this.imageView = (ImageView) convertView.findViewById(R.id.gp_info_item_imagetitle);
            viewHolder2.setIconImage(this.imageView);
            this.nameView = (TextView) convertView.findViewById(R.id.gp_info_item_name);
            viewHolder2.setTitleText(this.nameView);
            this.peopleView = (TextView) convertView.findViewById(R.id.gp_info_item_people);
            viewHolder2.setMessageText(this.peopleView);
            this.moneyView = (TextView) convertView.findViewById(R.id.gp_info_item_money);
            viewHolder2.setVersionText(this.moneyView);
            this.checkBox = (CheckBox) convertView.findViewById(R.id.gp_info_item_checkbox);
            viewHolder2.setAgreeCheckBox(this.checkBox);
            this.inputNumView = (TextView) convertView.findViewById(R.id.gp_shopcar_inputNum);
            viewHolder2.setSizeText(this.inputNumView);
            convertView.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            viewHolder = (UpdateDialogViews) convertView.getTag();
            this.imageView = viewHolder.getIconImage();
            this.nameView = viewHolder.getTitleText();
            this.peopleView = viewHolder.getMessageText();
            this.moneyView = viewHolder.getVersionText();
            this.inputNumView = viewHolder.getSizeText();
            this.checkBox = viewHolder.getAgreeCheckBox();
        }
        if (this.items != null && this.items.size() > position) {
            BuyGroupInfo commodityInfo = (BuyGroupInfo) this.items.get(position);
            this.nameView.setText(commodityInfo.getGroupname().replaceAll("##", System.getProperty("line.separator")));
            this.peopleView.setText("限购" + commodityInfo.getPerson_count() + "个");
            this.moneyView.setText("￥" + commodityInfo.getGroup_d_price());
            // The item is tagged on the count view so ConfirmClickListener can match it by
            // usercommodityid.
            this.inputNumView.setTag(commodityInfo);
            this.inputNumView.setText(commodityInfo.getGroupcount());
            ImageLoaderHelper.getImageLoader().displayImage(commodityInfo.getGrouppic(),this.imageView, ImageLoaderHelper.getUserHeadOptions());
        }
        this.inputNumView.setOnClickListener(new InputClickListener(this));
        // Set before setChecked, otherwise setChecked would fire the listener left from the
        // position this recycled row last showed and record the state under that position; with
        // the new listener in place, a change from setChecked only rewrites this position's own
        // entries.
        this.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        // Unboxing throws NullPointerException for a position that setItems never put into
        // checkedMap.
        this.checkBox.setChecked(((Boolean) this.checkedMap.get(position)).booleanValue());
        return convertView;
    }

}
