/*
 * Shows the cart grouped by seller: each row holds a seller's name, note and selected total, plus
 * one inflated item view per commodity added to a LinearLayout. Item views carry their index
 * within the seller as tag and get listeners that carry the seller position, so the pair names one
 * UserCommdity. selectAll and clearSelection set every item's isCheck and each seller's number and
 * price, then redraw; the totals line reads those two values. clearSelection also calls
 * updateTotal on the context, so the context must be an AS_OnlieStore_ShopCar.
 */
package com.soltera.cart.adapter;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlieStore_ShopCar;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.image.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 一家卖家的网上购物车信息
 * 
 * 
 */
public class ShopCarSellerAdapter extends BaseAdapter {
	/**
	 * Working value of the open quantity dialog, parsed from the tapped count.
	 */
	int quantity;
	private LayoutInflater inflater;
	AlertDialog.Builder dialogBuilder;
	CartItemAdapter cartAdapter;
	private TextView nameText;
	private TextView descriptionText;
	/**
	 * Total view of the row most recently bound; like the other view fields it is reassigned by
	 * each getView call.
	 */
	TextView totalText;
	private ListView itemList;
	private CheckBox checkBox;
	private LinearLayout itemContainer;
	Context context;
	/**
	 * Set by getView to the seller of the row being bound.
	 */
	public Seller seller = new Seller();
	private SpannableString priceText = null;
	public ArrayList<Seller> sellers;
	/**
	 * Reset to 0 by clearSelection.
	 */
	public int selectedCount = 0;

	public ShopCarSellerAdapter(Context context) {
		super();
		this.context = context;
		this.cartAdapter = new CartItemAdapter(this.context);
		sellers = new ArrayList();
	}

