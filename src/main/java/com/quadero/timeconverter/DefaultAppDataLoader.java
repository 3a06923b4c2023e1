/*
 * Supplies a fresh default AppData, ignoring both its input and the stored activity reference.
 */
package com.quadero.timeconverter;

import com.google.common.base.Function;

class DefaultAppDataLoader implements Function<Void, AppData> {

	final HomeActivity activity;

	DefaultAppDataLoader(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public AppData apply(Void o) {
		return AppData.createDefault();
	}
}
