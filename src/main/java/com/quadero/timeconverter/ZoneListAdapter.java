/*
 * Renders a list of zones. Each row shows city, date, time, offset and display name, plus weekend
 * and night icons, all computed for one shared reference instant. setReferenceTime changes that
 * instant but does not refresh the list, so visible rows update only after a notifyDataSetChanged
 * call.
 */
package com.quadero.timeconverter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quadero.timeconverter.utils.TimeZoneUtils;

import java.util.List;
import java.util.TimeZone;

public class ZoneListAdapter extends ArrayAdapter<TimeZone> {

    /**
     * Milliseconds since the epoch; 0 until set, so rows then show the epoch instant in each zone.
     */
    private long referenceTime = 0;

    public ZoneListAdapter(Context context, List<TimeZone> zones) {
        // Resource ID 0 is passed because getView inflates its own rows instead of using
        // ArrayAdapter's default text view.
        super(context, 0, zones);
    }

    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = getContext();
        View result = convertView;
        if (result == null) {
            // Inflating against the parent without attaching keeps the row's layout parameters.
            result = LayoutInflater.from(context)
                    .inflate(R.layout.zone_list_item, parent, false);
            ZoneListViewHolder holder = new ZoneListViewHolder();
            holder.cityView = result.findViewById(R.id.city);
            holder.dateView = result.findViewById(R.id.date);
            holder.timeView = result.findViewById(R.id.time);
            holder.zoneOffsetView = result.findViewById(R.id.zoneOffset);
            holder.displayNameView = result.findViewById(R.id.displayName);
            holder.weekDayIcon = result.findViewById(R.id.weekDay);
            holder.timeOfDayIcon = result.findViewById(R.id.timeOfDay);
            result.setTag(holder);
        }
        // The tag set when the row was first inflated, reused for recycled rows.
        ZoneListViewHolder holder = (ZoneListViewHolder) result.getTag();
        TimeZone zone = getItem(position);
        String zoneId = zone.getID();
        holder.cityView.setText(TimeZoneUtils.getCityName(zoneId));
        holder.dateView.setText(TimeZoneUtils.formatDate(context, zoneId, referenceTime));
        holder.timeView.setText(TimeZoneUtils.formatTime(context, zoneId, referenceTime));
        holder.zoneOffsetView.setText(TimeZoneUtils.getOffsetText(zone));
        holder.displayNameView.setText(zone.getDisplayName());
        // Both flags come from the reference instant and this row's zone, and choose the icons
        // below.
        boolean isWeekend = TimeZoneUtils.isWeekend(referenceTime, zone);
        boolean isNight = TimeZoneUtils.isNight(referenceTime, zone);
        holder.weekDayIcon.setImageResource(isWeekend ? R.drawable.ic_weekend : R.drawable.ic_work_day);
        holder.timeOfDayIcon.setImageResource(isNight ? R.drawable.ic_night : R.drawable.ic_day);
        return result;
    }
}
