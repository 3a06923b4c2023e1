/*
 * Predicate that keeps time zones whose ID differs from the source zone's ID, reading the source
 * zone fresh from the activity's AppData on each call.
 */
package com.quadero.timeconverter;

import com.google.common.base.Predicate;

import java.util.TimeZone;

class NonSourceZoneFilter implements Predicate<TimeZone> {

	final HomeActivity activity;

	NonSourceZoneFilter(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean apply(TimeZone timeZone) {
		return !timeZone.getID().equals(
				activity.appData.getSourceZone().getID());
	}
}
