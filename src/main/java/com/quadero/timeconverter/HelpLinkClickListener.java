/*
 * On click, opens the web address from the app_url string resource through ActivityStarter, with
 * the settings activity as context.
 */
package com.quadero.timeconverter;

import android.view.View;

import com.quadero.common.ActivityStarter;

class HelpLinkClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    HelpLinkClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityStarter.openUrl(activity, activity.getString(R.string.app_url));
    }
}
