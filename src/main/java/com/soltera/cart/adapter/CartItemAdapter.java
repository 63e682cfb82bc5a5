/*
 * Binds one seller's cart items to list rows and lets the user change each item's quantity through
 * a dialog. Rows come from the seller field, while checkAll, uncheckAll and the check and confirm
 * listeners work on the sellers list. getView tags each row's quantity view and checkbox with its
 * UserCommdity so the listeners can find matching items. showQuantityDialog wires plus, minus,
 * confirm and cancel listeners that share the quantity field. checkedPositions must hold a Boolean
 * for every row position before that row is bound.
 */
package com.soltera.cart.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 购物车
 * 
 **/
@SuppressLint("UseSparseArrays")
public class CartItemAdapter extends BaseAdapter {
	AlertDialog.Builder dialogBuilder;
	/**
	 * The view fields point at the row most recently bound by getView; each call reassigns them.
	 */
	private ImageView imageTitle;
	private TextView titleText;
	public TextView numberText;
	private TextView realPriceText;
	private TextView cutPriceText;
	private CheckBox checkBox;
	Context context;
	private TextView extraText;
	/**
	 * Working value of the open quantity dialog, set from the tapped text and changed by the plus
	 * and minus listeners.
	 */
	double quantity;

	public Seller seller = new Seller();
	public Seller tempSeller = new Seller();
	SpannableString priceText = null;

	public ArrayList sellers = new ArrayList();
	/**
	 * Maps an Integer position to a Boolean check state; getView unboxes the entry for each row.
	 */
	public Map checkedPositions = new HashMap();
	/**
	 * Maps a seller index as a String to that seller, filled by checkAll.
	 */
	public Map checkedIds = new HashMap();

	public CartItemAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 显示修改商品数量的对话框
	 */
	final void showQuantityDialog(View view, Context context, String num) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.input_number, null);
		ImageView addView = (ImageView) dialogView.findViewById(R.id.add);
		ImageView subView = (ImageView) dialogView.findViewById(R.id.subtract);
		TextView numberView = (TextView) dialogView.findViewById(R.id.numtext);
		numberView.setText(num);
		// Throws NumberFormatException if the text is not a number; "2" gives 2.0, so the first
		// plus tap shows "3.0".
		quantity = Double.parseDouble(num);
		addView.setOnClickListener(new CartIncreaseListener(this, numberView));
		subView.setOnClickListener(new CartDecreaseListener(this, numberView));
		dialogBuilder = new AlertDialog.Builder(context);
		// Not cancelable, so the dialog closes only through its confirm or cancel buttons.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("请选择商品数量");
		dialogBuilder.setView(dialogView);
		dialogBuilder.setPositiveButton("确认", new CartConfirmListener(this,
				view, numberView));
		dialogBuilder.setNegativeButton("取消", new CartCancelListener(this));
		dialogBuilder.show();
	}

	/**
	 * 全部选中
	 */
	public void checkAll() {
		int i = 0;
		for (i = 0; i < sellers.size(); i++) {
			// Keys are seller indexes, so this marks entries 0 to sellers.size() - 1 checked
			// without touching any item's isCheck flag.
			checkedPositions.put(i, true);
			if (i != -1) {
				checkedIds.put(String.valueOf(i), sellers.get(i));
			}
		}
	}

	/**
	 * 全部取消选中
	 */
	public void uncheckAll() {
		int i = 0;
		for (i = 0; i < sellers.size(); i++) {
			checkedPositions.put(i, false);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// Row count is the item count of the seller field alone, not of the sellers list.
		return seller.getUsercommditylist().size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a UserCommdity.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {

			// The holder's slots are reused: progressText holds the quantity view, messageText the
			// real price, versionText the struck-out price.
			UpdateDialogViews holder = new UpdateDialogViews();
			convertView = layoutInflater.inflate(R.layout.as_online_shopcar_item, null);

			imageTitle = (ImageView) convertView
					.findViewById(R.id.online_shopcar_imagetitle);
			holder.setIconImage(imageTitle);

			titleText = (TextView) convertView
					.findViewById(R.id.online_shopcar_title);
			holder.setTitleText(titleText);

			numberText = (TextView) convertView
					.findViewById(R.id.online_shopcar_inputNum);
			holder.setProgressText(numberText);

			realPriceText = (TextView) convertView
					.findViewById(R.id.online_shopcar_realprice);
			holder.setMessageText(realPriceText);

			cutPriceText = (TextView) convertView
					.findViewById(R.id.online_shopcar_cutprice);
			holder.setVersionText(cutPriceText);

			checkBox = (CheckBox) convertView
					.findViewById(R.id.online_shopcar_checkbox);
			holder.setAgreeCheckBox(checkBox);
			convertView.setTag(holder);
		} else {
			UpdateDialogViews holder = (UpdateDialogViews) convertView.getTag();
			imageTitle = holder.getIconImage();
			titleText = holder.getTitleText();
			numberText = holder.getProgressText();
			realPriceText = holder.getMessageText();
			cutPriceText = holder.getVersionText();
			checkBox = holder.getAgreeCheckBox();
			extraText= holder.getSizeText();
		}
		if (seller.getUsercommditylist() != null
				&& seller.getUsercommditylist().size() > position) {
			UserCommdity um = (UserCommdity) seller.getUsercommditylist()
					.get(position);
			titleText.setText(um.getCom_name());
			// Counts are stored as decimal strings; "2.0" is shown as "2" by truncating toward
			// zero.
			numberText.setText(String.valueOf(Double.valueOf(um.getCount()).intValue()));
			realPriceText.setText("￥" + um.getD_price().toString());
			// The original price is struck through across its whole text, including the currency
			// sign.
			priceText = new SpannableString("￥" + um.getPrice());
			priceText.setSpan(new StrikethroughSpan(), 0, priceText.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			cutPriceText.setText(priceText);
			// Tagging both views with the item lets CartCheckListener, and CartConfirmListener
			// through CartInputClickListener, find it again.
			checkBox.setTag(um);
			numberText.setTag(um);
			ImageLoader.getInstance(AppConfig.imageDir).displayImage(um.getPic(), imageTitle);
			notifyDataSetChanged();
		}
		//对点击的进行数量修改
		numberText.setOnClickListener(new CartInputClickListener(this));
		/**
		 * @function:对checkbox函数注册
		 */
		checkBox
				.setOnCheckedChangeListener(new CartCheckListener(this, position));
		// The listener is attached before setChecked, so this call can fire CartCheckListener,
		// which writes the same state back to matching items and to checkedPositions.
		checkBox.setChecked((Boolean) checkedPositions.get(position));
		return convertView;
	}

}
