/*
 * Predicate that matches a time zone by exact, case-sensitive equality of its ID with the given
 * ID; the stored activity plays no part in the match.
 */
package com.quadero.timeconverter;

import com.google.common.base.Predicate;

import java.util.TimeZone;

class TimeZoneIdMatcher implements Predicate<TimeZone> {

	final HomeActivity activity;
	final String timeZoneId;

	TimeZoneIdMatcher(HomeActivity activity, String timeZoneId) {
		this.activity = activity;
		this.timeZoneId = timeZoneId;
	}

	@Override
	public boolean apply(TimeZone timeZone) {
		return timeZone.getID().equals(timeZoneId);
	}
}
