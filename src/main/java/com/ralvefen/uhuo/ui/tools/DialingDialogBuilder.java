/*
 * Builds a StyledDialog from a prepared layout with an optional logo, content text, two labelled
 * buttons and an exit icon. The constructor already inflates the view and creates the dialog.
 * setContent calls initView again and replaces both, so a view taken from getContentView before
 * setContent is no longer the one create shows. create fills the current view from the stored
 * fields and installs the click listener classes, which read the callbacks and the dialog back
 * from this builder. Setters return the builder for chaining.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class DialingDialogBuilder {
	private Context context;
	private String content;
	private String leftText;
	private String rightText;
	private View customView;

	private Drawable logo;
	private Drawable leftBackground;
	private Drawable rightBackground;
	/**
	 * Package-private, together with the dialog and listeners, so the Dialing click listener
	 * classes can reach them at click time.
	 */
	LayoutInflater inflater;
	StyledDialog dialog;
	View view;
	DialogInterface.OnClickListener exitListener;
	DialogInterface.OnClickListener leftListener;
	DialogInterface.OnClickListener rightListener;

	private int leftBackgroundRes;
	private int rightBackgroundRes;
	/**
	 * Cleared by getContentView so create will not put the default logo over a view the caller may
	 * have filled in.
	 */
	private boolean showDefaultLogo = true;

	public DialingDialogBuilder(Context context) {
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		dialog = new StyledDialog(context, R.style.Dialog);
		view = inflater.inflate(R.layout.dialog_dialing2, null);
	}

	/**
	 * Returns the live view create will use; it stays current only until setContent next
	 * re-inflates.
	 */
	public View getContentView() {
		showDefaultLogo = false;
		return view;
	}

	public DialingDialogBuilder setLogo(int res) {

		logo = context.getResources().getDrawable(res);
		return this;
	}

	public DialingDialogBuilder setExitListener(final DialogInterface.OnClickListener listener) {
		exitListener = listener;
		return this;
	}

	public DialingDialogBuilder setLogo(Drawable logo) {

		this.logo = logo;
		return this;
	}

	public DialingDialogBuilder setContent(String content) {

		this.content = content;
		initView();
		return this;
	}

	public DialingDialogBuilder setLeftButton(String text,
			final DialogInterface.OnClickListener listener) {
		leftText = text;
		leftListener = listener;
		return this;
	}

	public StyledDialog create() {
		final ImageView exit = (ImageView) view.findViewById(R.id.dialing_exit);
		RoundedImageView imageLogo = (RoundedImageView) view.findViewById(R.id.dialing_logo);
		TextView contentView = (TextView) view
				.findViewById(R.id.dialing_content);

		final LinearLayout rightClick = (LinearLayout) view
				.findViewById(R.id.dialing_security);
		final LinearLayout leftClick = (LinearLayout) view
				.findViewById(R.id.dialing_real_estate);

		// Null text hides the button; the stored drawable only flags that a background was chosen,
		// and the resource id is what gets applied.
		if (leftText != null) {
			((TextView) view.findViewById(R.id.dialing_left)).setText(leftText);
			if (leftBackground != null) {
				leftClick.setBackgroundResource(leftBackgroundRes);
			}

			if (leftListener != null) {
				leftClick.setOnClickListener(new DialingLeftClickListener(this));
			}
		} else {
			leftClick.setVisibility(View.GONE);
		}

		if (rightText != null) {
			((TextView) view.findViewById(R.id.dialing_right))
					.setText(rightText);
			if (rightBackground != null) {
				rightClick.setBackgroundResource(rightBackgroundRes);
			}

			if (rightListener != null) {
				rightClick
						.setOnClickListener(new DialingRightClickListener(this));
			}
		} else {
			rightClick.setVisibility(View.GONE);
		}

		// No exit listener means no exit icon at all.
		if (exitListener != null) {
			exit.setOnClickListener(new DialingExitClickListener(this));
		} else {
			exit.setVisibility(View.GONE);
		}

		// An explicit logo wins; otherwise the default appears unless getContentView was called.
		if (logo != null) {
			imageLogo.setImageDrawable(logo);
		} else if (showDefaultLogo) {
			imageLogo.setImageResource(R.drawable.u_dialing_logo);
		}

		if (content != null) {
			contentView.setText(content);
		}

		if (customView != null) {
			((LinearLayout) view.findViewById(R.id.dialog_message))
					.removeAllViews();
			((LinearLayout) view.findViewById(R.id.dialog_message))
					.addView(customView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		dialog.setContentView(view);

		return dialog;
	}

	/**
	 * Keeps the drawable as a flag that a background was set and the id for create to apply.
	 */
	public DialingDialogBuilder setRightBackground(int resid) {
		rightBackground = context.getResources().getDrawable(resid);
		rightBackgroundRes = resid;
		return this;
	}

	public DialingDialogBuilder setRightButton(String text,
			DialogInterface.OnClickListener listener) {
		rightText = text;
		rightListener = listener;
		return this;
	}

	public DialingDialogBuilder setLeftBackground(int resid) {
		leftBackground = context.getResources().getDrawable(resid);
		leftBackgroundRes = resid;
		return this;
	}

}
