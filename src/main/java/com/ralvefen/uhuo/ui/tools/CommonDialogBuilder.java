/*
 * Collects a title, a message and two button callbacks, then create inflates the dialog layout
 * into a StyledDialog. Each button is wired to a listener class that reads the callback back from
 * this builder. A button's text only decides whether the button is shown; the buttons are
 * ImageViews, so the text itself is not displayed. Setters return the builder so calls can be
 * chained before create.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class CommonDialogBuilder {
	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	private View customView;

	/**
	 * Package-private so PositiveClickListener and NegativeClickListener can read them when a
	 * button is clicked.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public CommonDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Each call builds a new dialog and view from the builder's current state.
	 */
	public StyledDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final StyledDialog dialog = new StyledDialog(context, R.style.Dialog);
		View dialogView = inflater.inflate(R.layout.dialog_dialing, null);
		dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		((TextView) dialogView.findViewById(R.id.dialog_title)).setText(title);
		// Null text hides the button; text with a null listener leaves it visible but without a
		// click handler.
		if (positiveText != null) {
			if (positiveListener != null) {
				((ImageView) dialogView.findViewById(R.id.btn_left))
						.setOnClickListener(new PositiveClickListener(this, dialog));
			}
		} else {
			dialogView.findViewById(R.id.btn_left).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			if (negativeListener != null) {
				((ImageView) dialogView.findViewById(R.id.btn_right))
						.setOnClickListener(new NegativeClickListener(this, dialog));
			}
		} else {
			dialogView.findViewById(R.id.btn_right).setVisibility(View.GONE);
		}

		// A non-null message takes precedence over the custom view.
		if (message != null) {
			((TextView) dialogView.findViewById(R.id.dialog_message))
					.setText(message);
		} else if (customView != null) {
			((LinearLayout) dialogView.findViewById(R.id.dialog_message))
					.removeAllViews();
			((LinearLayout) dialogView.findViewById(R.id.dialog_message))
					.addView(customView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		dialog.setContentView(dialogView);

		return dialog;
	}

	public CommonDialogBuilder setTitle(String title) {

		this.title = title;

		return this;
	}

	public CommonDialogBuilder setMessage(String message) {

		this.message = message;

		return this;
	}

	public CommonDialogBuilder setPositiveButton(String text,
			DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public CommonDialogBuilder setNegativeButton(String text,
			DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;
	}

}
