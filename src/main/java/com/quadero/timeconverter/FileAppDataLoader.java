package com.quadero.timeconverter;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

class FileAppDataLoader implements com.google.a.a.e<Void, AppData> {

	final HomeActivity activity;

	FileAppDataLoader(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public AppData a(Void o) {
		// Any failure, including a missing file or unparsable content, is only logged. The method
		// then returns null, so callers must handle null.
		com.google.a.e.b closer = com.google.a.e.b.a();
		AppData appData = null;
		try {
			File file = activity.getDataFile();
			appData = activity.createGson().a(closer.a(new FileReader(file)), AppData.class);
		} catch (FileNotFoundException e) {
			Log.e(HomeActivity.TAG, "", e);
		} catch (Throwable throwable) {
			Log.e(HomeActivity.TAG, "", throwable);
		} finally {
			try {
				// This cleanup runs on every path, whether parsing succeeded or failed.
				com.google.a.e.a.a(closer, true);
			} catch (IOException e) {
				Log.e(HomeActivity.TAG, "", e);
			}
		}
		return appData;
	}
}
