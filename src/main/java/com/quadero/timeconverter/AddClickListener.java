/*
 * Sends every click on its view to the home activity, which opens the zone picker for a new target
 * zone and waits for its result.
 */
package com.quadero.timeconverter;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final HomeActivity activity;

    AddClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTargetZonePicker();
    }
}
