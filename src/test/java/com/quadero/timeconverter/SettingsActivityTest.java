/*
 * Robolectric test that builds a fully set-up SettingsActivity once per test instance, clicks its
 * feedback, rate, help and link views, then checks the intent each click started and that the up
 * button finishes the activity.
 */
package com.quadero.timeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    void assertViews(String url) {
        // getNextStartedActivity removes the oldest started intent each time, so clicks must be
        // checked in the order they were made.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void feedbackRateHelpAndLinkOpenTheirAppsAndUpCloses() {
        String support = activity.getString(R.string.support_email);
        // The email intent is registered through the shared HomeActivityTest helper before the
        // click, then read back by chosen() under the share_via title.
        HomeActivityTest.installAppFor(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", support, null)));
        activity.findViewById(R.id.feedback).performClick();
        Intent email = HomeActivityTest.chosen(activity, activity.getString(R.string.share_via));
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(support, email.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.feedback), email.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.rate).performClick();
        // The market link is expected to carry the application id as its query.
        assertViews("market://details?id=com.quadero.timeconverter");
        activity.findViewById(R.id.get_help).performClick();
        assertViews(activity.getString(R.string.app_url));
        activity.findViewById(R.id.link).performClick();
        assertViews(activity.getString(R.string.app_url));

        // android.R.id.home is the action bar's up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
