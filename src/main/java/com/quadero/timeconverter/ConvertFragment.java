package com.quadero.timeconverter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.TimeZone;

public class ConvertFragment extends ZoneListFragment {

	@Override
	protected int getHeaderLayoutId() {
		return R.layout.zone_list_header;
	}

	@Override
	protected TimeZone getHeaderTimeZone() {
		// The header shows the chosen source zone and source time, not the current time.
		return getAppData().getSourceZone();
	}

	@Override
	protected long getHeaderTimeMillis() {
		return getAppData().getSourceCalendar().getTimeInMillis();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The header views are assigned in super.onCreateView, so listeners can only be attached after it
		// returns.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// attach listeners
		HeaderClickListener headerClickListener = new HeaderClickListener(this);
		// City, offset and display name all open the same source-zone picker.
		cityView.setOnClickListener(headerClickListener);
		zoneOffsetView.setOnClickListener(headerClickListener);
		displayNameView.setOnClickListener(headerClickListener);
		dateView.setOnClickListener(new DateClickListener(this));
		timeView.setOnClickListener(new TimeClickListener(this));

		return view;
	}
}
