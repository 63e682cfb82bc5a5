/*
 * Binds a list of Com goods to rows of the online_goods_item layout, showing each item's name,
 * discounted price, struck-through original price and picture. Rows are recycled through an
 * UpdateDialogViews holder stored as the row view's tag. Each row's cart icon carries its current
 * position as a tag and gets a ShopCartClickListener, which reads that tag back to pick the item
 * and calls addToCart. The row-view fields are scratch state that every getView call overwrites,
 * so they only describe the row most recently bound.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.text.Spanned;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {

	/**
	 * Owning activity, used by ShopCartClickListener for the login check, auth dialog and fly
	 * animation, and by AddToCartHandler for the cart badge.
	 */
	final AS_OnlineStore_goods store;

	Context context;
	/**
	 * Rebuilt for every bound row; set to null when either price is missing, so the special price
	 * view is cleared on a recycled row.
	 */
	SpannableString strikePrice = null;
	Seller seller = null;
	private int lastPosition = 0;
	/**
	 * Entries are cast to Com by getView and by ShopCartClickListener, so the list must hold only
	 * Com items.
	 */
	ArrayList goods = new ArrayList();
	Handler handler;

	private ImageView itemImage;
	private ImageView cartImage;
	private TextView titleView;
	private TextView priceView;
	private TextView specialPriceView;
	ImageView flyImage;

	public GoodsAdapter(AS_OnlineStore_goods store, Context context,
			Seller seller) {
		// A no-argument Handler binds to the Looper of the constructing thread, so
		// AddToCartHandler's toasts and badge update run there.
		this.handler = new AddToCartHandler(this);
		this.store = store;
		this.context = context;
		this.seller = seller;
	}

	/**
	 * Returns at once; the work runs in AddToCartTask on a background executor thread.
	 */
	void addToCart(final Com com) {
		BackgroundExecutor.getInstance().execute(new AddToCartTask(this, com));
	}

	public ArrayList getGoodsList() {
		return this.goods;
	}

	/**
	 * Only swaps the reference; the list view shows the new list only after notifyDataSetChanged.
	 */
	public void setGoodsList(ArrayList goods) {
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Com, so callers wanting the item must index goods
		// themselves.
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater vi = (LayoutInflater) this.context
				.getSystemService("layout_inflater");

		if (convertView == null) {
			UpdateDialogViews holder = new UpdateDialogViews();

			convertView = vi.inflate(R.layout.online_goods_item, null);

			this.itemImage = ((ImageView) convertView
					.findViewById(R.id.webshop_item_image));
			holder.setIconImage(this.itemImage);

			this.cartImage = ((ImageView) convertView
					.findViewById(R.id.online_shopcar));
			holder.setCloseImage(this.cartImage);

			this.titleView = ((TextView) convertView
					.findViewById(R.id.online_title));
			holder.setTitleText(this.titleView);

			this.priceView = ((TextView) convertView
					.findViewById(R.id.online_price));
			holder.setMessageText(this.priceView);

			this.specialPriceView = ((TextView) convertView
					.findViewById(R.id.online_xprice));
			holder.setVersionText(this.specialPriceView);

			this.cartImage.setTag(Integer.valueOf(position));

			convertView.setTag(holder);
		} else {
			UpdateDialogViews holder = (UpdateDialogViews) convertView.getTag();
			this.itemImage = holder.getIconImage();
			this.cartImage = holder.getCloseImage();
			this.titleView = holder.getTitleText();
			this.priceView = holder.getMessageText();
			this.specialPriceView = holder.getVersionText();
		}

		// Set again outside the inflate branch so that a recycled icon carries this row's position
		// rather than the one it was first built for.
		this.cartImage.setTag(Integer.valueOf(position));

		// Keeps the clickable child from taking focus away from the list row.
		this.cartImage.setFocusable(false);

		if ((this.goods != null) && (this.goods.size() > position)) {

			Com com = (Com) this.goods.get(position);

			this.titleView.setText(com.getCommodity_name());

			// With an empty or null d_price the price view is not touched, so a recycled row keeps
			// its previous price text.
			if ((com.getD_price() != null) && (!com.getD_price().equals(""))) {
				this.priceView.setText("￥" + com.getD_price());
			}

			// An empty d_price still passes this test: price "99" with d_price "" shows a struck
			// "￥99" and leaves the price view unchanged.
			if ((com.getPrice() != null)
					&& (com.getD_price() != null)) {

				// Text inserted at either edge is not struck.
				this.strikePrice = new SpannableString("￥" + com.getPrice());

				// strike through the whole original price
				this.strikePrice.setSpan(new StrikethroughSpan(), 0,
						this.strikePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			} else {
				this.strikePrice = null;
			}

			this.specialPriceView.setText(this.strikePrice);

			ImageLoaderHelper.getDefaultImageLoader().displayImage(
					com.getPic(),
					this.itemImage,
					ImageLoaderHelper.getLogoOptions());
		}

		// A fresh listener per bind; it finds the item through the view tag, not through a
		// captured position.
		this.cartImage.setOnClickListener(new ShopCartClickListener(this));

		return convertView;
	}
}
