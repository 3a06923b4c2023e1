/*
 * Re-filters the zone list in SelectTimeZoneActivity on every text change and on submit; returning
 * false leaves the search view's default handling in place.
 */
package com.quadero.timeconverter;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

	final SelectTimeZoneActivity activity;

	SearchQueryListener(SelectTimeZoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		activity.filterZones(query);
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		activity.filterZones(newText);
		return false;
	}
}
