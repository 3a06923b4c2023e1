/*
 * Click handler that asks the host HomeActivity, reached through the convert fragment, to show its
 * date picker.
 */
package com.quadero.timeconverter;

import android.view.View;

class DateClickListener implements View.OnClickListener {

	final ConvertFragment fragment;

	DateClickListener(ConvertFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getHomeActivity().showDatePicker();
	}
}
