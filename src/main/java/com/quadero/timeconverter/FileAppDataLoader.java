/*
 * Loads AppData as JSON from the activity's data file, using the activity's Gson, and then
 * reattaches the source zone to the source calendar. Any failure is only logged, and the caller
 * gets whatever appData holds, which is null if parsing never finished. The reader is registered
 * with a Closer so that it is closed on every path.
 */
package com.quadero.timeconverter;

import android.util.Log;

import com.google.common.base.Function;
import com.google.common.io.Closeables;
import com.google.common.io.Closer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

class FileAppDataLoader implements Function<Void, AppData> {

	final HomeActivity activity;

	FileAppDataLoader(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public AppData apply(Void o) {
		Closer closer = Closer.create();
		AppData appData = null;
		try {
			File file = activity.getDataFile();
			appData = activity.createGson().fromJson(closer.register(new FileReader(file)), AppData.class);
			// Gson keeps the calendar's fields but not its zone: they were written in the source zone.
			appData.getSourceCalendar().setTimeZone(appData.getSourceZone());
		} catch (FileNotFoundException e) {
			Log.e(HomeActivity.TAG, "", e);
		} catch (Throwable throwable) {
			Log.e(HomeActivity.TAG, "", throwable);
		} finally {
			try {
				// The true flag makes Guava log and swallow close errors; the catch is here only
				// because the signature still declares IOException.
				Closeables.close(closer, true);
			} catch (IOException e) {
				Log.e(HomeActivity.TAG, "", e);
			}
		}
		return appData;
	}
}
