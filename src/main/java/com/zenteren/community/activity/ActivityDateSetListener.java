package com.zenteren.community.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked start date into the form as yyyy-MM-dd.
 */
class ActivityDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final CA_communityPublish activity;

	ActivityDateSetListener(CA_communityPublish publish) {
		activity = publish;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear counts from 0.
		activity.timeText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
