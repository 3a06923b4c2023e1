package com.quadero.timeconverter;

class DefaultAppDataLoader implements com.google.common.base.Function<Void, AppData> {

	final HomeActivity activity;

	DefaultAppDataLoader(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public AppData apply(Void o) {
		// The input is ignored. This always yields fresh default data, never null.
		return AppData.createDefault();
	}
}
