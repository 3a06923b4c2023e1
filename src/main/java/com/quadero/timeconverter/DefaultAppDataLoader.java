package com.quadero.timeconverter;

class DefaultAppDataLoader implements com.google.a.a.e<Void, AppData> {

	final HomeActivity activity;

	DefaultAppDataLoader(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public AppData a(Void o) {
		// The input is ignored. This always yields fresh default data, never null.
		return AppData.createDefault();
	}
}
