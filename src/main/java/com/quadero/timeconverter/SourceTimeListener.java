/*
 * Writes the hour, in 24-hour form, and the minute picked in the dialog into AppData as the source
 * time.
 */
package com.quadero.timeconverter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class SourceTimeListener implements TimePickerDialog.OnTimeSetListener {

	final HomeActivity activity;

	SourceTimeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.getAppData().setSourceTime(hourOfDay, minute);
	}
}
