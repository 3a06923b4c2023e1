/*
 * Robolectric tests that drive HomeActivity through its launcher intent and check the results in
 * AppData, in the fragments' views and in the saved main.json. start fills the shared controller
 * and activity fields and must run first in each test; the @Before hook fixes the default zone to
 * UTC before that. idle runs the main looper's queued work so that posted updates land before an
 * assertion. installAppFor registers a fake receiver so that ActivityStarter.start opens a
 * chooser, and chosen then unwraps the intent inside it; assertShows compares a fragment's header
 * and rows with TimeZoneUtils output for one moment.
 */
package com.quadero.timeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.quadero.timeconverter.utils.TimeZoneUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start and replaced on every call to it, so tests that start the activity again read
     * the new instance.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity activity;

    /** Starts the activity that the manifest's launcher intent names. */
    HomeActivity start() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails here if the launcher intent names any other activity, since every test below
        // drives a HomeActivity.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create and resume and makes the window visible, so views
        // are laid out before the tests touch them.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        activity = controller.get();
        // Work the activity posted during setup runs only when the main looper is idled, so tests
        // see its effects.
        idle();
        return activity;
    }

    @Before
    public void deviceZoneIsUtc() {
        // Pins the device zone so that the zone HomeActivity adds by default and every formatted
        // date and time come out the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    static void idle() {
        // Runs every task that is due now on the main looper; delayed tasks wait until time is
        // advanced, as the 30-second refresh test does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends ZoneListFragment> T fragment(Class<T> type) {
        // Takes the first attached fragment of the type; when there is none, the AssertionError
        // names the missing class instead of a later NullPointerException surfacing.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    static String text(ZoneListFragment fragment, int position, int id) {
        // A fresh row is built with no view to recycle, so the text comes from getView for that
        // position alone.
        return ((TextView) fragment.adapter.getView(position, null, fragment.listView).findViewById(id))
                .getText().toString();
    }

    static List<String> ids(List<TimeZone> zones) {
        // Lists.transform gives a lazy view over zones; copying it fixes the ids at call time,
        // which lets a test compare an earlier snapshot with later data.
        return new ArrayList<>(Lists.transform(zones, TimeZone::getID));
    }

    void assertShows(ZoneListFragment fragment, TimeZone zone, long millis) {
        // The header must show the given zone: its city, GMT offset, display name, and the date
        // and time of millis in that zone.
        assertEquals(TimeZoneUtils.getCityName(zone.getID()), fragment.cityView.getText().toString());
        assertEquals(TimeZoneUtils.getOffsetText(zone), fragment.zoneOffsetView.getText().toString());
        assertEquals(zone.getDisplayName(), fragment.displayNameView.getText().toString());
        assertEquals(TimeZoneUtils.formatDate(activity, zone.getID(), millis), fragment.dateView.getText().toString());
        assertEquals(TimeZoneUtils.formatTime(activity, zone.getID(), millis), fragment.timeView.getText().toString());
        List<TimeZone> targets = activity.getAppData().getTargetZones();
        // One row per target zone, in the same order, each showing that zone's city and the time
        // of the same moment millis.
        assertEquals(targets.size(), fragment.adapter.getCount());
        for (int i = 0; i < targets.size(); i++) {
            String id = targets.get(i).getID();
            assertEquals(TimeZoneUtils.getCityName(id), text(fragment, i, R.id.city));
            assertEquals(TimeZoneUtils.formatTime(activity, id, millis), text(fragment, i, R.id.time));
        }
    }

    /** Lets an app take intents like this one, so ActivityStarter offers a chooser. */
    static void installAppFor(Intent intent) {
        // A ResolveInfo naming an activity in another package, which the shadow PackageManager
        // then returns for intents matching the given one, so resolveActivity stops returning
        // null.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The intent inside the chooser that the activity started last. */
    static Intent chosen(Activity activity, String title) {
        // getNextStartedActivity removes the intent from the shadow's queue of started intents, so
        // each call sees the next one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the original intent as EXTRA_INTENT; tests check its action and
        // extras there.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    String mainJson() throws Exception {
        // The whole data file as text in the platform charset; tests only search it for substrings
        // or parse it with the activity's Gson.
        return new String(java.nio.file.Files.readAllBytes(activity.getDataFile().toPath()));
    }

    @Test
    public void startShowsTabsOverThePagerWithDefaultZones() {
        start();
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
        assertEquals(2, actionBar.getTabCount());
        assertEquals("WORLD CLOCK", actionBar.getTabAt(0).getText());
        assertEquals("CONVERT", actionBar.getTabAt(1).getText());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertTrue(activity.addButton.isShown());
        List<String> ids = ids(activity.getAppData().getTargetZones());
        // A size of 3 together with containsAll means exactly the device zone, New York and
        // London, in any order.
        assertEquals(3, ids.size());
        assertTrue(ids.containsAll(Arrays.asList(TimeZone.getDefault().getID(), "America/New_York", "Europe/London")));
    }

    @Test
    public void worldClockShowsTheDeviceZoneNowAndRefreshesEvery30Seconds() {
        start();
        WorldClockFragment clock = fragment(WorldClockFragment.class);
        assertShows(clock, TimeZone.getDefault(), System.currentTimeMillis());
        TimeZone device = TimeZone.getDefault();
        TimeZone tokyo = TimeZone.getTimeZone("Asia/Tokyo");
        try {
            // Changing the default zone shows whether the clock reads the zone again at each
            // refresh.
            TimeZone.setDefault(tokyo);
            // After 29 seconds no refresh has run, so the city still comes from the old zone.
            ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
            assertEquals(TimeZoneUtils.getCityName(device.getID()), clock.cityView.getText().toString());
            // One more second reaches the 30-second tick, and the header and rows now follow
            // Tokyo.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertShows(clock, tokyo, System.currentTimeMillis());
        } finally {
            // Restores UTC even when an assertion fails, since setDefault changes the zone for the
            // whole JVM.
            TimeZone.setDefault(device);
        }
        // Row views carry a ZoneListViewHolder as their tag; both its weekday icon and its
        // time-of-day icon must have a drawable.
        ZoneListViewHolder row = (ZoneListViewHolder) clock.adapter.getView(0, null, clock.listView).getTag();
        assertTrue(row.weekDayIcon.getDrawable() != null && row.timeOfDayIcon.getDrawable() != null);
    }

    @Test
    public void convertShowsSourceZoneAndTimeAndPickedDateAndTime() throws Exception {
        start();
        ConvertFragment convert = fragment(ConvertFragment.class);
        // This is the Calendar the activity keeps, so the asserts below see the picks made through
        // the dialogs on this same object.
        Calendar source = activity.getAppData().getSourceCalendar();
        assertShows(convert, activity.getAppData().getSourceZone(), source.getTimeInMillis());

        convert.dateView.performClick();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only moves the picker; the positive button is what delivers the date to the
        // dialog's listener.
        dateDialog.updateDate(2030, Calendar.FEBRUARY, 3);
        dateDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        convert.timeView.performClick();
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(timeDialog).getIs24HourView());
        timeDialog.updateTime(21, 45);
        timeDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Flushes work posted by the two listeners before the checks.
        idle();

        assertEquals(2030, source.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, source.get(Calendar.MONTH));
        assertEquals(3, source.get(Calendar.DAY_OF_MONTH));
        assertEquals(21, source.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, source.get(Calendar.MINUTE));
        assertShows(convert, activity.getAppData().getSourceZone(), source.getTimeInMillis());
        // The saved source time holds its year as a "year" field, which shows that the change
        // reached main.json.
        assertTrue(mainJson().contains("\"year\":2030"));
    }

    @Test
    public void headerCityPicksTheSourceZone() {
        start();
        ConvertFragment convert = fragment(ConvertFragment.class);
        convert.cityView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The header's city pick asks with request code 101, unlike the add button, which uses
        // 100.
        assertEquals(101, picker.requestCode);
        assertEquals(SelectTimeZoneActivity.class.getName(), picker.intent.getComponent().getClassName());
        // receiveResult delivers the answer as if SelectTimeZoneActivity had finished with the
        // zone id under "timeZone".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("timeZone", "Asia/Tokyo"));
        idle();
        assertEquals("Asia/Tokyo", activity.getAppData().getSourceZone().getID());
        assertShows(convert, TimeZone.getTimeZone("Asia/Tokyo"),
                activity.getAppData().getSourceCalendar().getTimeInMillis());
        // Once its view is destroyed, the fragment no longer follows the data.
        activity.getSupportFragmentManager().beginTransaction().detach(convert).commitNow();
        activity.getAppData().setSourceZone(TimeZone.getTimeZone("Europe/Paris"));
        assertEquals("Tokyo", convert.cityView.getText().toString());
    }

    @Test
    public void addButtonAddsAZoneOnceAndUpChangesNothing() throws Exception {
        start();
        ConvertFragment convert = fragment(ConvertFragment.class);
        // The same zone is picked twice: the first pick adds it, and the second must leave the
        // list as it is and show a toast instead.
        for (int i = 0; i < 2; i++) {
            activity.addButton.performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(100, picker.requestCode);
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra("timeZone", "Asia/Kolkata"));
            idle();
        }
        assertEquals(context.getString(R.string.time_zone_already_added), ShadowToast.getTextOfLatestToast());
        List<String> ids = ids(activity.getAppData().getTargetZones());
        // Equal first and last indexes mean Kolkata is in the list just once.
        assertEquals(ids.indexOf("Asia/Kolkata"), ids.lastIndexOf("Asia/Kolkata"));
        // Three default zones plus Kolkata, appended at adapter position 3.
        assertEquals(4, convert.adapter.getCount());
        assertEquals("Kolkata", text(convert, 3, R.id.city));
        assertTrue(mainJson().contains("Asia/Kolkata"));

        activity.addButton.performClick();
        // Here the picker is taken with getNextStartedActivity; a cancel with no data must change
        // nothing.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // ids was copied before the cancel, so this compares the old list with the current one.
        assertEquals(ids, ids(activity.getAppData().getTargetZones()));
    }

    @Test
    public void selectedRowsAreCopiedSharedAndDeleted() throws Exception {
        start();
        ConvertFragment convert = fragment(ConvertFragment.class);
        ListView list = convert.listView;
        // A copy, so later deletions don't change the expected sublists.
        List<TimeZone> targets = new ArrayList<>(activity.getAppData().getTargetZones());
        // List positions run one ahead of target indexes, so checking rows 2 and 3 selects targets
        // 1 and 2, which subList(1, 3) names below.
        list.setItemChecked(2, true);
        list.setItemChecked(3, true);
        idle();
        // The ListView's private field holding the multi-choice action mode that the checks
        // opened.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        // While that mode is open, the tabs are hidden and a swipe leaves the pager on page 0.
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, activity.getSupportActionBar().getNavigationMode());
        swipeLeft();
        assertEquals(0, activity.viewPager.getCurrentItem());

        // The text that both copy and share must produce for the two selected zones.
        String expected = activity.buildShareText(targets.subList(1, 3));
        mode.getMenu().performIdentifierAction(R.id.action_copy, 0);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // Without this, share would only show a toast, as withNoAppToTakeTheIntentAToastSaysSo
        // shows.
        installAppFor(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        mode.getMenu().performIdentifierAction(R.id.action_share, 0);
        idle();
        assertEquals(expected, chosen(activity, context.getString(R.string.share_via)).getStringExtra(Intent.EXTRA_TEXT));
        // Sharing ended the action mode, so the tabs and swiping come back.
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, activity.getSupportActionBar().getNavigationMode());
        swipeLeft();
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Ending the mode cleared the earlier checks, so only row 1, which is target 0, is
        // selected for the delete.
        list.setItemChecked(1, true);
        idle();
        // A new mode opens for the new selection, so its field is read again.
        mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        idle();
        // Deleting target 0 leaves targets 1 and 2.
        assertEquals(targets.subList(1, 3), activity.getAppData().getTargetZones());
        assertEquals(2, convert.adapter.getCount());
        // The saved file, parsed with the activity's own Gson, holds the same two ids.
        assertEquals(ids(targets.subList(1, 3)),
                ids(activity.createGson().fromJson(mainJson(), AppData.class).getTargetZones()));
    }

    @Test
    public void menuSharesAllZonesSourceFirst() {
        start();
        // Three default zones plus Tokyo.
        activity.getAppData().addTargetTimezone(TimeZone.getTimeZone("Asia/Tokyo"));
        installAppFor(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        String text = chosen(activity, context.getString(R.string.share_via)).getStringExtra(Intent.EXTRA_TEXT);
        long millis = activity.getAppData().getSourceCalendar().getTimeInMillis();
        // Zones are separated by a blank line, and each block is the city, a newline, then the
        // date and time.
        String[] blocks = text.split("\n\n");
        // Four blocks for four zones: the defaults include the device zone, which is also the
        // source, and it is not listed twice.
        assertEquals(4, blocks.length);
        String source = TimeZone.getDefault().getID();
        // Every block uses the same moment, the source time, formatted in its own zone.
        assertEquals(TimeZoneUtils.getCityName(source) + "\n" + TimeZoneUtils.formatDateTime(activity, source, millis), blocks[0]);
        assertEquals("Tokyo\n" + TimeZoneUtils.formatDateTime(activity, "Asia/Tokyo", millis), blocks[3]);
    }

    @Test
    public void addToCalendarEditsAnHourLongEventAtTheSourceTime() {
        start();
        Intent edit = new Intent(Intent.ACTION_EDIT).setType("vnd.android.cursor.item/event");
        installAppFor(edit);
        shadowOf(activity).clickMenuItem(R.id.action_add_to_calendar);
        Intent event = chosen(activity, context.getString(R.string.edit_with));
        long begin = activity.getAppData().getSourceCalendar().getTimeInMillis();
        // filterEquals compares action, type, data and categories but not extras, so the extras
        // are checked one by one.
        assertTrue(event.filterEquals(edit));
        assertEquals(begin, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // 3600000 ms is one hour, so the event ends an hour after it begins.
        assertEquals(begin + 3600000, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    @Test
    public void withNoAppToTakeTheIntentAToastSaysSo() {
        start();
        // No installAppFor here, so neither intent resolves and ActivityStarter.start only shows a
        // toast.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(context.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.action_add_to_calendar);
        assertEquals(context.getString(R.string.no_editor), ShadowToast.getTextOfLatestToast());
        // Neither menu item started an activity, not even a chooser.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuOpensSettings() {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextStartLoadsMainJsonWithTheSourceZoneAndTime() {
        start();
        activity.getAppData().setSourceZone(TimeZone.getTimeZone("Asia/Tokyo"));
        activity.getAppData().setSourceTime(23, 30);
        activity.getAppData().addTargetTimezone(TimeZone.getTimeZone("Asia/Kolkata"));
        String header = fragment(ConvertFragment.class).timeView.getText() + " "
                + fragment(ConvertFragment.class).dateView.getText();
        List<TimeZone> targets = activity.getAppData().getTargetZones();
        // Kept in whole seconds, so the check ignores milliseconds across the save and the load.
        long seconds = activity.getAppData().getSourceCalendar().getTimeInMillis() / 1000;
        // Tearing down and starting again makes the new activity read its data back from the saved
        // file.
        controller.pause().stop().destroy();

        start();
        AppData loaded = activity.getAppData();
        assertEquals("Asia/Tokyo", loaded.getSourceZone().getID());
        assertEquals(seconds, loaded.getSourceCalendar().getTimeInMillis() / 1000);
        assertEquals(ids(targets), ids(loaded.getTargetZones()));
        // The header text built from the loaded data matches what was shown before.
        assertEquals(header, fragment(ConvertFragment.class).timeView.getText() + " "
                + fragment(ConvertFragment.class).dateView.getText());
    }

    @Test
    public void unreadableMainJsonFallsBackToDefaults() throws Exception {
        // Writes unparseable JSON to main.json in the files directory before the activity starts,
        // so its first load meets it.
        try (FileWriter writer = new FileWriter(new java.io.File(context.getFilesDir(), "main.json"))) {
            writer.write("{not json");
        }
        start();
        // Three targets means the defaults were used in place of the unreadable data.
        assertEquals(3, activity.getAppData().getTargetZones().size());
    }

    @Test
    public void recreatingKeepsTheDataAlsoThroughAParcel() {
        start();
        activity.getAppData().setSourceZone(TimeZone.getTimeZone("Asia/Tokyo"));
        activity.getAppData().addTargetTimezone(TimeZone.getTimeZone("Asia/Kolkata"));
        AppData before = activity.getAppData();
        // With the file gone, the recreated activity can get its data only from the saved instance
        // state.
        activity.getDataFile().delete();
        controller.recreate();
        activity = controller.get();
        assertEquals("Asia/Tokyo", activity.getAppData().getSourceZone().getID());
        assertEquals(ids(before.getTargetZones()), ids(activity.getAppData().getTargetZones()));

        Bundle saved = new Bundle();
        // saveInstanceState fills the bundle, where "myData" holds AppData wrapped by Parceler.
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.getParcelable("myData").writeToParcel(parcel, 0);
        // Rewinds the parcel so that what was just written is read from its start.
        parcel.setDataPosition(0);
        // The generated CREATOR rebuilds the wrapper, and Parcels.unwrap returns the AppData
        // inside it.
        AppData copy = Parcels.unwrap(AppData$$Parcelable.CREATOR.createFromParcel(parcel));
        assertEquals(before.getSourceCalendar(), copy.getSourceCalendar());
        assertEquals("Asia/Tokyo", copy.getSourceZone().getID());
        assertEquals(ids(before.getTargetZones()), ids(copy.getTargetZones()));
    }

    /** Drags a finger across the pager from right to left. */
    void swipeLeft() {
        float width = activity.viewPager.getWidth();
        long time = android.os.SystemClock.uptimeMillis();
        // Down at 90% of the width, then eight moves of 10% each, 10 ms apart, reach 10%, then up
        // at 90 ms: an 80% drag.
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), 100, 0));
        }
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(time, time + 90, MotionEvent.ACTION_UP, width * 0.1f, 100, 0));
        idle();
    }

    @Test
    public void tabsAndPagerStayInStep() {
        start();
        swipeLeft();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The swipe also selected the second tab.
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
        activity.getSupportActionBar().getTabAt(0).select();
        // Selecting a tab moves the pager back.
        assertEquals(0, activity.viewPager.getCurrentItem());
    }
}
