/*
 * Static helpers for showing zones and testing times: labels built from a zone's id and raw
 * offset, the lower-cased search text, the full zone list in ZoneSorter order, locale-style date
 * and time strings in a given zone, and weekend or night tests that read fields from a Calendar
 * set to that zone.
 */
package com.quadero.timeconverter.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.quadero.timeconverter.ZoneSorter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneUtils {

    /**
     * The id's last part, with '_' as a space: America/New_York gives New York.
     */
    public static String getCityName(String zoneId) {
        // An id without '/' such as UTC gives lastIndexOf -1, so the whole id is kept.
        return zoneId.substring(zoneId.lastIndexOf('/') + 1).replace('_', ' ');
    }

    /**
     * The prefix, then the sign and hh:mm of the offset in milliseconds, such as +05:30.
     */
    public static String getOffsetLabel(int offset, String prefix) {
        // Whole minutes of the absolute offset, seconds dropped: -12600000 ms gives 210 minutes,
        // printed as 03:30 after the '-' sign; an offset of zero prints as +00:00.
        long minutes = Math.abs(offset) / DateUtils.MINUTE_IN_MILLIS;
        return String.format(Locale.US, "%s%c%02d:%02d", prefix, offset < 0 ? '-' : '+',
                minutes / 60, minutes % 60);
    }

    public static String getOffsetText(TimeZone zone) {
        return getOffsetLabel(zone.getRawOffset(), "GMT");
    }

    /**
     * Lower-cased, as TimeZoneFilter compares it with the lower-cased query.
     */
    public static String getSearchText(TimeZone zone) {
        // Asia/Kolkata gives "asia/kolkata gmt+05:30", which a query such as asia/kol matches.
        return (zone.getID() + " " + getOffsetText(zone)).toLowerCase(Locale.US);
    }

    public static List<TimeZone> getAllTimeZones() {
        List<TimeZone> zones = new ArrayList<>();
        for (String zoneId : TimeZone.getAvailableIDs()) {
            zones.add(TimeZone.getTimeZone(zoneId));
        }
        Collections.sort(zones, new ZoneSorter());
        return zones;
    }

    public static String formatDate(Context context, String zoneId, long millis) {
        return format(DateFormat.getDateFormat(context), zoneId, millis);
    }

    public static String formatTime(Context context, String zoneId, long millis) {
        return format(DateFormat.getTimeFormat(context), zoneId, millis);
    }

    public static String formatDateTime(Context context, String zoneId, long millis) {
        // Date first, then a space, then the time, both for the same moment and zone.
        return formatDate(context, zoneId, millis) + " " + formatTime(context, zoneId, millis);
    }

    private static String format(java.text.DateFormat format, String zoneId, long millis) {
        // The zone is set on the formatter before formatting, so the text shows the wall time in
        // zoneId rather than in the device zone.
        format.setTimeZone(TimeZone.getTimeZone(zoneId));
        return format.format(new Date(millis));
    }

    public static boolean isWeekend(long millis, TimeZone zone) {
        int day = getField(millis, zone, Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /**
     * Night is before 06:00 or from 20:00 in that zone.
     */
    public static boolean isNight(long millis, TimeZone zone) {
        int hour = getField(millis, zone, Calendar.HOUR_OF_DAY);
        // 05:59 counts as night, 06:00 through 19:59 as day, and 20:00 as night again.
        return hour < 6 || hour >= 20;
    }

    private static int getField(long millis, TimeZone zone, int field) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }
}
