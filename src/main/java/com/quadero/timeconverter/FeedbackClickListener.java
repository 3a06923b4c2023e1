/*
 * On click, builds an email intent from the support address and feedback text in string resources,
 * then starts it through the shared Intents helper.
 */
package com.quadero.timeconverter;

import android.content.Intent;
import android.view.View;

import com.quadero.common.Intents;

class FeedbackClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	FeedbackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = Intents.createEmailIntent(
				activity.getString(R.string.support_email),
				activity.getString(R.string.feedback));
		Intents.startIntent(activity, intent);
	}
}
