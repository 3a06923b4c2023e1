/*
 * Backs the zone picker: it shows zones, filters them through TimeZoneFilter and groups them into
 * fast-scroll sections. zones is the list shown now, and each filter result replaces it. allZones
 * is the full copy the filter makes on first use. sections is derived from zones.
 */
package com.quadero.timeconverter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.quadero.timeconverter.utils.TimeZoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneListAdapter extends BaseAdapter
        implements Filterable, SectionIndexer {

    private final Context context;
    private Filter filter;
    List<TimeZone> zones;
    List<TimeZone> allZones;
    ZoneSection[] sections;

    public TimeZoneListAdapter(Context context, List<TimeZone> zones) {
        this.context = context;
        this.zones = zones;
    }

    public TimeZone getZone(int position) {
        return zones.get(position);
    }

    @Override
    public int getCount() {
        return zones.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and kept, so one filter instance handles every query.
        if (filter == null) {
            filter = new TimeZoneFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getZone(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so they change whenever filtering removes zones.
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Relies on getSections having built the array first; sectionIndex must fall within it.
        return sections[sectionIndex].position;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section just before the first one that starts after position. With starts at
        // 0, 4 and 9, position 6 gives section 1, because index 2 is the first start above 6.
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].position > position) {
                return i - 1;
            }
        }
        // positions after the start of the last section belong to it
        return sections.length - 1;
    }

    @Override
    public Object[] getSections() {
        // Built from the current zones and cached until the filter replaces them.
        if (sections == null) {
            // Walks zones in list order and opens a new section whenever the raw offset differs
            // from the previous zone's. Offsets 0, 0, 3600000, 0 give three sections at positions
            // 0, 2 and 3, so a zone list not sorted by offset splits one offset into several
            // sections.
            List<ZoneSection> result = new ArrayList<>();
            for (int i = 0; i < getCount(); i++) {
                int offset = getZone(i).getRawOffset();
                if (result.isEmpty() || result.get(result.size() - 1).rawOffset != offset) {
                    // The label comes from getOffsetLabel with an empty second argument; position
                    // is the section's first row.
                    result.add(new ZoneSection(offset, TimeZoneUtils.getOffsetLabel(offset, ""), i));
                }
            }
            sections = result.toArray(new ZoneSection[result.size()]);
        }
        return sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        // A freshly inflated row gets a ZoneViewHolder tag, so recycled rows skip the findViewById
        // calls.
        if (result == null) {
            result = LayoutInflater.from(context)
                    .inflate(R.layout.time_zone_item, null);
            ZoneViewHolder holder = new ZoneViewHolder();
            holder.cityView = result.findViewById(R.id.city);
            holder.displayNameView = result.findViewById(R.id.displayName);
            holder.zoneOffsetView = result.findViewById(R.id.zoneOffset);
            result.setTag(holder);
        }
        ZoneViewHolder holder = (ZoneViewHolder) result.getTag();
        TimeZone zone = getZone(position);
        holder.cityView.setText(TimeZoneUtils.getCityName(zone.getID()));
        holder.displayNameView.setText(zone.getDisplayName());
        holder.zoneOffsetView.setText(TimeZoneUtils.getOffsetText(zone));
        return result;
    }

}
