/*
 * Launches other apps: start checks that some installed activity resolves a send or edit intent,
 * then shows a system chooser for it, or a short toast when none does; openUrl and rateApp start a
 * VIEW intent directly, without that check.
 */
package com.quadero.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Starts other apps' activities. Holds no state.
 */
public final class ActivityStarter {

    /**
     * Lets the user choose the app for a send or edit intent, or says so when no app takes it.
     */
    public static void start(Activity activity, Intent intent) {
        // Only ACTION_EDIT picks the editor wording for the toast and the chooser title; any other
        // action gets the share wording.
        boolean edit = Intent.ACTION_EDIT.equals(intent.getAction());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, edit ? StringResources.no_editor : StringResources.no_app_found,
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(Intent.createChooser(intent,
                    activity.getString(edit ? StringResources.edit_with : StringResources.share_via)));
        }
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens this app's page in the store.
     */
    public static void rateApp(Activity activity) {
        openUrl(activity, "market://details?id=" + activity.getPackageName());
    }
}