	/**
	 * 显示修改商品数量的对话框
	 */
	final void showQuantityDialog(View view, TextView textView, Context context,
			String num, int position) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.input_number, null);
		ImageView addView = (ImageView) dialogView.findViewById(R.id.add);
		ImageView subView = (ImageView) dialogView.findViewById(R.id.subtract);
		TextView numberView = (TextView) dialogView.findViewById(R.id.numtext);
		numberView.setText(num);
		// Integer.valueOf accepts whole numbers only; getView writes counts as ints such as "2",
		// while text like "2.0" throws NumberFormatException.
		quantity = Integer.valueOf(num);
		addView.setOnClickListener(new QuantityIncreaseListener(this,
				numberView));
		subView.setOnClickListener(new QuantityDecreaseListener(this,
				numberView));
		dialogBuilder = new AlertDialog.Builder(context);
		// The dialog cannot be dismissed by back press or outside tap, only by its buttons.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("请选择商品数量");
		dialogBuilder.setView(dialogView);
		// The confirm listener receives the tapped view, the dialog's number view and the seller
		// position.
		dialogBuilder.setPositiveButton("确认", new CountDialogConfirmListener(
				this, view, numberView, position));
		dialogBuilder.setNegativeButton("取消", new DialogCancelListener(this));
		dialogBuilder.show();
	}

	/**
	 * 全选并累加每家卖家的合计价格
	 */
	public void selectAll() {
		// Each seller's price becomes the sum of its items: items at 12.5 × count "2.0" and
		// 3 × count "1" give 28.0. A count is truncated toward zero, so "2.7" counts as 2. number
		// becomes the count of commodity lines.
		int i = 0;
		int j = 0;
		for (i = 0; i < sellers.size(); i++) {
			((Seller) sellers.get(i)).setNumber(((Seller) sellers.get(i))
					.getUsercommditylist().size());
			((Seller) sellers.get(i)).setPrice(0);
			for (j = 0; j < ((Seller) sellers.get(i)).getUsercommditylist()
					.size(); j++) {
				((UserCommdity) ((Seller) sellers.get(i)).getUsercommditylist()
						.get(j)).setIsCheck(true);
				((Seller) sellers.get(i))
						.setPrice(
								((Seller) sellers.get(i)).getPrice()
										+ Double
												.valueOf(((UserCommdity) ((Seller) sellers
														.get(i))
														.getUsercommditylist()
														.get(j)).getD_price())
										* ((int) (Double
												.valueOf(((UserCommdity) ((Seller) sellers
														.get(i))
														.getUsercommditylist()
														.get(j)).getCount()
														.toString().trim()) / 1.0)));
			}
		}
		// Redraws rows so the totals line shows each seller's new number and price.
		notifyDataSetChanged();
	}

	/**
	 * 设置卖家列表
	 */
	public void setSellers(ArrayList sellers) {
		// The old list is cleared before it is replaced, unless the same instance is passed back
		// in.
		if (this.sellers != null && this.sellers != sellers)
			this.sellers.clear();
		this.sellers = sellers;
	}

	/**
	 * 得到购物车中一共有多少件商品
	 */
	public int countItems() {
		// Counts commodity lines, not quantities: sellers with 2 and 3 lines give 5 whatever each
		// item's count is.
		int s = 0;
		int i = 0;
		int j = 0;
		for (i = 0; i < sellers.size(); i++) {
			for (j = 0; j < ((Seller) sellers.get(i)).getUsercommditylist()
					.size(); j++) {
				s = s + 1;
			}
		}
		return s;
	}

	/**
	 * 取消全部选择并清零合计
	 */
	public void clearSelection() {
		int i = 0;
		int j = 0;
		selectedCount = 0;
		((AS_OnlieStore_ShopCar) context).updateTotal(false, Double.valueOf(0.0));
		for (i = 0; i < sellers.size(); i++) {
			((Seller) sellers.get(i)).setNumber(0);
			((Seller) sellers.get(i)).setPrice(0.0);
			for (j = 0; j < ((Seller) sellers.get(i)).getUsercommditylist()
					.size(); j++) {
				((UserCommdity) ((Seller) sellers.get(i)).getUsercommditylist()
						.get(j)).setIsCheck(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return sellers.size();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Unlike the cart item adapter, this returns the Seller object at position.
		return sellers.get(position);
	}

	/**
	 * (non-Javadoc)
	 * 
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

		if (convertView == null) {

			UpdateDialogViews holder = new UpdateDialogViews();
			// inflater is assigned only when a row is built here, and the item inflation below
			// reuses it.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.as_onecar_item, null);

			nameText = (TextView) convertView
					.findViewById(R.id.as_onecar_item_name);
			holder.setTitleText(nameText);
			descriptionText = (TextView) convertView
					.findViewById(R.id.as_onecar_item_mes);
			holder.setMessageText(descriptionText);
			totalText = (TextView) convertView
					.findViewById(R.id.textView_allPrice);
			holder.setVersionText(totalText);
			itemList = (ListView) convertView.findViewById(R.id.listView1);
			holder.setListView(itemList);
			checkBox = (CheckBox) convertView
					.findViewById(R.id.one_shopcar_checkbox);
			holder.setAgreeCheckBox(checkBox);
			itemContainer = (LinearLayout) convertView
					.findViewById(R.id.linear);
			holder.setContainerLayout(itemContainer);
			convertView.setTag(holder);
		} else {
			UpdateDialogViews holder = (UpdateDialogViews) convertView.getTag();
			nameText = holder.getTitleText();
			descriptionText = holder.getMessageText();
			totalText = holder.getVersionText();
			itemList = holder.getListView();
			checkBox = holder.getAgreeCheckBox();
			itemContainer = holder.getContainerLayout();
		}
		if (sellers != null && sellers.size() > position) {
			seller = ((Seller) sellers.get(position));
			nameText.setText(((Seller) sellers.get(position)).getName());
			descriptionText.setText(((Seller) sellers.get(position)).getNote());
			// DecimalFormat "#.00" always prints two decimals but drops a zero integer part: 28.0
			// gives "28.00" and 0.5 gives ".50".
			totalText.setText("共"
					+ String.valueOf(((Seller) sellers.get(position))
							.getNumber()) + "件物品   合计￥:"
					+ new DecimalFormat("#.00")
							.format(((Seller) sellers.get(position)).getPrice()));
			// A seller with number 0, as after clearSelection, shows no totals line at all.
			if (((Seller) sellers.get(position)).getNumber() == 0) {
				totalText.setText("");
			}
		}
		if (sellers != null && sellers.size() > position) {
			// The container may belong to a reused row, so its old item views are removed before
			// this seller's items are added again.
			itemContainer.removeAllViews();
			int j = 0;
			for (j = 0; j < ((Seller) sellers.get(position))
					.getUsercommditylist().size(); j++) {

				View itemView = inflater.inflate(
						R.layout.as_online_shopcar_item, null);

				ImageView imageView = (ImageView) itemView
						.findViewById(R.id.online_shopcar_imagetitle);
				TextView textViewcom_name = (TextView) itemView
						.findViewById(R.id.online_shopcar_title);
				TextView textViewcount = (TextView) itemView
						.findViewById(R.id.online_shopcar_inputNum);
				TextView textViewd_price = (TextView) itemView
						.findViewById(R.id.online_shopcar_realprice);
				TextView textViewprice = (TextView) itemView
						.findViewById(R.id.online_shopcar_cutprice);
				TextView textViewCheck = (TextView) itemView
						.findViewById(R.id.textView_online_ShopCar);

				UserCommdity u = (UserCommdity) ((Seller) sellers.get(position))
						.getUsercommditylist().get(j);

				textViewcom_name.setText(u.getCom_name());// 商品名称
				// Counts are decimal strings, trimmed and truncated toward zero: " 2.0 " shows as
				// "2". The division by 1.0 leaves the value unchanged.
				textViewcount
						.setText(String
								.valueOf((int) (Double.valueOf(u.getCount()
										.toString().trim()) / 1.0))); // 商品数量
				// In this row the cutprice view receives d_price and the realprice view the
				// struck-out original price.
				textViewprice.setText("￥" + u.getD_price().toString()); // 实际价格
				priceText = new SpannableString("￥" + u.getPrice());
				priceText
						.setSpan(new StrikethroughSpan(), 0, priceText.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				textViewd_price.setText(priceText); // 代价
				// Both tags hold j, the item's index in this seller's list; the listeners below
				// carry the seller position.
				textViewCheck.setTag(Integer.valueOf(j)); // 选中状态
				textViewcount.setTag(Integer.valueOf(j)); // 关联商品
				ImageLoader.getInstance(AppConfig.imageDir).displayImage(u.getPic(), imageView); // 商品图片
				// Adding at index j keeps the views in list order, as each earlier index is
				// already filled.
				itemContainer.addView(itemView, j);

				textViewcount
						.setOnClickListener(new SellerQuantityClickListener(
								this, position));
				textViewCheck.setOnClickListener(new SellerItemCheckListener(
						this, position));
				// The unchecked drawable is set first and replaced with the checked one when the
				// item's isCheck is true.
				textViewCheck.setCompoundDrawablesWithIntrinsicBounds(context
						.getResources().getDrawable(R.drawable.checkbox), null,
						null, null);
				if (u.getIsCheck())
					textViewCheck
							.setCompoundDrawablesWithIntrinsicBounds(
									context.getResources().getDrawable(
											R.drawable.checked), null, null,
									null);
			}
			// The seller checkbox gets a new listener on each bind; its checked state is not set
			// here.
			checkBox
					.setOnCheckedChangeListener(new SellerCheckChangeListener(
							this));
		}

		return convertView;
	}

}
