/*
 * Filters the picker's zone list for TimeZoneListAdapter. performFiltering builds a new list on a
 * worker thread, and publishResults then swaps it into the adapter on the main thread. On its
 * first run it copies the adapter's current zones into allZones. Every later query filters that
 * full copy, so a search can widen as well as narrow.
 */
package com.quadero.timeconverter;

import android.text.TextUtils;
import android.widget.Filter;

import com.quadero.timeconverter.utils.TimeZoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

class TimeZoneFilter extends Filter {
    final TimeZoneListAdapter adapter;

    TimeZoneFilter(TimeZoneListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (adapter.allZones == null) {
            // Copies the shown zones once, before any filter result has replaced them, so later
            // queries always search the whole set.
            synchronized (this) {
                adapter.allZones = new ArrayList<>(adapter.zones);
            }
        }
        // An empty or null query restores the full list.
        if (TextUtils.isEmpty(constraint)) {
            List<TimeZone> values;
            synchronized (this) {
                values = new ArrayList<>(adapter.allZones);
            }
            results.values = values;
            results.count = values.size();
        } else {
            // Matching is a case-insensitive substring test on the long name, short name or city
            // name. getSearchText's result is compared as it is, without lowercasing.
            String filter = constraint.toString().toLowerCase();
            final List<TimeZone> allZones;
            synchronized (this) {
                allZones = new ArrayList<>(adapter.allZones);
            }
            final int count = allZones.size();
            List<TimeZone> result = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                TimeZone timeZone = allZones.get(i);
                if (timeZone.getDisplayName().toLowerCase().contains(filter)
                        || timeZone.getDisplayName(false, TimeZone.SHORT).toLowerCase().contains(filter)
                        || TimeZoneUtils.getCityName(timeZone.getID()).toLowerCase().contains(filter)
                        || TimeZoneUtils.getSearchText(timeZone).contains(filter)) {
                    result.add(timeZone);
                }
            }
            results.values = result;
            results.count = result.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.zones = (List<TimeZone>) results.values;
        // Clearing sections makes getSections rebuild them from the new list.
        adapter.sections = null;
        // An empty result invalidates the list instead of just refreshing it.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
