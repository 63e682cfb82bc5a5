/*
 * Builds a StyledDialog with a title, center text and up to two buttons, where a type code passed
 * with the title decides whether the text area and the button row show. The constructor inflates
 * the view and creates the dialog, and setTitle does so again, replacing both, so the type and
 * title are applied to a fresh view. create fills the view and installs UhoPositiveClickListener
 * on the right button and UhoNegativeClickListener on the left. Both listeners read the callbacks
 * and the dialog back from this builder.
 */
package com.ralvefen.uhuo.ui.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class UhoDialogBuilder {
	private Context context;
	private String rightText;
	private String leftText;
	private String title;
	private String centerText;
	private Drawable rightBackground;
	private Drawable leftBackground;
	LayoutInflater inflater;
	StyledDialog dialog;
	View view;
	/**
	 * Package-private so the Uho click listener classes can call them at click time.
	 */
	DialogInterface.OnClickListener rightListener;
	DialogInterface.OnClickListener leftListener;
	/**
	 * Mode chosen in setTitle; values other than 0, 1 and 3 leave the layout as inflated.
	 */
	private int type;
	// 0: 只显示中间内容
	// 1: 只显示按钮
	// 3: 中间内容白色背景

	public UhoDialogBuilder(Context context) {
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		dialog = new StyledDialog(context, R.style.Dialog);
		view = inflater.inflate(R.layout.dialog_uhodialing, null);
	}

	/**
	 * setBackground needs API 16, which the lint suppression covers.
	 */
	@SuppressLint("NewApi") public StyledDialog create() {

		TextView titleView = (TextView) view.findViewById(R.id.uhuo_dialog_title);
		TextView centerTextView = (TextView) view.findViewById(R.id.uhuo_dialog_center_txt);

		RelativeLayout buttonLayout = (RelativeLayout) view
				.findViewById(R.id.uhuo_dialog_btn_layout);
		final LinearLayout leftClick = (LinearLayout) view
				.findViewById(R.id.uhuo_dialog_register);
		final LinearLayout rightClick = (LinearLayout) view
				.findViewById(R.id.uhuo_dialog_cacel);

		final View splitView = view
				.findViewById(R.id.dialing_link);

		switch (type) {
		case 0:// 只有消息正文的。
			buttonLayout.setVisibility(View.GONE);
			centerTextView.setVisibility(View.VISIBLE);
			break;
		case 1:
			centerTextView.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			centerTextView.setBackgroundColor(context.getResources().getColor(
					R.color.common_white));
			break;
		default:
			break;
		}
		// A missing right or left label hides that button and the divider between them.
		if (rightText != null) {
			((TextView) view.findViewById(R.id.dialing_right))
					.setText(rightText);
			if (rightBackground != null) {
				rightClick.setBackground(rightBackground);
			}

			if (rightListener != null) {
				rightClick
						.setOnClickListener(new UhoPositiveClickListener(this));
			}
		} else {
			rightClick.setVisibility(View.GONE);
			splitView.setVisibility(View.GONE);
		}

		if (leftText != null) {
			((TextView) view.findViewById(R.id.dialing_left))
					.setText(leftText);
			if (leftBackground != null) {
				leftClick.setBackground(leftBackground);
			}

			if (leftListener != null) {
				leftClick
						.setOnClickListener(new UhoNegativeClickListener(this));
			}
		} else {
			leftClick.setVisibility(View.GONE);
			splitView.setVisibility(View.GONE);
		}

		// A null title or center text keeps whatever the layout already shows.
		if (title != null) {
			titleView.setText(title);
		}
		if (centerText != null) {
			centerTextView.setText(centerText);
		}

		dialog.setContentView(view);

		return dialog;
	}

	public UhoDialogBuilder setCenterText(String text) {

		centerText = text;
		return this;
	}

	public UhoDialogBuilder setRightButton(String text,
			DialogInterface.OnClickListener listener) {
		rightText = text;
		rightListener = listener;
		return this;
	}

	/**
	 * state is the type code; the re-inflation here discards the previous view and dialog.
	 */
	public UhoDialogBuilder setTitle(String title, int state) {

		this.type = state;
		this.title = title;
		initView();
		return this;
	}

	public UhoDialogBuilder setLeftButton(String text,
			DialogInterface.OnClickListener listener) {
		leftText = text;
		leftListener = listener;
		return this;
	}

}
