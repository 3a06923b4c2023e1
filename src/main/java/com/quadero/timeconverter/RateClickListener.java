/*
 * On click, hands the settings activity to ActivityStarter.rateApp.
 */
package com.quadero.timeconverter;

import android.view.View;

import com.quadero.common.ActivityStarter;

class RateClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    RateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityStarter.rateApp(activity);
    }
}
