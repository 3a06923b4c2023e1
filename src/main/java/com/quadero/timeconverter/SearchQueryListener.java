package com.quadero.timeconverter;

import android.support.v7.widget.ar;

class SearchQueryListener implements ar {

	final SelectTimeZoneActivity activity;

	SearchQueryListener(SelectTimeZoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean a(String query) {
		// Submitting a query and changing the text both filter the zones in the same way.
		activity.filterZones(query);
		return false;
	}

	@Override
	public boolean b(String newText) {
		activity.filterZones(newText);
		return false;
	}
}
