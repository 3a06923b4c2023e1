/*
 * Restores the app's data from a saved-state Bundle by unwrapping the Parceler value stored under
 * "myData". It returns null when there is no bundle.
 */
package com.quadero.timeconverter;

import android.os.Bundle;

import com.google.common.base.Function;

import org.parceler.Parcels;

class BundleAppDataLoader implements Function<Void, AppData> {

	final HomeActivity activity;
	final Bundle bundle;

	BundleAppDataLoader(HomeActivity activity, Bundle bundle) {
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public AppData apply(Void o) {
		AppData appData = null;
		if (bundle != null) {
			appData = Parcels.unwrap(bundle.getParcelable("myData"));
		}
		return appData;
	}
}
