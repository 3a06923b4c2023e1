/*
 * Intent helpers: createEmailIntent builds a SENDTO mailto intent for one address with the subject
 * as EXTRA_SUBJECT, and startIntent passes any intent to ActivityStarter.start.
 */
package com.quadero.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Intents {

    public static Intent createEmailIntent(String address, String subject) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
                .putExtra(Intent.EXTRA_SUBJECT, subject);
    }

    public static void startIntent(Activity activity, Intent intent) {
        ActivityStarter.start(activity, intent);
    }
}
