/*
 * Shows the settings screen and wires its four clickable views: feedback, rating, and two views
 * that both open the help address. The up button finishes the activity and returns to the screen
 * below it.
 */
package com.quadero.timeconverter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
        // One listener instance serves both get_help and link, since it keeps only the activity.
        View.OnClickListener helpListener = new HelpLinkClickListener(this);
        findViewById(R.id.get_help).setOnClickListener(helpListener);
        findViewById(R.id.link).setOnClickListener(helpListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                handled = true;
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
