package com.quadero.timeconverter;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

	final ConvertFragment fragment;

	HeaderClickListener(ConvertFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Tapping any of the header zone fields opens the source-zone picker.
		fragment.getHomeActivity().openSourceZonePicker();
	}
}
