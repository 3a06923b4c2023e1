package com.quadero.timeconverter;

import java.util.TimeZone;

class NonSourceZoneFilter implements com.google.common.base.Predicate<TimeZone> {

	final HomeActivity activity;

	NonSourceZoneFilter(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean apply(TimeZone timeZone) {
		// Reads the current source zone on every call, so later source changes apply.
		return !timeZone.getID().equals(
				activity.appData.getSourceZone().getID());
	}
}
