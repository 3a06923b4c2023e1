/*
 * Runs the main screen: a tabbed view pager whose pages come from HomePagerAdapter, an add button
 * and an options menu. onCreate passes a bundle loader, a file loader and a default loader, in
 * that order, to Fallbacks.first to get the AppData. It then registers itself on that data's event
 * bus. After that, every change event rewrites main.json as Gson JSON, and onSaveInstanceState
 * parcels the same data into the bundle. Zone pickers are opened for a result, and
 * onActivityResult applies the chosen zone ID as a new target or as the source zone.
 */
package com.quadero.timeconverter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.quadero.common.ActivityStarter;
import com.quadero.timeconverter.utils.Fallbacks;
import com.quadero.timeconverter.utils.MyViewPager;
import com.quadero.timeconverter.utils.TimeZoneAdapter;
import com.quadero.timeconverter.utils.TimeZoneUtils;
import com.google.common.collect.Iterables;
import com.google.common.eventbus.Subscribe;
import com.google.common.io.Closer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.parceler.Parcels;

public class HomeActivity extends AppCompatActivity implements ActionBar.TabListener {

    final static String TAG = HomeActivity.class.getSimpleName();

    AppData appData;
    MyViewPager viewPager;
    HomePagerAdapter pagerAdapter;
    View addButton;

    /**
     * Runs on each event-bus change and writes the whole AppData as JSON. Failures are only logged
     * and the method never throws.
     */
    private void saveAppData() {
        String json = createGson().toJson(appData);

        // The finally block closes the writer whether or not the write succeeded. If the
        // FileWriter constructor throws, nothing was registered and only the catch runs.
        Closer closer = Closer.create();
        try {
            FileWriter writer = closer.register(new FileWriter(getDataFile()));
            writer.write(json);
        } catch (IOException e) {
            Log.e(TAG, "", e);
        } finally {
            try {
                closer.close();
            } catch (IOException e) {
                Log.e(TAG, "", e);
            }
        }
    }

    /**
     * registerTypeHierarchyAdapter is needed because TimeZone is abstract, so every stored zone is
     * some subclass, and the adapter must match all of them.
     */
    final Gson createGson() {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(TimeZone.class, new TimeZoneAdapter())
                .create();
    }

    /**
     * Lives in app-private internal storage; FileWriter overwrites it rather than appending on
     * each save.
     */
    final File getDataFile() {
        return new File(getFilesDir(), "main.json");
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Tab index equals page index, because onCreate adds tabs in page order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    public void shareTimeZones(List<TimeZone> zones) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(zones));
        ActivityStarter.start(this, shareIntent);
    }

    public String buildShareText(List<TimeZone> zones) {
        // Every zone is formatted at this one instant, the source calendar's millis.
        long reference = getAppData().getSourceCalendar().getTimeInMillis();
        StringBuilder builder = new StringBuilder();
        // The source zone always comes first, then the given zones in their order, minus those
        // NonSourceZoneFilter rejects.
        Iterable<TimeZone> sharedZones = Iterables.concat(Arrays.asList(getAppData().getSourceZone()),
                Iterables.filter(zones, new NonSourceZoneFilter(this)));
        for (TimeZone zone : sharedZones) {
            // Entries after the first are preceded by a blank line, so two zones give city, time,
            // an empty line, city, time.
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            builder.append(TimeZoneUtils.getCityName(zone.getID()));
            builder.append("\n");
            builder.append(TimeZoneUtils.formatDateTime(this, zone.getID(), reference));
        }
        return builder.toString();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        viewPager.setAllowScroll(scrollEnabled);
        // Standard mode hides the tab bar, so turning scrolling off also takes away switching
        // pages by tab.
        getSupportActionBar().setNavigationMode(scrollEnabled ? ActionBar.NAVIGATION_MODE_TABS
                : ActionBar.NAVIGATION_MODE_STANDARD);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    public AppData getAppData() {
        return appData;
    }

    public void openTargetZonePicker() {
        Intent intent = new Intent(this, SelectTimeZoneActivity.class);
        // Request code 100 marks a target pick in onActivityResult, and 101 below marks a source
        // pick.
        startActivityForResult(intent, 100);
    }

    public void openSourceZonePicker() {
        Intent intent = new Intent(this, SelectTimeZoneActivity.class);
        startActivityForResult(intent, 101);
    }

    public void showDatePicker() {
        // Seeds the dialog with the current source date; Calendar.MONTH is zero-based, which is
        // what DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(this,
                new SourceDateListener(this),
                getAppData().getSourceCalendar().get(Calendar.YEAR),
                getAppData().getSourceCalendar().get(Calendar.MONTH),
                getAppData().getSourceCalendar().get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void showTimePicker() {
        // The final true selects a 24-hour clock.
        TimePickerDialog dialog = new TimePickerDialog(this,
                new SourceTimeListener(this),
                getAppData().getSourceCalendar().get(Calendar.HOUR_OF_DAY),
                getAppData().getSourceCalendar().get(Calendar.MINUTE),
                true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, and data is read only after RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The picker returns the chosen zone ID in the timeZone extra.
                final String timeZoneId = data.getStringExtra("timeZone");
                // TimeZoneIdMatcher decides what counts as already added; a duplicate only shows a
                // toast and posts no event.
                boolean contains = Iterables.any(getAppData().getTargetZones(),
                        new TimeZoneIdMatcher(this, timeZoneId));
                if (contains) {
                    Toast.makeText(this, R.string.time_zone_already_added, Toast.LENGTH_SHORT).show();
                } else {
                    // TimeZone.getTimeZone returns GMT for an unknown ID, never null.
                    getAppData().addTargetTimezone(TimeZone.getTimeZone(timeZoneId));
                }
            } else if (requestCode == 101) {
                String timeZone = data.getStringExtra("timeZone");
                // Unlike targets, the source zone gets no duplicate check.
                getAppData().setSourceZone(TimeZone.getTimeZone(timeZone));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this, actionBar));
        addButton = findViewById(R.id.add);
        addButton.setOnClickListener(new AddClickListener(this));

        // One tab per pager page, titled from the adapter, so tab and page indices line up.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
        }

        appData = Fallbacks.first(
                new BundleAppDataLoader(this, savedInstanceState),
                new FileAppDataLoader(this),
                new DefaultAppDataLoader(this));
        // Registration routes every AppData change to onDataChange and so to a file save.
        appData.getEventBus().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Subscribe
    public void onDataChange(AppDataField appDataField) {
        saveAppData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items handled here return true; any other item falls through to the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.action_add_to_calendar:
                // The event starts at the chosen source instant.
                Calendar calendar = getAppData().getSourceCalendar();
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.getTimeInMillis());
                // The event ends one hour after it begins.
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS);
                intent.putExtra("title", "New Event");
                ActivityStarter.start(this, intent);
                break;
            case R.id.action_share:
                // Passes all target zones; buildShareText puts the source zone in front of them.
                shareTimeZones(getAppData().getTargetZones());
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Parcels.wrap yields the parcel wrapper, so the bundle carries the three data fields but
        // not the event bus.
        outState.putParcelable("myData", Parcels.wrap(getAppData()));
    }

}
