/*
 * Writes the date picked in the dialog into AppData as the source date; the month is passed on
 * zero-based, as the picker reports it.
 */
package com.quadero.timeconverter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SourceDateListener implements DatePickerDialog.OnDateSetListener {

	final HomeActivity activity;

	SourceDateListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.getAppData().setSourceDate(year, month, day);
	}
}
