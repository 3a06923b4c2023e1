/*
 * Robolectric tests for the zone picker: each test checks, on its own activity, the adapter's full
 * list, fast-scroll sections and row text, the search filter, or the result the activity finishes
 * with. positionOf finds a zone's row in the current list, and search types a query and waits
 * until the filtered list is in place.
 */
package com.quadero.timeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quadero.timeconverter.utils.TimeZoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SelectTimeZoneActivityTest {

    /**
     * JUnit builds a new test object for each test, so every test gets its own activity.
     */
    final SelectTimeZoneActivity activity = Robolectric.buildActivity(SelectTimeZoneActivity.class).setup().get();

    int positionOf(String zoneId) {
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            if (activity.adapter.getZone(i).getID().equals(zoneId)) {
                return i;
            }
        }
        // -1 when the zone is absent from the current, possibly filtered, list.
        return -1;
    }

    /** Types into the action bar's SearchView, submitting when asked, and waits for the filter. */
    void search(String query, boolean submit) {
        EditText text = activity.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        text.setText(query);
        if (submit) {
            // Only a submit sends the IME search action; typing alone already changes the query.
            text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // A Filter works off the main thread and posts its results back, so all loopers are idled
        // and then the main one again to deliver them.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsAllZonesGroupedByOffset() {
        TimeZoneListAdapter adapter = activity.adapter;
        assertEquals(TimeZone.getAvailableIDs().length, adapter.getCount());
        assertTrue(activity.listView.isFastScrollEnabled());
        Object[] sections = adapter.getSections();
        for (int i = 1; i < adapter.getCount(); i++) {
            assertTrue(adapter.getZone(i - 1).getRawOffset() <= adapter.getZone(i).getRawOffset());
        }
        for (int s = 0; s < sections.length; s++) {
            int first = adapter.getPositionForSection(s);
            // Each section's label is its first row's offset without the GMT prefix, such as
            // +05:30.
            assertEquals(TimeZoneUtils.getOffsetLabel(adapter.getZone(first).getRawOffset(), ""), sections[s].toString());
            assertEquals(s, adapter.getSectionForPosition(first));
            // The row just before a section's first row belongs to the previous section; for
            // section 0 that row is -1, which must map to section -1.
            assertEquals(s, adapter.getSectionForPosition(first - 1) + 1);
        }
        int kolkata = positionOf("Asia/Kolkata");
        assertEquals("+05:30", sections[adapter.getSectionForPosition(kolkata)].toString());
        View row = adapter.getView(kolkata, null, activity.listView);
        assertEquals("Kolkata", ((TextView) row.findViewById(R.id.city)).getText().toString());
        assertEquals("GMT+05:30", ((TextView) row.findViewById(R.id.zoneOffset)).getText().toString());
        assertEquals(TimeZone.getTimeZone("Asia/Kolkata").getDisplayName(),
                ((TextView) row.findViewById(R.id.displayName)).getText().toString());
    }

    @Test
    public void searchNarrowsTheListAndClearingBringsAllZonesBack() {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.action_search).performClick();
        // Sections are built on the full list first, so the check below shows that they follow the
        // narrowed list rather than the earlier full one.
        activity.adapter.getSections();
        // asia/kol matches only Asia/Kolkata's lower-cased search text.
        search("asia/kol", false);
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Asia/Kolkata", activity.adapter.getZone(0).getID());
        // The fast-scroll sections follow the narrowed list.
        assertEquals(1, activity.adapter.getSections().length);
        assertEquals(0, activity.adapter.getPositionForSection(0));
        // Submitting a query that matches nothing leaves an empty list.
        search("no such zone", true);
        assertEquals(0, activity.adapter.getCount());
        search("", false);
        assertEquals(TimeZone.getAvailableIDs().length, activity.adapter.getCount());
    }

    @Test
    public void tappedZoneIsReturnedAndUpReturnsNothing() {
        int tokyo = positionOf("Asia/Tokyo");
        // The Tokyo position is passed as both the position and the row id.
        activity.listView.performItemClick(null, tokyo, tokyo);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Asia/Tokyo", shadowOf(activity).getResultIntent().getStringExtra("timeZone"));

        SelectTimeZoneActivity other = Robolectric.buildActivity(SelectTimeZoneActivity.class).setup().get();
        // Up in the action bar finishes without setting a result, which reads as RESULT_CANCELED.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
