/*
 * Lists a user's group-buy orders, one row per entry of groupOrders, showing name, booking time,
 * price and either a cancel button or a status label chosen by the order's group_state. Each bind
 * stores the row position on the cancel button. A tap passes it through CancelOrderClickListener
 * to CancelOrderTask on a worker thread, which reads the same list and sends its request to
 * handler. The handler is created with the adapter, so the adapter must be built on a thread with
 * a looper, normally the UI thread.
 */
package com.soltera.cart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupOrder;
import com.ralvefen.uhuo.ui.tools.UpdateDialogViews;

import java.util.ArrayList;

/**
 * 团购订单Adapter
 * 
 * 
 */
@SuppressLint("HandlerLeak")
public class GroupOrderAdapter extends BaseAdapter {
	/**
	 * These view fields track the row most recently bound by getView.
	 */
	private ImageView imageView;
	private TextView nameText;
	private TextView timeText;
	private TextView priceText;
	private TextView stateText;
	Context context;
	/**
	 * 订单cancel按钮
	 */
	private Button cancelButton;
	ArrayList groupOrders = new ArrayList();
	/**
	 * A Handler built without a Looper binds to the constructing thread's looper; messages sent
	 * from the worker thread are handled there.
	 */
	Handler handler = new GroupOrderHandler(this);

	public GroupOrderAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setData(ArrayList groupOrders) {
		// Replaces the list reference without notifying, so callers must call notifyDataSetChanged
		// for the list to redraw; CancelOrderTask reads this same list by position.
		this.groupOrders = groupOrders;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return groupOrders.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/*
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
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			UpdateDialogViews dialog = new UpdateDialogViews();
			convertView = layoutInflater.inflate(R.layout.my_order_item, null);
			imageView = (ImageView) convertView
					.findViewById(R.id.my_order_imagetitle);
			dialog.setIconImage(imageView);
			nameText = (TextView) convertView.findViewById(R.id.my_order_name);
			dialog.setTitleText(nameText);
			timeText = (TextView) convertView.findViewById(R.id.my_order_time);
			dialog.setMessageText(timeText);
			priceText = (TextView) convertView
					.findViewById(R.id.my_order_money);
			dialog.setVersionText(priceText);
			stateText = (TextView) convertView
					.findViewById(R.id.my_order_state);
			dialog.setSizeText(stateText);
			cancelButton = (Button) convertView
					.findViewById(R.id.my_order_cancel);
			dialog.setCancelButton(cancelButton);
			// The tag is the index CancelOrderTask uses into groupOrders.
			cancelButton.setTag(Integer.valueOf(position));
			convertView.setTag(dialog);
		} else {
			UpdateDialogViews dialog = (UpdateDialogViews) convertView.getTag();
			imageView = dialog.getIconImage();
			nameText = dialog.getTitleText();
			timeText = dialog.getMessageText();
			priceText = dialog.getVersionText();
			stateText = dialog.getSizeText();
			cancelButton = dialog.getCancelButton();
			// 复用的行需要更新按钮对应的位置
			cancelButton.setTag(Integer.valueOf(position));
		}
		if (groupOrders != null && groupOrders.size() > position) {
			nameText.setText(((GroupOrder) groupOrders.get(position))
					.getGroupname());
			timeText.setText(((GroupOrder) groupOrders.get(position))
					.getBooking_time());
			priceText.setText("￥"
					+ ((GroupOrder) groupOrders.get(position)).getPrice());
			// group_state must parse as an int or parseInt throws. States 0 and 1 keep the order
			// cancelable, 2 to 6 hide the button and show a label, and other values change neither
			// view's visibility, so a reused row keeps what it had.
			switch (Integer.parseInt(((GroupOrder) groupOrders.get(position))
					.getGroup_state())) {
			case 0:

				stateText.setVisibility(View.GONE);
				cancelButton.setVisibility(View.VISIBLE);
				break;
			case 1:

				stateText.setVisibility(View.GONE);
				cancelButton.setVisibility(View.VISIBLE);
				break;
			case 2:

				stateText.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				stateText.setText("已取消");
				break;
			case 3:

				stateText.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				stateText.setText("已确认");
				break;
			case 4:

				stateText.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				stateText.setText("已收货");
				break;
			case 5:

				stateText.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				stateText.setText("已拒收");
				break;
			case 6:

				stateText.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				stateText.setText("团购已截止");
				break;
			default:
				break;

			}

			// A new listener is attached on each bind; it holds only the adapter, since the
			// position comes from the button's tag.
			cancelButton.setOnClickListener(new CancelOrderClickListener(this));
		}
		return convertView;
	}

}
