/*
 * Runs registration as three fragment steps that share one frame layout, with three header labels
 * that show the current step and also select a step when clicked. showStep is the single entry
 * point: it adds the chosen fragment the first time, hides all three, shows the chosen one and
 * repaints the labels so only the current step's label is highlighted. Back moves one step down,
 * except that from the last step it jumps straight to the first when AppFlags.enabled is set.
 */
package com.ralvefen.uhuo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;

public class Assistant_Register extends LoginCheckFragmentActivity implements View.OnClickListener {
	private int currentStep = 0;
	/**
	 * Order matters: indexes 0, 1 and 2 are the steps that showStep and onBackPressed count with,
	 * and any other index throws.
	 */
	private Fragment steps[] = { new AddressFragment(), new IdentityFragment(),
			new RegisterFragment() };

	public String registerInput = "";

	public void showStep(int step) {
		currentStep = step;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// Adding only when the fragment is not yet added keeps one instance per step; later calls
		// just toggle visibility.
		if (!steps[step].isAdded()) {
			transaction.add(R.id.framelayout, steps[step]);
		}

		for (int idx = 0; idx < steps.length; idx++) {
			transaction.hide(steps[idx]);
		}

		// Hiding every step and then showing one leaves exactly one step visible, even after
		// several have been added.
		transaction.show(steps[step]);
		transaction.commit();

		// All three labels are reset to the normal colour before the current one is highlighted.
		findViewById(R.id.error_message).setBackgroundColor(
				getResources().getColor(R.color.register_text_bg));
		findViewById(R.id.textView2).setBackgroundColor(
				getResources().getColor(R.color.register_text_bg));
		findViewById(R.id.textView3).setBackgroundColor(
				getResources().getColor(R.color.register_text_bg));

		switch (currentStep) {
		case 0:
			findViewById(R.id.error_message).setBackgroundColor(
					getResources().getColor(R.color.register_text_bg1));
			break;
		case 1:
			findViewById(R.id.textView2).setBackgroundColor(
					getResources().getColor(R.color.register_text_bg1));
			break;
		default:
			findViewById(R.id.textView3).setBackgroundColor(
					getResources().getColor(R.color.register_text_bg1));
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (currentStep == 0) {
			super.onBackPressed();
		} else {
			if (currentStep == 2) {
				// The zone screen sets this flag when the chosen community's is_affirm is "2"; in
				// that case back from step 2 returns to step 0 and skips step 1.
				if (AppFlags.enabled) {
					currentStep -= 2;
					showStep(currentStep);
				} else {
					currentStep--;
					showStep(currentStep);
				}
			} else {
				currentStep--;
				showStep(currentStep);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_message:
			showStep(0);
			break;
		case R.id.textView2:
			showStep(1);
			break;
		case R.id.textView3:
			showStep(2);
			break;
		// Any other click, such as the back area, acts like the back key.
		default:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.assistant_register_ui);
		showStep(0);

		LinearLayout backLayout = (LinearLayout) findViewById(R.id.left);
		backLayout.setOnClickListener(this);
	}
}
