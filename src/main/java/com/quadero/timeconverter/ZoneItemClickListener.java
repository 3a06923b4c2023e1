/*
 * When a zone is tapped, looks it up by position in the activity's adapter and returns its ID
 * under the "timeZone" extra with RESULT_OK. It then closes the picker activity.
 */
package com.quadero.timeconverter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ZoneItemClickListener implements AdapterView.OnItemClickListener {

	final SelectTimeZoneActivity activity;

	ZoneItemClickListener(SelectTimeZoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent().putExtra("timeZone", activity.adapter
				.getZone(position).getID());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
